/*
 * Gives every player two long values, a rift cooldown and a rift bonus, that other code reaches by
 * casting the player to RiftStrike.State and using the paired getter and setter. Only the cooldown
 * is written to the player's save data and read back. The bonus is cleared on every load, so it
 * lasts only until the player is next read from disk.
 */
package com.example.mixin;

import com.example.RiftStrike;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class RiftPlayerMixin implements RiftStrike.State {
    @Unique
    private long uniqueRiftCooldown;
    @Unique
    private long uniqueRiftBonus;

    @Override
    public long uniqueenchants$riftCooldown() {
        return uniqueRiftCooldown;
    }

    @Override
    public void uniqueenchants$riftCooldown(long value) {
        uniqueRiftCooldown = value;
    }

    @Override
    public long uniqueenchants$riftBonus() {
        return uniqueRiftBonus;
    }

    @Override
    public void uniqueenchants$riftBonus(long value) {
        uniqueRiftBonus = value;
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void save(ValueOutput out, CallbackInfo ci) {
        // The bonus is deliberately left out, so only the cooldown outlives a save.
        out.putLong("uniqueenchants_rift_cooldown", uniqueRiftCooldown);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void load(ValueInput in, CallbackInfo ci) {
        // A save without this key, such as one from before the cooldown existed, reads as 0.
        uniqueRiftCooldown = in.getLongOr("uniqueenchants_rift_cooldown", 0L);
        // The bonus is never restored. Zeroing it here means a reloaded player always starts with
        // no bonus, whatever it was before saving.
        uniqueRiftBonus = 0L;
    }
}
