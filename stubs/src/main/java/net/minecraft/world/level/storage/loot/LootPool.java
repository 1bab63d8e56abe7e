// Stand-in for Minecraft 26.1 (LootPool: weighted entries rolled a number of times), not the real game code.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;

public record LootPool(List<LootItem> entries, int rolls) {
    public void addRandomItems(List<ItemStack> out, RandomSource random) {
        int total = entries.stream().mapToInt(LootItem::weight).sum();
        for (int roll = 0; roll < rolls && total > 0; roll++) {
            int pick = random.nextInt(total);
            for (LootItem entry : entries) if ((pick -= entry.weight()) < 0) { ItemStack stack = entry.create(random); if (!stack.isEmpty()) out.add(stack); break; }
        }
    }
    public static Builder lootPool() { return new Builder(); }
    public static class Builder {
        private final List<LootItem> entries = new ArrayList<>();
        private int rolls = 1;
        public Builder setRolls(int rolls) { this.rolls = rolls; return this; }
        public Builder add(LootItem.Builder entry) { entries.add(entry.build()); return this; }
        public LootPool build() { return new LootPool(List.copyOf(entries), rolls); }
    }
}
