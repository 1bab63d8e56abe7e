/*
 * Answers whether a stack carries Protected Gear, looked up by the enchantment's id string.
 */
package com.example;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/** Items with Protected Gear take no durability damage. */
public final class ProtectedGear {
    public static final ResourceKey<Enchantment> KEY = ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse("uniqueenchants:protected_gear"));

    /**
     * Checks the stack as OffhandSupport.effective presents it, so for the main-hand item an
     * enchanted offhand item can supply the enchantment.
     */
    public static boolean protects(ItemStack stack, Player player) { return EfficiencyEffects.level(OffhandSupport.effective(stack, player), KEY.identifier().toString()) > 0; }
}
