// Stand-in for Minecraft 26.1 (ShulkerBoxBlock), not the real game code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ShulkerBoxBlock extends Block implements EntityBlock {
    public ShulkerBoxBlock(Properties properties) { super(properties); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ShulkerBoxBlockEntity(pos, state); }
    @Override public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        if (level.getBlockEntity(pos) instanceof ShulkerBoxBlockEntity box && !level.isClientSide() && player.preventsBlockDrops() && !box.isEmpty()) dropResources(state, level, pos, box);
        return super.playerWillDestroy(level, pos, state, player);
    }
    @Override public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (player instanceof ServerPlayer server && level.getBlockEntity(pos) instanceof ShulkerBoxBlockEntity box) server.openMenu(box);
        return InteractionResult.SUCCESS;
    }
}
