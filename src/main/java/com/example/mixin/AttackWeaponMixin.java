/*
 * Lets a DamageSource carry an explicit weapon stack, set through uniqueenchantsWeapon; once set,
 * getWeaponItem returns it instead of the vanilla result.
 */
package com.example.mixin;

import com.example.AttackWeaponSource;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DamageSource.class)
public abstract class AttackWeaponMixin implements AttackWeaponSource {
    @Unique private ItemStack uniqueWeapon;

    @Override public void uniqueenchantsWeapon(ItemStack weapon) { uniqueWeapon = weapon; }

    /**
     * While no weapon is set, the vanilla weapon lookup runs unchanged.
     */
    @Inject(method = "getWeaponItem", at = @At("HEAD"), cancellable = true)
    private void weapon(CallbackInfoReturnable<ItemStack> cir) { if (uniqueWeapon != null) cir.setReturnValue(uniqueWeapon); }
}
