// Stand-in for Minecraft 26.1 (MaceItem), not the real game code.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * Models smash damage only; the game's mace also knocks back nearby entities after a smash.
 */
public class MaceItem extends Item {
    public MaceItem(Properties p) { super(p); }

    public static boolean canSmashAttack(LivingEntity a) { return a.fallDistance > 1.5 && !a.isFallFlying(); }
    @Override public float getAttackDamageBonus(Entity t, float d, DamageSource s) {
        if (!(s.getDirectEntity() instanceof LivingEntity a && canSmashAttack(a) && a.level() instanceof ServerLevel l)) return 0;
        double f = a.fallDistance;
        return (float) ((f <= 3 ? 4 * f : f <= 8 ? 12 + 2 * (f - 3) : 22 + f - 8) + EnchantmentHelper.modifyFallBasedDamage(l, a.getWeaponItem(), t, s, 0) * f);
    }
    @Override public DamageSource getDamageSource(LivingEntity a) { return canSmashAttack(a) ? a.damageSources().maceSmash(a) : null; }
}
