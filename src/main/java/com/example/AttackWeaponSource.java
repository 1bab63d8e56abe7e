package com.example;

import net.minecraft.world.item.ItemStack;

/** A damage source whose weapon is set explicitly (DamageSourceMixin); getWeaponItem() then returns it. */
public interface AttackWeaponSource { void uniqueenchantsWeapon(ItemStack weapon); }
