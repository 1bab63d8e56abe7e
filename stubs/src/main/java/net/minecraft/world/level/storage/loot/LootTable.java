// Stand-in for Minecraft 26.1 (LootTable: pools rolled into item stacks), not the real game code.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public record LootTable(List<LootPool> pools) {
    public static final LootTable EMPTY = new LootTable(List.of());
    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> result = new ArrayList<>();
        for (LootPool pool : pools) pool.addRandomItems(result, random);
        return result;
    }
    public static Builder lootTable() { return new Builder(); }
    public static class Builder {
        public final List<LootPool> pools = new ArrayList<>();
        public Builder withPool(LootPool.Builder pool) { pools.add(pool.build()); return this; }
        public LootTable build() { return new LootTable(List.copyOf(pools)); }
    }
}
