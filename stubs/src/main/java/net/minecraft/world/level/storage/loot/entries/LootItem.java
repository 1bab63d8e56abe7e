// Stand-in for Minecraft 26.1 (LootItem: an item entry with weight and functions), not the real game code.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public record LootItem(Item item, int weight, List<Holder<LootItemFunction>> functions) {
    public ItemStack create(RandomSource random) {
        ItemStack stack = new ItemStack(item);
        for (Holder<LootItemFunction> function : functions) stack = function.value().apply(stack, random);
        return stack;
    }
    public static Builder lootTableItem(ItemLike item) { return new Builder(item.asItem()); }
    public static class Builder {
        private final Item item;
        private int weight = 1;
        private final List<Holder<LootItemFunction>> functions = new ArrayList<>();
        Builder(Item item) { this.item = item; }
        public Builder setWeight(int weight) { this.weight = weight; return this; }
        public Builder apply(Holder<LootItemFunction> function) { functions.add(function); return this; }
        public LootItem build() { return new LootItem(item, weight, List.copyOf(functions)); }
    }
}
