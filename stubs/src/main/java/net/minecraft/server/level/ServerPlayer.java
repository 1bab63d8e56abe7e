// Stand-in for Minecraft 26.1 (ServerPlayer), not the real game code.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.portal.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public class ServerPlayer extends Player {
    public static java.util.function.BiConsumer<ServerPlayer, Component> MESSAGES = (p, m) -> {};
    public final List<Component> received = new ArrayList<>();
    public net.minecraft.server.network.ServerGamePacketListenerImpl connection;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    int menuId;

    public ServerPlayer(net.minecraft.server.MinecraftServer s, ServerLevel l, com.mojang.authlib.GameProfile p) { super(l, p); }
    public ServerLevel level() { return (ServerLevel) super.level(); }
    public GameType gameMode() { return gameMode.type; }
    public void setGameMode(GameType t) { gameMode.type = t; }
    public int getPermissionLevel() { return getServer().getPlayerList().isOp(nameAndId()) ? 4 : 0; }
    public void sendSystemMessage(Component m) { received.add(m); MESSAGES.accept(this, m); }
    public void sendOverlayMessage(Component m) { sendSystemMessage(m); }
    public boolean hurtServer(ServerLevel l, DamageSource s, float a) { return !(s.getEntity() instanceof Player p && p != this && !canHarmPlayer(p)) && super.hurtServer(l, s, a); }
    protected void travel() { onGround = !level().noCollision(this, getBoundingBox().move(0, -0.01, 0)); }
    public void tick() { super.tick(); if (isAlive()) foodData.tick(this); }
    public OptionalInt openMenu(net.minecraft.world.MenuProvider p) {
        if (containerMenu != inventoryMenu) closeContainer();
        containerMenu = p.createMenu(menuId = menuId % 100 + 1, inventory, this);
        net.minecraft.client.Minecraft.getInstance().menuOpened(this, containerMenu, p.getDisplayName());
        return OptionalInt.of(menuId);
    }
    public void closeContainer() { containerMenu.removed(this); containerMenu = inventoryMenu; }
    public ServerPlayer teleport(TeleportTransition t) {
        ServerLevel from = level(), to = t.newLevel();
        var client = net.minecraft.client.Minecraft.getInstance();
        if (to != from) { from.removePlayerImmediately(this); setLevel(to); to.addNewPlayer(this); if (client.serverPlayer() == this) client.bind(this); }
        setPos(t.position()); setYRot(t.yRot()); setXRot(t.xRot()); setDeltaMovement(t.deltaMovement());
        t.postTeleportTransition().onTransition(this);
        if (to != from) net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(this, from, to);
        return this;
    }
    /**
     * Ignores the relative flags and the camera argument, whereas the game applies relative
     * coordinates from that set.
     */
    public boolean teleportTo(ServerLevel l, double x, double y, double z, Set<net.minecraft.world.entity.Relative> r, float yaw, float pitch, boolean camera) {
        return teleport(new TeleportTransition(l, new Vec3(x, y, z), Vec3.ZERO, yaw, pitch, TeleportTransition.DO_NOTHING)) != null;
    }
    public void restoreFrom(ServerPlayer o, boolean all) {
        setGameMode(o.gameMode());
        if (all || level().getGameRules().get(net.minecraft.world.level.gamerules.GameRules.KEEP_INVENTORY) || o.isSpectator()) { inventory.replaceWith(o.inventory); experienceLevel = o.experienceLevel; experienceProgress = o.experienceProgress; }
        if (all) { setHealth(o.getHealth()); foodData = o.foodData; }
        ender = o.ender;
        entityTags().addAll(o.entityTags());
    }
    protected void addAdditionalSaveData(ValueOutput o) { super.addAdditionalSaveData(o); o.putInt("playerGameType", gameMode().ordinal()); }
    protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); setGameMode(GameType.values()[in.getIntOr("playerGameType", 0)]); }
}
