// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.*;
import net.minecraft.world.phys.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public record GameRenderer(Camera mainCamera) {}
    public interface DeltaTracker { float getGameTimeDeltaPartialTick(boolean runsNormally); }
    public static class ClientPacketListener {}
    public class MultiPlayerGameMode {
        public void handleInventoryButtonClick(int containerId, int buttonId) {
            var menu = serverPlayer.containerMenu;
            if (menu.containerId == containerId && menu.clickMenuButton(serverPlayer, buttonId)) menu.broadcastChanges();
        }
        public void stopDestroyBlock() {}
    }
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public AbstractContainerScreen<?> screen;
    public HitResult hitResult;
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer(new Camera(this));
    public int guiWidth = 427, guiHeight = 240;
    private ServerPlayer serverPlayer;

    public static Minecraft getInstance() { return INSTANCE; }
    public ServerPlayer serverPlayer() { return serverPlayer; }
    public void bind(ServerPlayer player) { serverPlayer = player; this.player = new LocalPlayer(level = new ClientLevel(player.level().dimension()), player); gameMode = new MultiPlayerGameMode(); }
    public void unbind() {
        if (serverPlayer != null) ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new ClientPacketListener(), this);
        serverPlayer = null; player = null; level = null; gameMode = null; screen = null; hitResult = null;
    }
    public void setScreen(AbstractContainerScreen<?> next) { if ((screen = next) != null) next.init(this, guiWidth, guiHeight); }
    public void menuOpened(ServerPlayer player, AbstractContainerMenu menu, Component title) {
        if (player != serverPlayer) return;
        if (menu instanceof ChestMenu chest) setScreen(new ContainerScreen(chest, player.getInventory(), title));
        if (menu instanceof GrindstoneMenu grindstone) setScreen(new GrindstoneScreen(grindstone, player.getInventory(), title));
    }
    public void tick() {
        if (screen != null && (serverPlayer == null || serverPlayer.containerMenu != screen.getMenu())) screen = null;
        if (screen != null) screen.tick();
    }
    public GuiGraphicsExtractor renderHud() {
        var graphics = new GuiGraphicsExtractor(guiWidth, guiHeight);
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.extractRenderState(graphics, runsNormally -> 0));
        return graphics;
    }
    public boolean startAttack() { if (hitResult instanceof EntityHitResult hit && serverPlayer != null) serverPlayer.attack(hit.getEntity()); return false; }
    public void continueAttack(boolean down) { if (gameMode != null) gameMode.stopDestroyBlock(); }
}
