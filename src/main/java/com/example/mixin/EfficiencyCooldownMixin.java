/*
 * Shortens item cooldowns using the Efficiency effect of the player set as owner. When the
 * shortened length differs, it re-adds the cooldown with the new length and cancels the original
 * call. A flag lets that inner call pass unchanged.
 */
package com.example.mixin;

import com.example.EfficiencyEffects;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemCooldowns.class)
public abstract class EfficiencyCooldownMixin implements EfficiencyEffects.CooldownOwner {
    /**
     * Null until uniqueenchants$setOwner is called; while null, every cooldown keeps its vanilla
     * length.
     */
    @Unique private Player uniqueOwner;
    @Unique private boolean uniqueShortened;

    @Override public void uniqueenchants$setOwner(Player player) { uniqueOwner = player; }

    // Re-adds the cooldown with the owner's Efficiency-shortened length; the flag lets that inner call through.
    @Inject(method = "addCooldown(Lnet/minecraft/world/item/ItemStack;I)V", at = @At("HEAD"), cancellable = true)
    private void efficiencyCooldown(ItemStack stack, int ticks, CallbackInfo ci) {
        // Both the inner re-add and cooldowns without an owner pass straight to vanilla.
        if (uniqueShortened || uniqueOwner == null) return;
        int shortened = EfficiencyEffects.cooldown(ticks, stack, uniqueOwner);
        // An unchanged length goes through vanilla as is, with no re-add.
        if (shortened == ticks) return;
        uniqueShortened = true;
        // For example, 20 ticks shortened to 10 re-adds a 10-tick cooldown; the flag is reset in
        // finally even if that call throws, and the original 20-tick call is then cancelled.
        try { ((ItemCooldowns) (Object) this).addCooldown(stack, shortened); } finally { uniqueShortened = false; }
        ci.cancel();
    }
}
