/*
 * When ServerRules.keepItems() is on, a dying server player's enchantments are passed to
 * DeathEnchantments.extract and the vanilla drops are cancelled.
 */
package com.example.mixin;

import com.example.DeathEnchantments;
import com.example.ServerRules;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class DeathInventoryMixin {
	// When items are kept, the vanilla death drops are cancelled after extracting the enchantments.
	@Inject(method = "dropEquipment", at = @At("HEAD"), cancellable = true)
	private void retainItems(ServerLevel level, CallbackInfo ci) {
		// Casting through Object lets the mixin check the type of the player it is applied to.
		if (ServerRules.keepItems() && (Object) this instanceof ServerPlayer player) {
			DeathEnchantments.extract(player);
			ci.cancel();
		}
	}
}
