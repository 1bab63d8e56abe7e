// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    private final SimpleContainer craftSlots = new SimpleContainer(4);
    private final Container resultSlots = new ResultContainer(ItemStack.EMPTY);

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        CraftingMenu.addGrid(this, craftSlots, resultSlots);
        for (int i = 39; i > 35; i--) addSlot(new Slot(inventory, i, 0, 0));
        addInventorySlots(inventory);
        addSlot(new Slot(inventory, 40, 0, 0));
    }
    public void slotsChanged(Container container) { CraftingMenu.craft(craftSlots, resultSlots); }
    public ItemStack quickMoveStack(Player player, int index) { return CraftingMenu.quickMove(this, player, index, 9, false); }
    public void removed(Player player) { super.removed(player); resultSlots.clearContent(); clearContainer(player, craftSlots); }
}
