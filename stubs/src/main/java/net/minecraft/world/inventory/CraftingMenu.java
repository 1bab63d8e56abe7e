// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class CraftingMenu extends AbstractContainerMenu {
    private final SimpleContainer craftSlots = new SimpleContainer(9);
    private final Container resultSlots = new ResultContainer(ItemStack.EMPTY);
    private final ContainerLevelAccess access;

    public CraftingMenu(int containerId, Inventory inventory) { this(containerId, inventory, ContainerLevelAccess.NULL); }
    public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.CRAFTING, containerId);
        this.access = access;
        addGrid(this, craftSlots, resultSlots);
        addInventorySlots(inventory);
    }
    static void addGrid(AbstractContainerMenu menu, SimpleContainer grid, Container result) {
        menu.addSlot(new Slot(result, 0, 0, 0) {
            public boolean mayPlace(ItemStack stack) { return false; }
            public void onTake(Player player, ItemStack stack) { stack.onCraftedBy(player, stack.getCount()); for (int i = 0; i < grid.getContainerSize(); i++) grid.removeItem(i, 1); }
        });
        for (int i = 0; i < grid.getContainerSize(); i++) menu.addSlot(new Slot(grid, i, 0, 0));
        grid.addListener(menu::slotsChanged);
    }
    static void craft(SimpleContainer grid, Container result) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < grid.getContainerSize(); i++) items.add(grid.getItem(i));
        int size = (int) Math.sqrt(items.size());
        result.setItem(0, net.minecraft.world.item.crafting.CraftingRecipes.assemble(size, size, items));
    }
    static ItemStack quickMove(AbstractContainerMenu menu, Player player, int index, int inventory, boolean grid) {
        int hotbar = inventory + 27, end = inventory + 36;
        return menu.quickMove(player, index, s -> index < inventory ? menu.moveItemStackTo(s, inventory, end, index == 0)
            : grid && menu.moveItemStackTo(s, 1, inventory, false) || menu.moveItemStackTo(s, index < hotbar ? hotbar : inventory, index < hotbar ? end : hotbar, false));
    }
    public void slotsChanged(Container container) { craft(craftSlots, resultSlots); }
    public ItemStack quickMoveStack(Player player, int index) { return quickMove(this, player, index, 10, true); }
    public void removed(Player player) { super.removed(player); access.execute((level, pos) -> clearContainer(player, craftSlots)); }
}
