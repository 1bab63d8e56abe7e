/*
 * Adds a take button, page arrows and a search box to chest screens titled "Endless Shulker". The
 * arrows and the take button send inventory button clicks with ids 0, 1 and 2 for the server menu
 * to handle. Each change to the search text is sent as a ShulkerSearchPayload tagged with the
 * menu's container id.
 */
package com.example.mixin;

import com.example.ShulkerSearchPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ContainerScreen.class)
public abstract class EndlessShulkerScreenMixin extends AbstractContainerScreen<ChestMenu> {
	@Unique private EditBox uniqueSearch;
	@Unique private boolean uniqueCompact;

	protected EndlessShulkerScreenMixin(ChestMenu menu, Inventory inventory, Component title) { super(menu, inventory, title); }

	@Override
	protected void init() {
		super.init();
		// Only a title that matches this text exactly gets the extra controls. Other chest screens
		// leave uniqueSearch null, and the label and key overrides then fall back to the plain
		// behaviour.
		if (!title.getString().equals("Endless Shulker")) return;
		addRenderableWidget(Button.builder(Component.literal("Take Shulker"), button -> uniquePage(2)).bounds(leftPos + 78, topPos + 126, 90, 12).build());
		// With little room above the screen, the navigation moves inside its top edge and shrinks.
		uniqueCompact = topPos < 27;
		// For example, topPos 20 is below 27, so the row sits at y 23 with height 12. With topPos
		// 40 it sits at y 15 with height 20.
		int y = uniqueCompact ? topPos + 3 : topPos - 25;
		int h = uniqueCompact ? 12 : 20;
		addRenderableWidget(Button.builder(Component.literal("<"), button -> uniquePage(0)).bounds(leftPos, y, 20, h).build());
		uniqueSearch = addRenderableWidget(new EditBox(font, leftPos + 23, y, 130, h, Component.literal("Search items")));
		uniqueSearch.setMaxLength(80);
		uniqueSearch.setHint(Component.literal("Search items…"));
		// The responder runs on every edit, so each keystroke sends a new query.
		uniqueSearch.setResponder(text -> ClientPlayNetworking.send(new ShulkerSearchPayload(menu.containerId, text)));
		addRenderableWidget(Button.builder(Component.literal(">"), button -> uniquePage(1)).bounds(leftPos + 156, y, 20, h).build());
	}

	@Override
	protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
		// The compact row covers the container title, so only the inventory title is drawn.
		if (!uniqueCompact || uniqueSearch == null) super.extractLabels(graphics, mouseX, mouseY);
		else graphics.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0xFF404040, false);
	}

	@Unique
	private void uniquePage(int direction) {
		// Without a game mode the click is not sent.
		if (minecraft.gameMode != null) minecraft.gameMode.handleInventoryButtonClick(menu.containerId, direction);
	}

	// Let the typed query retain keys whose chord is also a Minecraft shortcut; escape remains the screen's close.
	@Override
	public boolean keyPressed(KeyEvent event) {
		if (uniqueSearch == null || !uniqueSearch.isFocused() || event.key() == GLFW.GLFW_KEY_ESCAPE) return super.keyPressed(event);
		// The box's result is returned even when it ignores the key, so shortcuts never reach the
		// screen while typing.
		return uniqueSearch.keyPressed(event);
	}
}
