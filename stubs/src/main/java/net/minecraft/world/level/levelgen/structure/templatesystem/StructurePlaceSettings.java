// Stand-in for Minecraft 26.1 (StructurePlaceSettings), not the real game code.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.*;

public class StructurePlaceSettings{
    Rotation rotation=Rotation.NONE;
    public StructurePlaceSettings setRotation(Rotation r){rotation=r;return this;}
    /**
     * Ignores the pivot, unlike Minecraft.
     */
    public StructurePlaceSettings setRotationPivot(net.minecraft.core.BlockPos pivot){return this;}
    public Rotation getRotation(){return rotation;}
}
