// Stand-in for Minecraft 26.1 (EnchantRandomlyFunction: a random one of the options at a random level), not the real game code.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.HolderSet;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public record EnchantRandomlyFunction(HolderSet<Enchantment> options) implements LootItemFunction {
    @Override public ItemStack apply(ItemStack stack, RandomSource random) {
        if (options.size() == 0) return stack;
        var enchantment = options.get(random.nextInt(options.size()));
        return LootItemFunction.enchant(stack, enchantment, 1 + random.nextInt(Math.max(1, enchantment.value().getMaxLevel())));
    }
    public static Builder randomEnchantment() { return new Builder(); }
    public static class Builder {
        private HolderSet<Enchantment> options;
        public Builder withOneOf(HolderSet<Enchantment> options) { this.options = options; return this; }
        public EnchantRandomlyFunction build() { return new EnchantRandomlyFunction(options); }
    }
}
