// Stand-in for Minecraft 26.1 (MaceItem), not the real game code.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/** Smash attack after falling more than 1.5 blocks: 4/block up to 3, 2/block up to 8, then 1/block, plus Density. */
public class MaceItem extends Item {
    public MaceItem(Properties properties) { super(properties); }

    public static boolean canSmashAttack(LivingEntity attacker) { return attacker.fallDistance > 1.5 && !attacker.isFallFlying(); }

    @Override public float getAttackDamageBonus(Entity target, float damage, DamageSource source) {
        if (!(source.getDirectEntity() instanceof LivingEntity attacker) || !canSmashAttack(attacker)) return 0.0F;
        double fall = attacker.fallDistance;
        float bonus = (float) (fall <= 3 ? 4 * fall : fall <= 8 ? 12 + 2 * (fall - 3) : 22 + fall - 8);
        return attacker.level() instanceof ServerLevel level
            ? bonus + EnchantmentHelper.modifyFallBasedDamage(level, attacker.getWeaponItem(), target, source, 0.0F) * (float) fall : bonus;
    }
    @Override public DamageSource getDamageSource(LivingEntity attacker) {
        return canSmashAttack(attacker) ? attacker.damageSources().maceSmash(attacker) : null;
    }
}
