/*
 * Holds resource keys for three mod enchantments, a test for whether an item carries one of them,
 * and an interface that gives a player a feast flag through a getter and a setter.
 */
package com.example;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;

public final class RareEnchantments {
    public static final ResourceKey<Enchantment> FEAST = key("eternal_feast"), SHULKER = key("endless_shulker"), RIFT = key("rift_strike");
    private static ResourceKey<Enchantment> key(String name) { return ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse("uniqueenchants:" + name)); }
    /**
     * Enchanted books always give false, so only an item that itself carries the enchantment
     * counts.
     */
    public static boolean has(ItemStack stack, ResourceKey<Enchantment> key) { return !stack.is(Items.ENCHANTED_BOOK) && stack.getEnchantments().keySet().stream().anyMatch(entry -> entry.is(key)); }
    public interface FeastPlayer { boolean uniqueenchants$feast(); void uniqueenchants$feast(boolean active); }
}
