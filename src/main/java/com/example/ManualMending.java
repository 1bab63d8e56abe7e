package com.example;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Mending by holding use: spends the player's XP to repair the held item. */
public final class ManualMending {
  public static boolean eligible(ItemStack stack) {
    return stack.isDamaged() && ItemActions.has(stack, "mending") && ItemActions.mode(stack).equals("normal");
  }

  public static boolean hasXp(Player p) {
    return p.experienceLevel > 0 || Math.round(p.experienceProgress * p.getXpNeededForNextLevel()) > 0;
  }

  public static void tick(ItemStack stack, LivingEntity user, int remaining) {
    if (!(user instanceof Player p) || p.level().isClientSide()) return;
    if (!eligible(stack) || !hasXp(p)) { p.stopUsingItem(); return; }
    // One XP point every fourth tick of use.
    if ((72000 - remaining) % 4 != 0) return;
    p.giveExperiencePoints(-1);
    // Each XP point repairs two durability points.
    stack.setDamageValue(Math.max(0, stack.getDamageValue() - 2));
    if (!stack.isDamaged() || !hasXp(p)) p.stopUsingItem();
  }
}
