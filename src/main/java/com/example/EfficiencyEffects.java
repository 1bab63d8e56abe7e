package com.example;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/** Efficiency on any item: faster mining (PlayerMixin), a shorter attack delay and shorter item cooldowns. */
public final class EfficiencyEffects {
    public interface CooldownOwner { void uniqueenchants$setOwner(Player player); }

    public static int level(ItemStack stack, Player player) { return level(OffhandSupport.effective(stack, player), "minecraft:efficiency"); }

    // Shortened like the attack delay in PlayerMixin: divided by 1 + 0.2 per level, at least one tick.
    public static int cooldown(int ticks, ItemStack stack, Player player) {
        int level = ticks > 0 ? level(stack, player) : 0;
        return level <= 0 ? ticks : Math.max(1, Math.round(ticks / (1f + .2f * level)));
    }

    /** Level of the enchantment with this id on the stack (stored enchantments for books), 0 when absent. */
    static int level(ItemStack stack, String id) {
        var enchantments = EnchantmentHelper.getEnchantmentsForCrafting(stack);
        for (var enchantment : enchantments.keySet()) if (UniqueEnchants.key(enchantment).equals(id)) return enchantments.getLevel(enchantment);
        return 0;
    }
}
