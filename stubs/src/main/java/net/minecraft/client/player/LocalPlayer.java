// Stand-in for Minecraft 26.1 (LocalPlayer), not the real game code.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    final Player mirror;

    public LocalPlayer(net.minecraft.client.multiplayer.ClientLevel l, Player m) {
        super(l, m.getGameProfile());
        // Shares the server player's inventory, cooldowns and ender chest, where the game keeps
        // packet-synced client copies.
        mirror = m; inventory = m.getInventory(); cooldowns = m.getCooldowns(); ender = m.getEnderChestInventory();
        tick();
    }
    public net.minecraft.world.level.GameType gameMode() { return mirror.gameMode(); }
    public boolean isLocalPlayer() { return true; }
    public boolean isShiftKeyDown() { return mirror.isShiftKeyDown(); }
    public boolean isUsingItem() { return mirror.isUsingItem(); }
    public net.minecraft.world.item.ItemStack getUseItem() { return mirror.getUseItem(); }
    public void tick() { setPos(mirror.position()); setYRot(mirror.getYRot()); setXRot(mirror.getXRot()); setHealth(mirror.getHealth()); }
}
