// Stand-in for Minecraft 26.1 (BlockPlaceContext), not the real game code.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext c) { super(c.getLevel(), c.getPlayer(), c.getHand(), c.getItemInHand(), c.hit); }
    /**
     * Always the neighbour, while the game keeps a clicked block that can be replaced.
     */
    @Override public BlockPos getClickedPos() { return hit.getBlockPos().relative(hit.getDirection()); }
    public boolean canPlace() { return getLevel().getBlockState(getClickedPos()).canBeReplaced(); }
}
