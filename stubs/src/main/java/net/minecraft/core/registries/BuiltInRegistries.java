// Stand-in for Minecraft 26.1 (registries), not the real game code.
package net.minecraft.core.registries;
import net.minecraft.core.Registry;
public interface BuiltInRegistries{
	Registry<net.minecraft.world.item.Item> ITEM=r("item");
	Registry<net.minecraft.world.level.block.Block> BLOCK=r("block");
	Registry<net.minecraft.core.component.DataComponentType<?>> DATA_COMPONENT_TYPE=r("data_component_type");
	Registry<net.minecraft.world.level.levelgen.structure.StructureType<?>> STRUCTURE_TYPE=r("worldgen/structure_type");
	Registry<net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType> STRUCTURE_PIECE=r("worldgen/structure_piece");
	Registry<net.minecraft.server.level.TicketType> TICKET_TYPE=r("ticket_type");
	static<T> Registry<T> r(String id){return net.minecraft.core.RegistryAccess.STANDIN.registry(Registries.<T>k(id));}
}
