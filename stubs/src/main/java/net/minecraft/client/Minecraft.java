// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.server.level.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.phys.*;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public record GameRenderer(Camera mainCamera) {}
    public interface DeltaTracker {}
    public static class ClientPacketListener {}
    public class MultiPlayerGameMode { public void handleInventoryButtonClick(int id, int button) { var m = bound.containerMenu; if (m.containerId == id && m.clickMenuButton(bound, button)) m.broadcastChanges(); } public void stopDestroyBlock() {} }
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public AbstractContainerScreen<?> screen;
    public HitResult hitResult;
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer(new Camera(this));
    /**
     * Fixed GUI size; the game derives it from the window size and GUI scale.
     */
    public int guiWidth = 427, guiHeight = 240;
    private ServerPlayer bound;
    public static Minecraft getInstance() { return INSTANCE; }
    public ServerPlayer serverPlayer() { return bound; }
    public void bind(ServerPlayer p) { bound = p; player = new LocalPlayer(level = new ClientLevel(p.level().dimension()), p); gameMode = new MultiPlayerGameMode(); }
    public void unbind() { if (bound != null) net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, this); bound = null; player = null; level = null; gameMode = null; screen = null; hitResult = null; }
    public void setScreen(AbstractContainerScreen<?> s) { if ((screen = s) != null) s.init(this, guiWidth, guiHeight); }
    public void menuOpened(ServerPlayer p, AbstractContainerMenu m, net.minecraft.network.chat.Component t) {
        if (p == bound) setScreen(m instanceof ChestMenu c ? new ContainerScreen(c, p.getInventory(), t) : m instanceof GrindstoneMenu g ? new GrindstoneScreen(g, p.getInventory(), t) : null);
    }
    public void tick() { if (screen != null) if (bound == null || bound.containerMenu != screen.getMenu()) screen = null; else screen.tick(); }
    public GuiGraphicsExtractor renderHud() { var g = new GuiGraphicsExtractor(); net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry.ELEMENTS.values().forEach(e -> e.extractRenderState(g, null)); return g; }
    /**
     * Attacks through the bound server player directly and always returns false, where the game
     * sends an attack packet and swings the arm.
     */
    public boolean startAttack() { if (hitResult instanceof EntityHitResult h && bound != null) bound.attack(h.getEntity()); return false; }
    public void continueAttack(boolean down) {}
}
