/*
 * Lets a PrimedTnt carry the weapon stack of an Orbital Sword strike, which is stored in the
 * entity's save data and restored with it. A charge with a weapon has its last tick held back
 * while OrbitalSword.allowExplosion refuses it for the level. When it does go off,
 * OrbitalSword.explode handles the explosion in place of vanilla. Charges without a weapon behave
 * as vanilla TNT.
 */
package com.example.mixin;

import com.example.OrbitalCharge;
import com.example.OrbitalSword;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PrimedTnt.class)
public abstract class OrbitalChargeMixin implements OrbitalCharge {
    /**
     * EMPTY marks an ordinary charge; it is never null.
     */
    @Unique private ItemStack uniqueWeapon = ItemStack.EMPTY;

    @Override public ItemStack uniqueenchantsOrbitalWeapon() { return uniqueWeapon; }
    /**
     * A null weapon is stored as EMPTY, so the other methods need no null checks.
     */
    @Override public void uniqueenchantsOrbitalWeapon(ItemStack weapon) { uniqueWeapon = weapon == null ? ItemStack.EMPTY : weapon; }

    // A charge about to explode over this tick's blast budget waits (its whole tick is skipped) until a later tick.
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void blastBudget(CallbackInfo ci) {
        PrimedTnt tnt = (PrimedTnt) (Object) this;
        // A fuse of 1 or less means this tick would reach 0 and explode, so only that tick is held
        // back; movement and the fuse are frozen along with it. This applies only on a
        // ServerLevel.
        if (!uniqueWeapon.isEmpty() && tnt.getFuse() <= 1 && tnt.level() instanceof ServerLevel level && !OrbitalSword.allowExplosion(level)) ci.cancel();
    }

    @Inject(method = "explode", at = @At("HEAD"), cancellable = true)
    private void orbitalExplosion(CallbackInfo ci) {
        // Ordinary TNT keeps the vanilla explosion.
        if (uniqueWeapon.isEmpty()) return;
        OrbitalSword.explode((PrimedTnt) (Object) this, uniqueWeapon);
        ci.cancel();
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void saveWeapon(ValueOutput out, CallbackInfo ci) { if (!uniqueWeapon.isEmpty()) out.store("uniqueenchants_orbital_weapon", ItemStack.CODEC, uniqueWeapon); }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void loadWeapon(ValueInput in, CallbackInfo ci) { uniqueWeapon = in.read("uniqueenchants_orbital_weapon", ItemStack.CODEC).orElse(ItemStack.EMPTY); }
}
