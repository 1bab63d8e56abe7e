/*
 * Persists the two slice flags of a thrown item projectile through its save data, so a slice
 * snowball keeps them across unloading and reloading. It acts only on projectiles that also
 * implement SnowSlice.ProjectileState, which the Snowball mixin adds. Other throwable projectiles
 * pass through both hooks untouched.
 */
package com.example.mixin;

import com.example.SnowSlice;

import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ThrowableItemProjectile.class)
public abstract class SnowSliceSaveMixin {
    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void saveSlice(ValueOutput out, CallbackInfo ci) {
        if (this instanceof SnowSlice.ProjectileState slice) {
            // The slice flag is written only when true. Because load defaults an absent key to
            // false, the result is the same while keeping plain snowballs' data smaller.
            if (slice.uniqueenchants$snowSlice()) out.putBoolean("uniqueenchants_snow_slice", true);
            // The nerfed flag is always written, even when false.
            out.putBoolean("uniqueenchants_snow_nerfed", slice.uniqueenchants$snowNerfed());
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void loadSlice(ValueInput in, CallbackInfo ci) {
        if (this instanceof SnowSlice.ProjectileState slice) {
            // A missing key reads as false, so projectiles saved before these flags existed load
            // as plain snowballs.
            slice.uniqueenchants$snowSlice(in.getBooleanOr("uniqueenchants_snow_slice", false));
            slice.uniqueenchants$snowNerfed(in.getBooleanOr("uniqueenchants_snow_nerfed", false));
        }
    }
}
