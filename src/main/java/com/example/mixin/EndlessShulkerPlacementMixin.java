package com.example.mixin;

import com.example.EndlessShulker;
import com.example.ItemActions;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockItem.class)
public class EndlessShulkerPlacementMixin {
	// Make sure an Endless Shulker stack is set up before it is placed.
	@Inject(method = "place", at = @At("HEAD"))
	private void identity(BlockPlaceContext context, CallbackInfoReturnable<InteractionResult> cir) { if (EndlessShulker.enabled(context.getItemInHand())) EndlessShulker.ensure(context.getItemInHand()); }

	// In Creative the held stack is replaced by a plain remainder instead of keeping the placed shulker's data.
	@Inject(method = "place", at = @At("RETURN"))
	private void transferCreative(BlockPlaceContext context, CallbackInfoReturnable<InteractionResult> cir) {
		Player player = context.getPlayer();
		ItemStack stack = context.getItemInHand();
		if (player == null || !player.hasInfiniteMaterials() || !cir.getReturnValue().consumesAction() || !EndlessShulker.enabled(stack)) return;
		ItemStack remainder = stack.getCount() > 1 ? stack.copyWithCount(stack.getCount() - 1) : ItemStack.EMPTY;
		if (!remainder.isEmpty()) {
			// The remainder must not share the placed shulker's enchantments, storage or owner.
			EnchantmentHelper.setEnchantments(remainder, ItemEnchantments.EMPTY);
			ItemActions.clearAdded(remainder);
			CustomData.update(DataComponents.CUSTOM_DATA, remainder, t -> {
				t.remove("uniqueenchants_storage");
				t.remove("uniqueenchants_owner");
				t.remove("uniqueenchants_acquired");
			});
		}
		stack.setCount(0);
		player.setItemInHand(context.getHand(), remainder);
	}
}
