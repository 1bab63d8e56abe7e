/*
 * Stops players from entering the End while UniqueEnchants.endLockRemaining() reports time left,
 * and shows the remaining seconds in the overlay.
 */
package com.example.mixin;

import com.example.UniqueEnchants;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.TeleportTransition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public abstract class EndLockMixin {
	@Inject(method = "teleport", at = @At("HEAD"), cancellable = true)
	private void blockEnd(TeleportTransition transition, CallbackInfoReturnable<ServerPlayer> cir) {
		ServerPlayer player = (ServerPlayer) (Object) this;
		long remaining = UniqueEnchants.endLockRemaining();
		// Only travel into the End is blocked; teleports inside or out of the End go through. With
		// 1001 ms left the message reads 2 seconds, and with 1000 ms it reads 1.
		if (remaining > 0 && transition.newLevel().dimension().equals(Level.END) && !player.level().dimension().equals(Level.END)) {
			// +999 ms rounds up, so the countdown never reads 0 while the portal is still locked.
			player.sendOverlayMessage(Component.literal("The End is locked for " + ((remaining + 999) / 1000) + " more seconds."));
			// Setting a return value at HEAD cancels the method, so vanilla never moves the player
			// and the caller receives null.
			cir.setReturnValue(null);
		}
	}
}
