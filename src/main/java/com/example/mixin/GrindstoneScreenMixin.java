/*
 * Adds a row of three buttons above the grindstone panel: previous, a middle label and next.
 * Clicks send button id 0 or 1 to the menu's clickMenuButton. Each container tick reads the choice
 * list and the synced selection through SelectiveGrindstone to relabel the middle button. The row
 * is only enabled when there is more than one choice.
 */
package com.example.mixin;

import com.example.SelectiveGrindstone;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.GrindstoneScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.GrindstoneMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(GrindstoneScreen.class)
public abstract class GrindstoneScreenMixin extends AbstractContainerScreen<GrindstoneMenu> {
    @Unique private Button uniquePrevious;
    @Unique private Button uniqueChoice;
    @Unique private Button uniqueNext;

    protected GrindstoneScreenMixin(GrindstoneMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void init() {
        super.init();
        // Places the row 27 pixels above the panel, but never higher than y = 2, so it stays on
        // screen in short windows.
        int top = Math.max(2, topPos - 27);
        uniquePrevious = addRenderableWidget(Button.builder(Component.literal("<"),
                        ignored -> uniqueCycle(0))
                .bounds(leftPos + 2, top, 20, 20).build());
        // The middle button advances the selection, just like the next button.
        uniqueChoice = addRenderableWidget(Button.builder(Component.literal("Select enchantment"),
                        ignored -> uniqueCycle(1))
                .bounds(leftPos + 24, top, 128, 20).build());
        uniqueNext = addRenderableWidget(Button.builder(Component.literal(">"),
                        ignored -> uniqueCycle(1))
                .bounds(leftPos + 154, top, 20, 20).build());
        uniqueUpdate();
    }

    @Unique
    private void uniqueCycle(int button) {
        // With a null gameMode the click is dropped rather than failing.
        if (minecraft.gameMode != null) {
            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, button);
        }
    }

    @Unique
    private void uniqueUpdate() {
        // Returns until init has created the buttons.
        if (uniqueChoice == null) {
            return;
        }
        SelectiveGrindstone state = (SelectiveGrindstone) menu;
        List<SelectiveGrindstone.Choice> choices = state.uniqueenchantsChoices();
        // With a single choice there is nothing to cycle, so all three buttons are disabled while
        // the label still names that choice.
        boolean active = choices.size() > 1;
        uniquePrevious.active = active;
        uniqueNext.active = active;
        uniqueChoice.active = active;
        // Shows the chosen name with a 1-based position; for example, selection 0 of 3 reads
        // "(1/3)".
        Component name = choices.isEmpty() ? Component.literal("Select enchantment")
                : choices.get(state.uniqueenchantsSelection()).name().copy()
                        .append(" (" + (state.uniqueenchantsSelection() + 1) + "/" + choices.size() + ')');
        uniqueChoice.setMessage(name);
        uniqueChoice.setTooltip(Tooltip.create(name.copy()
                .append(Component.literal(" — take the book from the output slot"))));
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        uniqueUpdate();
    }
}
