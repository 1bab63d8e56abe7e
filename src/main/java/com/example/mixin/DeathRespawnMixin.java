/*
 * Copies the old player's inventory into the new one after vanilla restoreFrom when
 * ServerRules.keepItems() is on.
 */
package com.example.mixin;

import com.example.ServerRules;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.gamerules.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public class DeathRespawnMixin {
	// Carries the kept inventory over on respawn unless vanilla Keep Inventory already does.
	@Inject(method = "restoreFrom", at = @At("TAIL"))
	private void restoreItems(ServerPlayer old, boolean all, CallbackInfo ci) {
		ServerPlayer player = (ServerPlayer) (Object) this;
		// The copy is skipped when all is true, where vanilla restoreFrom copies the whole player,
		// and when the old player was a spectator.
		if (ServerRules.keepItems() && !all && !old.isSpectator() && !player.level().getGameRules().get(GameRules.KEEP_INVENTORY)) player.getInventory().replaceWith(old.getInventory());
	}
}
