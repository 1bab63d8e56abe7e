package com.example;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class CombatEffects {
    /** A melee hit with a Flame weapon sets the target on fire for 5 seconds, as a Flame arrow does. */
    public static void flame(Player player, Entity target, ItemStack weapon) {
        if (!player.level().isClientSide() && ItemActions.has(OffhandSupport.effective(weapon, player), "flame")) target.igniteForSeconds(5f);
    }
}
