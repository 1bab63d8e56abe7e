package com.example;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A consumable with Infinity is not used up; it goes on an item cooldown instead. */
public final class InfinityCooldown {
    public static boolean infinite(Player player, ItemStack stack) {
        return stack.has(DataComponents.CONSUMABLE) && ItemActions.has(OffhandSupport.effective(stack, player), "infinity");
    }

    // The cooldown lasts as long as consuming the item takes (its use duration), or 20 ticks when it has none
    // (or an endless one from an item action mode). Efficiency shortens it like any item cooldown.
    public static void start(Player player, ItemStack stack) {
        int ticks = stack.getUseDuration(player);
        player.getCooldowns().addCooldown(stack, ticks <= 0 || ticks >= 72_000 ? 20 : ticks);
    }

    public static boolean blocked(Player player, ItemStack stack) { return infinite(player, stack) && player.getCooldowns().isOnCooldown(stack); }
}
