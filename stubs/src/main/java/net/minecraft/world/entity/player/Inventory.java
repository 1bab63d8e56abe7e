// Stand-in for Minecraft 26.1 (player Inventory: 36 slots, armor 36..39 feet..head, offhand 40), not the real game code.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36, SELECTION_SIZE = 9, SLOT_OFFHAND = 40;
    public final Player player;
    private final ItemStack[] items = new ItemStack[41];
    public int selected;
    private int timesChanged;

    public Inventory(Player player) { this.player = player; Arrays.fill(items, ItemStack.EMPTY); }

    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < SELECTION_SIZE; }
    public static int slotOf(EquipmentSlot slot) {
        return switch (slot) { case MAINHAND -> -1; case OFFHAND -> SLOT_OFFHAND; case FEET -> 36; case LEGS -> 37; case CHEST -> 38; case HEAD -> 39; default -> -2; };
    }
    public int getSelectedSlot() { return selected; }
    public void setSelectedSlot(int slot) { if (isHotbarSlot(slot)) selected = slot; }
    public ItemStack getSelectedItem() { return items[selected]; }
    public ItemStack setSelectedItem(ItemStack stack) { ItemStack old = items[selected]; items[selected] = stack; return old; }

    @Override public int getContainerSize() { return items.length; }
    @Override public ItemStack getItem(int slot) { return slot >= 0 && slot < items.length ? items[slot] : ItemStack.EMPTY; }
    @Override public void setItem(int slot, ItemStack stack) { if (slot >= 0 && slot < items.length) items[slot] = stack; }
    @Override public void setChanged() { timesChanged++; }
    public int getTimesChanged() { return timesChanged; }
    @Override public boolean stillValid(Player p) { return p == player && player.isAlive(); }

    public int getFreeSlot() { for (int i = 0; i < INVENTORY_SIZE; i++) if (items[i].isEmpty()) return i; return -1; }
    public int findSlotMatchingItem(ItemStack stack) {
        for (int i = 0; i < INVENTORY_SIZE; i++) if (!items[i].isEmpty() && ItemStack.isSameItemSameComponents(stack, items[i])) return i;
        return -1;
    }
    public boolean contains(ItemStack stack) { for (ItemStack s : items) if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) return true; return false; }

    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        int before;
        do {
            before = stack.getCount();
            int slot = mergeSlot(stack);
            if (slot >= 0) {
                ItemStack into = items[slot];
                int moved = Math.min(stack.getCount(), Math.min(into.getMaxStackSize(), getMaxStackSize()) - into.getCount());
                if (moved > 0) { into.grow(moved); stack.shrink(moved); }
            } else {
                int free = getFreeSlot();
                if (free < 0) break;
                items[free] = stack.copy();
                stack.setCount(0);
            }
        } while (!stack.isEmpty() && stack.getCount() < before);
        setChanged();
        return stack.isEmpty();
    }
    private int mergeSlot(ItemStack stack) {
        if (fits(items[selected], stack)) return selected;
        if (fits(items[SLOT_OFFHAND], stack)) return SLOT_OFFHAND;
        for (int i = 0; i < INVENTORY_SIZE; i++) if (fits(items[i], stack)) return i;
        return -1;
    }
    private boolean fits(ItemStack into, ItemStack stack) {
        return !into.isEmpty() && ItemStack.isSameItemSameComponents(into, stack) && into.isStackable() && into.getCount() < Math.min(into.getMaxStackSize(), getMaxStackSize());
    }
    public void placeItemBackInInventory(ItemStack stack) {
        if (!add(stack) && !stack.isEmpty()) player.drop(stack, false, false);
    }
    public void removeItem(ItemStack stack) { for (int i = 0; i < items.length; i++) if (items[i] == stack) { items[i] = ItemStack.EMPTY; return; } }
    public void replaceWith(Inventory other) {
        for (int i = 0; i < items.length; i++) items[i] = other.getItem(i);
        selected = other.selected;
    }
    public void dropAll() {
        for (int i = 0; i < items.length; i++) if (!items[i].isEmpty()) { player.drop(items[i], true, false); items[i] = ItemStack.EMPTY; }
    }
    @Override public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
}
