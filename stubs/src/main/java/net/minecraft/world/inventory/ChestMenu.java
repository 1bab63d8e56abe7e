// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    public ChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
        super(type, containerId);
        (this.container = container).startOpen(inventory.player);
        for (int i = 0; i < rows * 9; i++) addSlot(new Slot(container, i, 0, 0));
        addInventorySlots(inventory);
    }
    public static ChestMenu threeRows(int id, Inventory inventory, Container container) { return new ChestMenu(MenuType.GENERIC_9x3, id, inventory, container, 3); }
    public Container getContainer() { return container; }
    public boolean stillValid(Player player) { return container.stillValid(player); }
    public ItemStack quickMoveStack(Player player, int index) { int n = slots.size() - 36; return quickMove(player, index, s -> index < n ? moveItemStackTo(s, n, n + 36, true) : moveItemStackTo(s, 0, n, false)); }
    public void removed(Player player) { super.removed(player); container.stopOpen(player); }
}
