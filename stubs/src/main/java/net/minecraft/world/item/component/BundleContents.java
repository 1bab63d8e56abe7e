// Stand-in for Minecraft 26.1 (BundleContents component), not the real game code.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;

/** Non-empty stacks held by a bundle, newest first. */
public final class BundleContents {
    public static final BundleContents EMPTY = new BundleContents(List.of());
    private final List<ItemStack> items;

    public BundleContents(List<ItemStack> items) { this.items = items.stream().filter(s -> !s.isEmpty()).map(ItemStack::copy).toList(); }

    public Stream<ItemStack> itemCopies() { return items.stream().map(ItemStack::copy); }
    public BundleContents copyWithContents(Stream<ItemStack> contents) { return new BundleContents(contents.toList()); }
    public int size() { return items.size(); }
    public boolean isEmpty() { return items.isEmpty(); }

    @Override public boolean equals(Object o) { return o == this || o instanceof BundleContents b && ItemStack.listMatches(items, b.items); }
    @Override public int hashCode() { return ItemStack.hashStackList(items); }
}
