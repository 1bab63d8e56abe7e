// Stand-in for Minecraft 26.1 (InventoryMenu: the player's own screen with the 2x2 crafting grid), not the real game code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public static final int RESULT_SLOT = 0, CRAFT_SLOT_START = 1, ARMOR_SLOT_START = 5, INV_SLOT_START = 9, USE_ROW_SLOT_START = 36, SHIELD_SLOT = 45;
    private final SimpleContainer craftSlots = new SimpleContainer(4);
    private final ResultContainer resultSlots = new ResultContainer();
    public final boolean active;
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.active = active; this.owner = owner;
        addSlot(new ResultSlot(owner, craftSlots, resultSlots, 0, 154, 28));
        for (int row = 0; row < 2; row++) for (int col = 0; col < 2; col++) addSlot(new Slot(craftSlots, col + row * 2, 98 + col * 18, 18 + row * 18));
        for (int i = 0; i < 4; i++) addSlot(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        addStandardInventorySlots(inventory, 8, 84);
        addSlot(new Slot(inventory, 40, 77, 62));
        craftSlots.addListener(this::slotsChanged);
    }

    @Override public void slotsChanged(Container container) { CraftingMenu.updateResult(craftSlots, 2, resultSlots); broadcastChanges(); }
    @Override public ItemStack quickMoveStack(Player player, int index) { return CraftingMenu.quickMove(this, player, index, INV_SLOT_START, USE_ROW_SLOT_START, SHIELD_SLOT, 0, 0); }
    @Override public boolean stillValid(Player player) { return true; }
    @Override public void removed(Player player) { super.removed(player); resultSlots.clearContent(); if (!player.level().isClientSide()) clearContainer(player, craftSlots); }
}
