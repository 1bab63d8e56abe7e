// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.containerId = containerId; }
    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    protected DataSlot addDataSlot(DataSlot slot) { return slot; }
    protected void addInventorySlots(Container inventory) { for (int i = 0; i < 36; i++) addSlot(new Slot(inventory, (i + 9) % 36, 0, 0)); }
    public Slot getSlot(int index) { return slots.get(index); }
    public boolean clickMenuButton(Player player, int id) { return false; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public boolean stillValid(Player player) { return true; }
    public void broadcastChanges() {}
    public void slotsChanged(Container container) { broadcastChanges(); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
    public void removed(Player player) { clearContainer(player, new ResultContainer(carried)); carried = ItemStack.EMPTY; }
    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) if (!container.getItem(i).isEmpty()) player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(i));
    }
    protected ItemStack quickMove(Player player, int index, Predicate<ItemStack> move) {
        Slot slot = slots.get(index);
        ItemStack stack = slot.getItem(), before = stack.copy();
        if (stack.isEmpty() || !move.test(stack)) return ItemStack.EMPTY;
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        slot.onTake(player, before);
        return before;
    }
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean backwards) {
        int count = stack.getCount();
        for (int pass = 0; pass < 2; pass++) for (int k = start; k < end && !stack.isEmpty(); k++) {
            Slot slot = slots.get(backwards ? end - 1 - k + start : k);
            ItemStack in = slot.getItem();
            int n = Math.min(stack.getCount(), slot.getMaxStackSize(stack) - in.getCount());
            if (n > 0 && pass == 0 && !in.isEmpty() && stack.isStackable() && ItemStack.isSameItemSameComponents(stack, in)) { in.grow(n); stack.shrink(n); slot.setChanged(); }
            if (n > 0 && pass == 1 && in.isEmpty() && slot.mayPlace(stack)) slot.set(stack.split(n));
        }
        return stack.getCount() != count;
    }
    public void clicked(int slotId, int button, ClickType type, Player player) {
        Slot slot = slots.get(slotId);
        ItemStack in = slot.getItem();
        if (type == ClickType.QUICK_MOVE) for (var moved = quickMoveStack(player, slotId); !moved.isEmpty() && slot.getItem().is(moved.getItem()); moved = quickMoveStack(player, slotId)) {}
        else if (carried.isEmpty()) { if (!in.isEmpty() && slot.mayPickup(player)) slot.onTake(player, carried = slot.remove(button == 0 ? in.getCount() : (in.getCount() + 1) / 2)); }
        else if (!slot.mayPlace(carried)) return;
        else if (in.isEmpty()) slot.set(carried.split(Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried))));
        else if (!ItemStack.isSameItemSameComponents(in, carried)) { if (slot.mayPickup(player)) { slot.set(carried); carried = in; } }
        else { int n = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried) - in.getCount()); in.grow(n); carried.shrink(n); slot.set(in); }
        broadcastChanges();
    }

    protected static class ResultContainer extends SimpleContainer {
        ResultContainer(ItemStack stack) { super(1); setItem(0, stack); }
        public ItemStack getItem(int slot) { return super.getItem(0); }
        public void setItem(int slot, ItemStack stack) { super.setItem(0, stack); }
    }
}
