// Stand-in for Minecraft 26.1 (StructurePieceType), not the real game code.
package net.minecraft.world.level.levelgen.structure.pieces;

public interface StructurePieceType{
    interface StructureTemplateType extends StructurePieceType{net.minecraft.world.level.levelgen.structure.TemplateStructurePiece load(net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager m,net.minecraft.nbt.CompoundTag tag);}
}
