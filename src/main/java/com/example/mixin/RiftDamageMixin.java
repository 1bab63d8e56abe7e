/*
 * Routes the amount of every server-side hurt on a living entity through RiftStrike.damage before
 * the vanilla damage handling sees it.
 */
package com.example.mixin;

import com.example.RiftStrike;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(LivingEntity.class)
public abstract class RiftDamageMixin {
    // The Rift Strike bonus applies to the amount of every server-side hurt.
    @ModifyVariable(method = "hurtServer", at = @At("HEAD"), argsOnly = true)
    private float riftBonus(float amount, ServerLevel level, DamageSource source, float original) {
        // The returned value replaces the amount argument at the head of hurtServer, so vanilla
        // applies armor and other reductions after it; original is unused.
        return RiftStrike.damage((LivingEntity) (Object) this, source, amount);
    }
}
