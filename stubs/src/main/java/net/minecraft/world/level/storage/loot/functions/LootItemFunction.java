// Stand-in for Minecraft 26.1 (LootItemFunction), not the real game code.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;

public interface LootItemFunction {
    ItemStack apply(ItemStack stack, RandomSource random);
    static ItemStack enchant(ItemStack stack, Holder<Enchantment> enchantment, int level) {
        ItemStack result = stack.is(Items.BOOK) ? stack.transmuteCopy(Items.ENCHANTED_BOOK) : stack;
        EnchantmentHelper.updateEnchantments(result, mutable -> mutable.set(enchantment, level));
        return result;
    }
}
