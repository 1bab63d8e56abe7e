package com.example.mixin;

import com.example.EndlessShulker;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ShulkerBoxBlock.class)
public class EndlessShulkerBlockMixin {
	// A player that prevents block drops would lose an Endless Shulker whose contents live in its storage,
	// so the shulker is dropped as an item when that storage is not empty.
	@Inject(method = "playerWillDestroy", at = @At("HEAD"))
	private void creativeContents(Level level, BlockPos pos, BlockState state, Player player, CallbackInfoReturnable<BlockState> cir) {
		if (level.isClientSide() || !player.preventsBlockDrops() || !(level.getBlockEntity(pos) instanceof ShulkerBoxBlockEntity box) || !box.isEmpty()) return;
		ItemStack stack = new ItemStack(state.getBlock());
		stack.applyComponents(box.collectComponents());
		if (EndlessShulker.contents(stack).stream().allMatch(ItemStack::isEmpty)) return;
		ItemEntity drop = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
		drop.setDefaultPickUpDelay();
		level.addFreshEntity(drop);
	}
}
