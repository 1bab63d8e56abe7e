package com.example;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/** The main-hand item as it acts with the offhand's help: an enchanted offhand item or book lends its enchantments. */
public final class OffhandSupport {
    public static ItemStack effective(ItemStack stack, Player player) {
        if (player == null || stack.isEmpty() || stack != player.getMainHandItem()) return stack;
        ItemEnchantments lent = EnchantmentHelper.getEnchantmentsForCrafting(player.getOffhandItem());
        if (lent.isEmpty()) return stack;
        ItemStack view = stack.copy();
        // Each enchantment acts at the higher of the two levels.
        EnchantmentHelper.updateEnchantments(view, own -> lent.keySet().forEach(e -> own.set(e, Math.max(own.getLevel(e), lent.getLevel(e)))));
        return view;
    }
}
