// Stand-in for Minecraft 26.1 (MultiPlayerGameMode: client actions forwarded to the bound server player), not the real game code.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private BlockPos destroyBlockPos;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    private AbstractContainerMenu menu(int containerId) {
        ServerPlayer player = minecraft.serverPlayer();
        return player != null && player.containerMenu.containerId == containerId && player.containerMenu.stillValid(player) ? player.containerMenu : null;
    }
    /** A menu button (the server runs clickMenuButton on the open menu of that id). */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        AbstractContainerMenu menu = menu(containerId);
        if (menu != null && menu.clickMenuButton(minecraft.serverPlayer(), buttonId)) menu.broadcastChanges();
    }
    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType type, Player player) {
        AbstractContainerMenu menu = menu(containerId);
        if (menu != null) menu.clicked(slotId, button, type, minecraft.serverPlayer());
    }
    public void attack(Player player, Entity target) { if (minecraft.serverPlayer() != null) minecraft.serverPlayer().attack(target); }
    public boolean startDestroyBlock(BlockPos pos, Direction face) { destroyBlockPos = pos; return false; }
    public boolean continueDestroyBlock(BlockPos pos, Direction face) { destroyBlockPos = pos; return true; }
    public void stopDestroyBlock() { destroyBlockPos = null; }
    public boolean isDestroying() { return destroyBlockPos != null; }
}
