// Stand-in for Minecraft 26.1 (BundleContents), not the real game code.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public record BundleContents(ListTag saved) {
    public static final BundleContents EMPTY = new BundleContents(new ListTag());

    public Stream<ItemStack> itemCopies() { return saved.stream().map(t -> ItemStack.parse((CompoundTag) t)); }
    public BundleContents(List<ItemStack> items) { this(ItemContainerContents.tags(items.stream().filter(s -> !s.isEmpty()))); }
    public BundleContents copyWithContents(Stream<ItemStack> s) { return new BundleContents(s.toList()); }
}
