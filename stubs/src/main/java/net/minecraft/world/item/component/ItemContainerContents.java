// Stand-in for Minecraft 26.1 (ItemContainerContents component: shulker box contents), not the real game code.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;

/** Slot-ordered copies of up to 256 stacks (empty slots kept, trailing empties dropped). */
public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) { this.items = items; }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        int last = items.size() - 1;
        while (last >= 0 && items.get(last).isEmpty()) last--;
        List<ItemStack> copy = new ArrayList<>();
        for (int i = 0; i <= last; i++) copy.add(items.get(i).copy());
        return copy.isEmpty() ? EMPTY : new ItemContainerContents(List.copyOf(copy));
    }
    public Stream<ItemStack> itemCopies() { return items.stream().map(ItemStack::copy); }
    public Stream<ItemStack> nonEmptyItemCopies() { return itemCopies().filter(s -> !s.isEmpty()); }
    public ItemContainerContents copyWithContents(Stream<ItemStack> contents) { return fromItems(contents.toList()); }
    public void copyInto(List<ItemStack> target) {
        for (int i = 0; i < target.size(); i++) target.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
    }
    public int size() { return items.size(); }

    @Override public boolean equals(Object o) { return o == this || o instanceof ItemContainerContents c && ItemStack.listMatches(items, c.items); }
    @Override public int hashCode() { return ItemStack.hashStackList(items); }
}
