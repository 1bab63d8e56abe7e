// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui.screens.inventory;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.*;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    public final List<AbstractWidget> renderables = new ArrayList<>();
    /**
     * The inventory title is a fixed literal; the game takes it from the player inventory's
     * display name.
     */
    protected final Component title, playerInventoryTitle = Component.literal("Inventory");
    protected final T menu;
    protected Minecraft minecraft;
    protected Font font;
    protected int imageHeight = 166, leftPos, topPos, inventoryLabelX = 8, inventoryLabelY = 72;
    public AbstractContainerScreen(T m, net.minecraft.world.entity.player.Inventory i, Component t) { menu = m; title = t; }
    public T getMenu() { return menu; }
    public Component getTitle() { return title; }
    /**
     * Width is fixed at 176 here; the game uses the screen's imageWidth field.
     */
    public void init(Minecraft mc, int w, int h) { minecraft = mc; font = mc.font; leftPos = (w - 176) / 2; topPos = (h - imageHeight) / 2; renderables.clear(); init(); }
    protected void init() {}
    protected <W extends AbstractWidget> W addRenderableWidget(W w) { renderables.add(w); return w; }
    public void tick() { containerTick(); }
    protected void containerTick() {}
    protected void extractLabels(GuiGraphicsExtractor g, int x, int y) { g.text(font, title, 8, 6, 0xFF404040, false); g.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0xFF404040, false); }
    public boolean keyPressed(net.minecraft.client.input.KeyEvent e) { boolean close = e.key() == 256 || e.key() == 69; if (close) onClose(); return close || renderables.stream().anyMatch(w -> w.isFocused() && w.keyPressed(e)); }
    public void onClose() { if (minecraft.serverPlayer() != null) minecraft.serverPlayer().closeContainer(); minecraft.setScreen(null); }
}
