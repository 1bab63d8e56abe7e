// Stand-in for Minecraft 26.1 (ItemContainerContents), not the real game code.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public record ItemContainerContents(ListTag saved) {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(new ListTag());

    /**
     * Keeps trailing empty stacks, which the game drops when it builds contents from a list.
     */
    public static ItemContainerContents fromItems(List<ItemStack> items) { return new ItemContainerContents(tags(items.stream())); }
    static ListTag tags(Stream<ItemStack> s) { var l = new ListTag(); s.forEach(x -> l.add(x.save())); return l; }
    public Stream<ItemStack> itemCopies() { return saved.stream().map(t -> ItemStack.parse((CompoundTag) t)); }
    public ItemContainerContents copyWithContents(Stream<ItemStack> s) { return fromItems(s.toList()); }
    public void copyInto(List<ItemStack> to) { var l = itemCopies().toList(); for (int i = 0; i < to.size(); i++) to.set(i, i < l.size() ? l.get(i) : ItemStack.EMPTY); }
}
