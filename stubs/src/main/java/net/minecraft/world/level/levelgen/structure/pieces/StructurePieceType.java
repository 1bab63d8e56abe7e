// Stand-in for Minecraft 26.1 (StructurePieceType: loads a saved piece), not the real game code.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

@FunctionalInterface
public interface StructurePieceType {
    StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag);

    @FunctionalInterface
    interface StructureTemplateType extends StructurePieceType {
        StructurePiece load(StructureTemplateManager manager, CompoundTag tag);
        @Override default StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag) { return load(context.structureTemplateManager(), tag); }
    }
}
