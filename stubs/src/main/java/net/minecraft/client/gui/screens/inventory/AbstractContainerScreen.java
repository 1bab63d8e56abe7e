// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    public final List<AbstractWidget> renderables = new ArrayList<>();
    protected final Component title, playerInventoryTitle = Component.literal("Inventory");
    protected final T menu;
    protected Minecraft minecraft;
    protected Font font;
    protected int width, height, imageHeight = 166, leftPos, topPos, inventoryLabelX = 8, inventoryLabelY = 72;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.menu = menu; this.title = title; }
    public T getMenu() { return menu; }
    public Component getTitle() { return title; }
    public void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; font = minecraft.font; this.width = width; this.height = height; renderables.clear(); init(); }
    protected void init() { leftPos = (width - 176) / 2; topPos = (height - imageHeight) / 2; }
    protected <W extends AbstractWidget> W addRenderableWidget(W widget) { renderables.add(widget); return widget; }
    public void tick() { containerTick(); }
    protected void containerTick() {}
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        graphics.text(font, title, 8, 6, 0xFF404040, false);
        graphics.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0xFF404040, false);
    }
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        renderables.forEach(widget -> graphics.text(font, widget.message, 0, 0, -1, true));
        extractLabels(graphics, mouseX, mouseY);
    }
    public boolean keyPressed(KeyEvent event) {
        if (event.key() == 256 || event.key() == 69) onClose();
        return event.key() == 256 || event.key() == 69 || renderables.stream().anyMatch(widget -> widget.isFocused() && widget.keyPressed(event));
    }
    public void onClose() { if (minecraft.serverPlayer() != null) minecraft.serverPlayer().closeContainer(); minecraft.setScreen(null); }
}
