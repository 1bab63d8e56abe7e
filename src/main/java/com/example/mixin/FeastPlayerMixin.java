/*
 * Adds a per-player feast flag to Player and exposes it through the FeastPlayer getter and setter.
 * The flag is stored in the player's save data under its own key. While it is set, canEat always
 * answers true.
 */
package com.example.mixin;

import com.example.RareEnchantments;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class FeastPlayerMixin implements RareEnchantments.FeastPlayer {
    /**
     * Defaults to false for a new player until read or set through the setter.
     */
    @Unique
    private boolean uniqueFeast;

    @Override
    public boolean uniqueenchants$feast() {
        return uniqueFeast;
    }

    @Override
    public void uniqueenchants$feast(boolean value) {
        uniqueFeast = value;
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void read(ValueInput input, CallbackInfo callback) {
        // Saves that lack the key load with the flag off.
        uniqueFeast = input.getBooleanOr("uniqueenchants_eternal_feast", false);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void save(ValueOutput output, CallbackInfo callback) {
        output.putBoolean("uniqueenchants_eternal_feast", uniqueFeast);
    }

    /**
     * Injected at RETURN, so the vanilla answer is computed first. It is only replaced when the
     * flag is set, which lets a flagged player eat even at full hunger. Otherwise the vanilla
     * answer stands.
     */
    @Inject(method = "canEat", at = @At("RETURN"), cancellable = true)
    private void eat(boolean ignoreHunger, CallbackInfoReturnable<Boolean> result) {
        if (uniqueFeast) {
            result.setReturnValue(true);
        }
    }
}
