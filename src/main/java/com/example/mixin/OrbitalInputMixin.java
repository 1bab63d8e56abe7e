/*
 * Client-side hooks on attack input. startAttack sends a RiftPayload when the player is sneaking
 * with Rift Strike, and an OrbitalPayload when the Orbital Sword is in the main hand. In both
 * cases the vanilla attack is suppressed. continueAttack cancels held-button mining under the same
 * item conditions. A payload is sent only when ClientPlayNetworking reports that the server
 * accepts its type.
 */
package com.example.mixin;

import com.example.OrbitalPayload;
import com.example.OrbitalSword;
import com.example.RiftPayload;
import com.example.RiftStrike;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Turns attack input while holding Orbital, or sneaking with Rift Strike,
 *  into server payloads instead of vanilla attacking and mining. */
@Mixin(Minecraft.class)
public abstract class OrbitalInputMixin {
    @Inject(method = "startAttack", at = @At("HEAD"), cancellable = true)
    private void orbitalClick(CallbackInfoReturnable<Boolean> cir) {
        Minecraft client = (Minecraft) (Object) this;
        // Checked before the Orbital Sword, so a sneaking player with Rift Strike sends only the
        // rift payload. Spectators are excluded.
        if (client.player != null && client.player.isShiftKeyDown()
            && RiftStrike.held(client.player) && !client.player.isSpectator()) {
            if (ClientPlayNetworking.canSend(RiftPayload.TYPE))
                ClientPlayNetworking.send(new RiftPayload());
            // Aborts any block break already in progress.
            if (client.gameMode != null) client.gameMode.stopDestroyBlock();
            // false tells the caller that no attack took place.
            cir.setReturnValue(false); return;
        }
        if (client.player == null || !OrbitalSword.is(client.player.getMainHandItem())) return;
        // Using an item or being on cooldown suppresses the payload, but the click is still
        // swallowed below.
        if (!client.player.isSpectator() && !client.player.isUsingItem()
            && !client.player.getCooldowns().isOnCooldown(client.player.getMainHandItem())
            && ClientPlayNetworking.canSend(OrbitalPayload.TYPE)) {
            ClientPlayNetworking.send(new OrbitalPayload());
        }
        cir.setReturnValue(false);
    }

    // Suppress held-attack mining while holding Orbital or sneaking with Rift Strike.
    @Inject(method = "continueAttack", at = @At("HEAD"), cancellable = true)
    private void orbitalNoMining(boolean down, CallbackInfo ci) {
        Minecraft client = (Minecraft) (Object) this;
        // && binds tighter than ||, so the Orbital Sword in the main hand is enough on its own,
        // while Rift Strike also requires sneaking.
        if (client.player != null && (OrbitalSword.is(client.player.getMainHandItem())
            || client.player.isShiftKeyDown() && RiftStrike.held(client.player))) {
            if (client.gameMode != null) client.gameMode.stopDestroyBlock();
            ci.cancel();
        }
    }
}
