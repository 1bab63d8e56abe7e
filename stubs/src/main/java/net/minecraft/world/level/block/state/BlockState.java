// Stand-in for Minecraft 26.1 (BlockState: one state per block here, no properties), not the real game code.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(Block getBlock) {
    public boolean is(Block other) { return getBlock == other; }
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return getBlock.properties().destroyTime(); }
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) { return getBlock.properties().fullCube(); }
    public boolean blocksMotion() { return getBlock.properties().collision(); }
    public boolean canBeReplaced() { return isAir() || !getFluidState().isEmpty() || getBlock == Blocks.FIRE || getBlock == Blocks.SOUL_FIRE || getBlock == Blocks.SHORT_GRASS; }
    public FluidState getFluidState() { return getBlock.properties().fluidState(); }
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return getBlock.useWithoutItem(this, level, hit.getBlockPos(), player, hit); }
    @Override public boolean equals(Object o) { return o == this; }
    @Override public int hashCode() { return System.identityHashCode(this); }
    @Override public String toString() { return String.valueOf(net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(getBlock)); }
}
