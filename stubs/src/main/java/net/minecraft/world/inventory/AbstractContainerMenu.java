// Stand-in for Minecraft 26.1 (AbstractContainerMenu: slots, carried stack, clicks and shift-moves), not the real game code.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

    public MenuType<?> getType() { return menuType; }
    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    protected DataSlot addDataSlot(DataSlot slot) { dataSlots.add(slot); return slot; }
    /** Main inventory rows (inventory 9..35) then the hotbar (0..8). */
    protected void addStandardInventorySlots(Container inventory, int left, int top) {
        for (int row = 0; row < 3; row++) for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col + row * 9 + 9, left + col * 18, top + row * 18));
        for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col, left + col * 18, top + 58));
    }
    public Slot getSlot(int index) { return slots.get(index); }
    public boolean clickMenuButton(Player player, int id) { return false; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    public void broadcastChanges() {}
    public void slotsChanged(Container container) { broadcastChanges(); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }

    /** Closing: the carried stack goes back to the player. */
    public void removed(Player player) {
        if (!carried.isEmpty()) { player.getInventory().placeItemBackInInventory(carried); carried = ItemStack.EMPTY; }
    }
    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) { ItemStack stack = container.removeItemNoUpdate(i); if (!stack.isEmpty()) player.getInventory().placeItemBackInInventory(stack); }
    }

    /** Merges into matching stacks first, then the first empty slot that accepts it; true when anything moved. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean backwards) {
        boolean moved = false;
        if (stack.isStackable()) for (int i = backwards ? end - 1 : start; !stack.isEmpty() && (backwards ? i >= start : i < end); i += backwards ? -1 : 1) {
            Slot slot = slots.get(i); ItemStack target = slot.getItem();
            if (target.isEmpty() || !ItemStack.isSameItemSameComponents(stack, target)) continue;
            int total = target.getCount() + stack.getCount(), max = slot.getMaxStackSize(target);
            if (total <= max) { stack.setCount(0); target.setCount(total); slot.setChanged(); moved = true; }
            else if (target.getCount() < max) { stack.shrink(max - target.getCount()); target.setCount(max); slot.setChanged(); moved = true; }
        }
        if (!stack.isEmpty()) for (int i = backwards ? end - 1 : start; backwards ? i >= start : i < end; i += backwards ? -1 : 1) {
            Slot slot = slots.get(i);
            if (slot.getItem().isEmpty() && slot.mayPlace(stack)) { slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack)))); slot.setChanged(); moved = true; break; }
        }
        return moved;
    }

    /** A click on a slot as the client sends it (PICKUP: button 0 whole stack / 1 half; QUICK_MOVE: shift-click). */
    public void clicked(int slotId, int button, ClickType type, Player player) {
        if (type == ClickType.QUICK_MOVE) {
            Slot slot = slots.get(slotId);
            for (ItemStack moved = quickMoveStack(player, slotId); !moved.isEmpty() && slot.hasItem() && slot.getItem().getItem() == moved.getItem(); moved = quickMoveStack(player, slotId)) {}
        } else if (type == ClickType.PICKUP) {
            if (slotId < 0) { if (!carried.isEmpty()) { player.drop(button == 0 ? carried : carried.split(1), true, false); if (button == 0) carried = ItemStack.EMPTY; } return; }
            Slot slot = slots.get(slotId); ItemStack inSlot = slot.getItem();
            if (inSlot.isEmpty()) { if (!carried.isEmpty() && slot.mayPlace(carried)) setCarried(slot.safeInsert(carried, button == 0 ? carried.getCount() : 1)); }
            else if (slot.mayPickup(player)) {
                if (carried.isEmpty()) slot.tryRemove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2, Integer.MAX_VALUE, player).ifPresent(taken -> { setCarried(taken); slot.onTake(player, taken); });
                else if (slot.mayPlace(carried)) {
                    if (ItemStack.isSameItemSameComponents(inSlot, carried)) setCarried(slot.safeInsert(carried, button == 0 ? carried.getCount() : 1));
                    else if (carried.getCount() <= slot.getMaxStackSize(carried)) { ItemStack held = carried; setCarried(inSlot); slot.setByPlayer(held); }
                } else if (ItemStack.isSameItemSameComponents(inSlot, carried)) slot.tryRemove(inSlot.getCount(), carried.getMaxStackSize() - carried.getCount(), player).ifPresent(taken -> { carried.grow(taken.getCount()); slot.onTake(player, taken); });
            }
            slot.setChanged();
        }
        broadcastChanges();
    }
}
