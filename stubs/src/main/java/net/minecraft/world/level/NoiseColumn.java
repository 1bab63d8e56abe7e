// Stand-in for Minecraft 26.1 (NoiseColumn), not the real game code.
package net.minecraft.world.level;

import net.minecraft.world.level.block.state.*;

public record NoiseColumn(int minY,BlockState[]column){
    public BlockState getBlock(int y){y-=minY;return y<0||y>=column.length?net.minecraft.world.level.block.Blocks.AIR.defaultBlockState():column[y];}
}
