// Stand-in for Minecraft 26.1 (StructurePlaceSettings), not the real game code.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
    private Rotation rotation = Rotation.NONE;
    private BlockPos rotationPivot = BlockPos.ZERO;
    public StructurePlaceSettings setRotation(Rotation rotation) { this.rotation = rotation; return this; }
    public StructurePlaceSettings setRotationPivot(BlockPos pivot) { rotationPivot = pivot; return this; }
    public Rotation getRotation() { return rotation; }
}
