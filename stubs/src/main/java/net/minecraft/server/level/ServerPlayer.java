// Stand-in for Minecraft 26.1 (ServerPlayer: messages, game mode, menus, teleports, respawn copy), not the real game code.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public static BiConsumer<ServerPlayer, Component> MESSAGES = (player, message) -> {};
    public final List<Component> received = new ArrayList<>();
    private final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private int containerCounter;
    private boolean changingDimension;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, profile); this.server = server; }

    @Override public ServerLevel level() { return (ServerLevel) super.level(); }
    @Override public MinecraftServer getServer() { return server; }
    @Override public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }
    @Override public boolean isCreative() { return gameMode.getGameModeForPlayer() == GameType.CREATIVE; }
    public boolean setGameMode(GameType type) { return gameMode.changeGameMode(type); }
    public boolean isChangingDimension() { return changingDimension; }
    public int getPermissionLevel() { return server.getPlayerList().isOp(nameAndId()) ? 4 : 0; }

    public void sendSystemMessage(Component message) { sendSystemMessage(message, false); }
    public void sendSystemMessage(Component message, boolean overlay) { received.add(message); MESSAGES.accept(this, message); }
    public void sendOverlayMessage(Component message) { sendSystemMessage(message, true); }
    @Override public void displayClientMessage(Component message, boolean overlay) { sendSystemMessage(message, overlay); }

    @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (source.getEntity() instanceof Player attacker && attacker != this && !canHarmPlayer(attacker)) return false;
        return super.hurtServer(level, source, amount);
    }
    @Override protected void travel() { setOnGround(!level().noCollision(this, getBoundingBox().move(0, -0.01, 0))); }
    @Override public void tick() { super.tick(); if (isAlive()) foodData.tick(this); }

    @Override public OptionalInt openMenu(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (containerMenu != inventoryMenu) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        net.minecraft.client.Minecraft.getInstance().menuOpened(this, menu, provider.getDisplayName());
        return OptionalInt.of(containerCounter);
    }
    @Override public void closeContainer() { containerMenu.removed(this); containerMenu = inventoryMenu; }

    public ServerPlayer teleport(TeleportTransition transition) {
        if (isRemoved()) return null;
        ServerLevel from = level(), to = transition.newLevel();
        if (to != from) { changingDimension = true; from.removePlayerImmediately(this); setLevel(to); to.addNewPlayer(this); changingDimension = false; }
        setPos(transition.position()); setYRot(transition.yRot()); setXRot(transition.xRot()); setDeltaMovement(transition.deltaMovement());
        transition.postTeleportTransition().onTransition(this);
        return this;
    }
    @Override public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives, float yaw, float pitch, boolean setCamera) {
        return teleport(new TeleportTransition(level, new Vec3(x, y, z), Vec3.ZERO, yaw, pitch, TeleportTransition.DO_NOTHING)) != null;
    }

    public void restoreFrom(ServerPlayer old, boolean keepEverything) {
        gameMode.setGameModeForPlayer(old.gameMode.getGameModeForPlayer(), old.gameMode.getPreviousGameModeForPlayer());
        if (keepEverything || level().getGameRules().get(GameRules.KEEP_INVENTORY) || old.isSpectator()) {
            inventory.replaceWith(old.getInventory());
            experienceLevel = old.experienceLevel; totalExperience = old.totalExperience; experienceProgress = old.experienceProgress;
        }
        if (keepEverything) { setHealth(old.getHealth()); foodData = old.getFoodData(); }
        enderChestInventory = old.getEnderChestInventory();
        entityTags().addAll(old.entityTags());
    }

    @Override protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); out.putInt("playerGameType", gameMode.getGameModeForPlayer().ordinal()); }
    @Override protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        gameMode.setGameModeForPlayer(GameType.values()[Math.clamp(in.getIntOr("playerGameType", 0), 0, 3)], null);
    }
}
