// Stand-in for Minecraft 26.1 (static game registries), not the real game code.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import static net.minecraft.core.RegistryAccess.STANDIN;

public final class BuiltInRegistries {
	public static final Registry<Item> ITEM = STANDIN.registry(Registries.ITEM);
	public static final Registry<Block> BLOCK = STANDIN.registry(Registries.BLOCK);
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = STANDIN.registry(Registries.DATA_COMPONENT_TYPE);
	public static final Registry<StructureType<?>> STRUCTURE_TYPE = STANDIN.registry(Registries.STRUCTURE_TYPE);
	public static final Registry<StructurePieceType> STRUCTURE_PIECE = STANDIN.registry(Registries.STRUCTURE_PIECE);
	public static final Registry<TicketType> TICKET_TYPE = STANDIN.registry(Registries.TICKET_TYPE);
}
