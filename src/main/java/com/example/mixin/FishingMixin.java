/*
 * Lets a fishing hook stay out for items other than fishing rods. Before vanilla decides whether
 * to stop fishing, this checks both hands for an item whose ItemActions mode is "fish" and keeps
 * the hook when it is close enough.
 */
package com.example.mixin;

import com.example.ItemActions;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FishingHook.class)
public abstract class FishingMixin {
    @Inject(method = "shouldStopFishing", at = @At("HEAD"), cancellable = true)
    private void arbitraryRod(Player player, CallbackInfoReturnable<Boolean> callback) {
        // Keep the hook alive while the owner holds an item in fishing mode within 32 blocks.
        if (!player.canInteractWithLevel()) {
            // Returning without setting a value lets vanilla's own check run, so a player who
            // can't interact with the level still loses the hook.
            return;
        }
        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();
        boolean rod = ItemActions.mode(main).equals("fish") || ItemActions.mode(off).equals("fish");
        // The squared distance is compared with 32 * 32 = 1024 to avoid a square root. A hook 33
        // blocks away gives 1089 and falls through to vanilla.
        if (rod && ((FishingHook) (Object) this).distanceToSqr(player) <= 32 * 32) {
            callback.setReturnValue(false);
        }
    }
}
