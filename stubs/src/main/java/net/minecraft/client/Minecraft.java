// Stand-in for Minecraft 26.1 (Minecraft: the client, bound in-process to one server player), not the real game code.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.GrindstoneScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public Screen screen;
    /** What the crosshair points at; tests set it (server entities / block hits). */
    public HitResult hitResult;
    /** Scaled GUI size (1280x720 at GUI scale 3). */
    public int guiWidth = 427, guiHeight = 240;
    private ServerPlayer serverPlayer;
    private ClientPacketListener connection;

    public static Minecraft getInstance() { return INSTANCE; }
    /** The server player this client plays as (null when not in a world). */
    public ServerPlayer serverPlayer() { return serverPlayer; }

    /** Joins (or, after a respawn, re-attaches) the client to a server player: a client level of its dimension and a LocalPlayer mirror. */
    public void bind(ServerPlayer player) {
        boolean joining = serverPlayer == null;
        serverPlayer = player;
        level = new ClientLevel(player.level().dimension());
        this.player = new LocalPlayer(level, player);
        gameMode = new MultiPlayerGameMode(this);
        if (joining) connection = new ClientPacketListener();
    }
    /** Leaves the world: closes the screen and fires the client disconnect event. */
    public void unbind() {
        if (serverPlayer == null) return;
        screen = null;
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(connection, this);
        serverPlayer = null; player = null; level = null; gameMode = null; connection = null; hitResult = null;
    }

    public void setScreen(Screen next) {
        if (screen != null) screen.removed();
        screen = next;
        if (next != null) next.init(this, guiWidth, guiHeight);
    }
    /** The server opened a menu for a player: the bound one sees its screen. */
    public void menuOpened(ServerPlayer player, AbstractContainerMenu menu, Component title) {
        if (player != serverPlayer || this.player == null) return;
        if (menu instanceof ChestMenu chest) setScreen(new ContainerScreen(chest, this.player.getInventory(), title));
        else if (menu instanceof GrindstoneMenu grindstone) setScreen(new GrindstoneScreen(grindstone, this.player.getInventory(), title));
    }
    /** One client tick: a container screen whose menu was closed on the server goes away, else it ticks. */
    public void tick() {
        if (screen instanceof AbstractContainerScreen<?> open && (serverPlayer == null || serverPlayer.containerMenu != open.getMenu())) screen = null;
        if (screen != null) screen.tick();
    }
    /** Draws one HUD frame and returns what was drawn. */
    public GuiGraphicsExtractor renderHud() { return HudElementRegistry.render(new GuiGraphicsExtractor(guiWidth, guiHeight)); }

    /** Attack key pressed: hits the targeted entity through the bound server player, or starts breaking the targeted block. */
    public boolean startAttack() {
        if (hitResult == null || player == null || gameMode == null || hitResult.getType() == HitResult.Type.MISS) return false;
        if (hitResult instanceof EntityHitResult entityHit) { gameMode.attack(player, entityHit.getEntity()); return false; }
        return hitResult instanceof BlockHitResult blockHit && gameMode.startDestroyBlock(blockHit.getBlockPos(), blockHit.getDirection());
    }
    /** Attack key held (down) or released: keeps breaking the targeted block or stops. */
    public void continueAttack(boolean down) {
        if (gameMode == null) return;
        if (down && hitResult instanceof BlockHitResult blockHit && hitResult.getType() == HitResult.Type.BLOCK) gameMode.continueDestroyBlock(blockHit.getBlockPos(), blockHit.getDirection());
        else gameMode.stopDestroyBlock();
    }
}
