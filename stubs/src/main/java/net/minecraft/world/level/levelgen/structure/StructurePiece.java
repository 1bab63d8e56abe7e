// Stand-in for Minecraft 26.1 (StructurePiece), not the real game code.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.pieces.*;

public abstract class StructurePiece {
    protected final StructurePieceType type;
    protected final int genDepth;
    protected StructurePiece(StructurePieceType type, int genDepth) { this.type = type; this.genDepth = genDepth; }
    protected StructurePiece(StructurePieceType type, CompoundTag tag) { this(type, tag.getInt("GD").orElse(0)); }
    public StructurePieceType getType() { return type; }
    protected abstract void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag);
}
