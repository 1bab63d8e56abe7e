// Stand-in for Minecraft 26.1 (BlockItem), not the real game code.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Places its block; the new block entity takes the stack's components; one item is used up (not in creative). */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
    public Block getBlock() { return block; }

    @Override public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }

    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) return InteractionResult.FAIL;
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        ItemStack stack = context.getItemInHand();
        BlockState state = block.defaultBlockState();
        if (!level.setBlock(pos, state, 11)) return InteractionResult.FAIL;
        BlockEntity entity = level.getBlockEntity(pos);
        if (entity != null && !level.isClientSide()) { entity.applyComponentsFromItemStack(stack); entity.setChanged(); }
        Player player = context.getPlayer();
        stack.consume(1, player);
        return InteractionResult.SUCCESS;
    }
}
