package com.example;

import net.minecraft.world.item.ItemStack;

/** A primed TNT charge fired by the Orbital Sword, carrying the sword it explodes with (OrbitalChargeMixin). */
public interface OrbitalCharge {
    ItemStack uniqueenchantsOrbitalWeapon();
    void uniqueenchantsOrbitalWeapon(ItemStack weapon);
}
