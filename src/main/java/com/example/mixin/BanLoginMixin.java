/*
 * Hooks the server login check so that a ban issued by the Ban enchantment refuses the connection.
 */
package com.example.mixin;

import com.example.BanEnchantment;

import java.net.SocketAddress;

import net.minecraft.network.chat.Component;
import net.minecraft.server.players.NameAndId;
import net.minecraft.server.players.PlayerList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerList.class)
public abstract class BanLoginMixin {
    // A player banned by the Ban enchantment is refused with the time left, also after a restart.
    @Inject(method = "canPlayerLogin", at = @At("HEAD"), cancellable = true)
    private void banEnchantment(SocketAddress address, NameAndId player, CallbackInfoReturnable<Component> cir) {
        // BanEnchantment.loginRejection decides from the server and the player's id; a null reason
        // lets the vanilla login checks run as usual.
        Component reason = BanEnchantment.loginRejection(((PlayerList) (Object) this).getServer(), player.id());
        // Setting a return value cancels canPlayerLogin, so the vanilla ban and whitelist checks
        // are skipped for this player.
        if (reason != null) cir.setReturnValue(reason);
    }
}
