package com.example.mixin;

import com.example.UniqueEnchants;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The hook sits on the discard() call inside playerTouch, so it fires only on the pickup path,
 * just before the arrow leaves the world.
 */
@Mixin(AbstractArrow.class)
public abstract class ArrowPickupMixin {
    // A picked-up arrow or trident has moved into the inventory, so its discard keeps the claims (UniqueEnchants.destroyed).
    @Inject(method = "playerTouch", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/projectile/arrow/AbstractArrow;discard()V"))
    private void pickedUp(Player player, CallbackInfo ci) { UniqueEnchants.copied(((AbstractArrow) (Object) this).getPickupItemStackOrigin()); }
}
