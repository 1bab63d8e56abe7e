// Stand-in for Minecraft 26.1 (SetEnchantmentsFunction: fixed enchantments and levels), not the real game code.
package net.minecraft.world.level.storage.loot.functions;

import java.util.*;
import java.util.function.ToIntFunction;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public record SetEnchantmentsFunction(Map<Holder<Enchantment>, ToIntFunction<RandomSource>> enchantments) implements LootItemFunction {
    @Override public ItemStack apply(ItemStack stack, RandomSource random) {
        for (var entry : enchantments.entrySet()) stack = LootItemFunction.enchant(stack, entry.getKey(), entry.getValue().applyAsInt(random));
        return stack;
    }
    public static class Builder {
        private final Map<Holder<Enchantment>, ToIntFunction<RandomSource>> enchantments = new LinkedHashMap<>();
        public Builder withEnchantment(Holder<Enchantment> enchantment, ToIntFunction<RandomSource> level) { enchantments.put(enchantment, level); return this; }
        public SetEnchantmentsFunction build() { return new SetEnchantmentsFunction(enchantments); }
    }
}
