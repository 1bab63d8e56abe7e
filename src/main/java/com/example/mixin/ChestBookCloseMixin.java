/*
 * Runs after any container menu closes on the server and hands the items to ChestBookTimeout.
 * Slots of an ordinary chest are tracked while a flag marks them as in a chest. Every slot of the
 * player's own inventory is then marked ignored.
 */
package com.example.mixin;

import com.example.ChestBookTimeout;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerMenu.class)
public abstract class ChestBookCloseMixin {
    // Books left in an ordinary chest start their timeout; books back in the player's inventory keep their claim.
    @Inject(method = "removed", at = @At("RETURN"))
    private void chestBooks(Player player, CallbackInfo ci) {
        // Client-side closes are skipped.
        if (!(player instanceof ServerPlayer)) return;
        // Ender chest contents are private to the player, so they never start a timeout.
        if ((Object) this instanceof ChestMenu menu && !(menu.getContainer() instanceof PlayerEnderChestContainer)) {
            Container container = menu.getContainer();
            // The flag is reset in finally, so an exception thrown while tracking cannot leave it
            // set.
            ChestBookTimeout.inChest = true;
            try {
                // Every slot is passed, empty ones included, with 0 as the second argument.
                for (int i = 0; i < container.getContainerSize(); i++) ChestBookTimeout.track(container.getItem(i), 0);
            } finally { ChestBookTimeout.inChest = false; }
        }
        // This runs for every menu close, not just chests, so any book the player carries is
        // marked ignored.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) ChestBookTimeout.ignore(player.getInventory().getItem(i), true);
    }
}
