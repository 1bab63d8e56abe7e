/*
 * When a server player's data is copied into a new player object, the rift cooldown is carried
 * over from the old player and the rift bonus is cleared.
 */
package com.example.mixin;

import com.example.RiftStrike;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public class RiftRespawnMixin {
    /**
     * Injecting at TAIL runs this after the rest of restoreFrom has copied data.
     */
    @Inject(method = "restoreFrom", at = @At("TAIL"))
    private void restore(ServerPlayer old, boolean all, CallbackInfo ci) {
        var player = (RiftStrike.State) this;
        player.uniqueenchants$riftCooldown(((RiftStrike.State) old).uniqueenchants$riftCooldown());
        // The bonus is reset whatever the value of all, so it is never carried over.
        player.uniqueenchants$riftBonus(0);
    }
}
