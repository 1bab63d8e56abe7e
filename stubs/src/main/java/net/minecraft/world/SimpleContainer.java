// Stand-in for Minecraft 26.1 (SimpleContainer), not the real game code.
package net.minecraft.world;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;
    private final List<Consumer<Container>> listeners = new ArrayList<>();
    public SimpleContainer(int size) { items = Arrays.asList(Collections.nCopies(size, ItemStack.EMPTY).toArray(ItemStack[]::new)); }
    public void addListener(Consumer<Container> listener) { listeners.add(listener); }
    @Override public int getContainerSize() { return items.size(); }
    @Override public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }
    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); setChanged(); }
    @Override public void setChanged() { listeners.forEach(l -> l.accept(this)); }
}
