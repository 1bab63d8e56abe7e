// Stand-in for Minecraft 26.1 (BlockItem), not the real game code.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties p) { super(p); this.block = block; BY_BLOCK.put(block, this); }
    public Block getBlock() { return block; }
    @Override public InteractionResult useOn(UseOnContext c) { return place(new BlockPlaceContext(c)); }
    public InteractionResult place(BlockPlaceContext c) {
        var level = c.getLevel();
        // Always places the block's default state, while the game asks the block for its placement
        // state, so facing and similar properties are lost here.
        if (!c.canPlace() || !level.setBlock(c.getClickedPos(), block.defaultBlockState(), 11)) return InteractionResult.FAIL;
        var e = level.getBlockEntity(c.getClickedPos());
        if (e != null) { e.applyComponentsFromItemStack(c.getItemInHand()); e.setChanged(); }
        c.getItemInHand().consume(1, c.getPlayer());
        return InteractionResult.SUCCESS;
    }
}
