/*
 * When a ServerPlayer is rebuilt from an earlier instance, copies the eternal feast state from the
 * old player onto the new one. The boolean argument is ignored, so the state carries over in every
 * case.
 */
package com.example.mixin;

import com.example.EternalFeast;
import com.example.RareEnchantments;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public class FeastRespawnMixin {
    @Inject(method = "restoreFrom", at = @At("TAIL"))
    private void respawn(ServerPlayer original, boolean alive,
                         CallbackInfo callback) {
        ((RareEnchantments.FeastPlayer) this).uniqueenchants$feast(EternalFeast.active(original));
    }
}
