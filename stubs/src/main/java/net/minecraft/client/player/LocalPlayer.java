// Stand-in for Minecraft 26.1 (LocalPlayer: the client's player, mirroring the bound server player), not the real game code.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final Player mirror;

    public LocalPlayer(ClientLevel level, Player mirror) {
        super(level, mirror.getGameProfile());
        this.mirror = mirror;
        inventory = mirror.getInventory(); abilities = mirror.getAbilities(); cooldowns = mirror.getCooldowns(); enderChestInventory = mirror.getEnderChestInventory();
        sync();
    }
    @Override public boolean isLocalPlayer() { return true; }
    public void sync() { setPos(mirror.position()); setYRot(mirror.getYRot()); setXRot(mirror.getXRot()); setDeltaMovement(mirror.getDeltaMovement()); setOnGround(mirror.onGround()); setHealth(mirror.getHealth()); }
    @Override public boolean isShiftKeyDown() { return mirror.isShiftKeyDown(); }
    @Override public void setShiftKeyDown(boolean down) { mirror.setShiftKeyDown(down); }
    @Override public boolean isSpectator() { return mirror.isSpectator(); }
    @Override public boolean isUsingItem() { return mirror.isUsingItem(); }
    @Override public net.minecraft.world.item.ItemStack getUseItem() { return mirror.getUseItem(); }
    @Override public void tick() { sync(); }
}
