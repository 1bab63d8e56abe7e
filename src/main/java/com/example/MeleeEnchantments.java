package com.example;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/** Sweeping Edge on any weapon and projectile-only enchantment effects on melee hits. */
public final class MeleeEnchantments {
    /** A spear stab in progress: the target's health before it and the scaled damage, for a sweep after it. */
    public record SweepStab(Entity target, ItemStack weapon, float health, float damage, float scale, boolean allowed) {}

    /** The vanilla sweep around the target, with the damage ratio of the weapon's Sweeping Edge (level / (level + 1)). */
    public static void sweep(Player player, Entity target, ItemStack weapon, float baseDamage, DamageSource source, float scale) {
        if (!(player.level() instanceof ServerLevel level)) return;
        int sweeping = EfficiencyEffects.level(weapon, "minecraft:sweeping_edge");
        float damage = 1f + sweeping / (sweeping + 1f) * baseDamage;
        double yaw = Math.toRadians(player.getYRot());
        for (LivingEntity near : level.getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(1, .25, 1),
                e -> e != player && e != target && !player.isAlliedTo(e) && player.distanceToSqr(e) < 9)) {
            near.knockback(.4f, Math.sin(yaw), -Math.cos(yaw));
            near.hurtServer(level, source, EnchantmentHelper.modifyDamage(level, weapon, near, source, damage) * scale);
            EnchantmentHelper.doPostAttackEffects(level, near, source);
        }
        double x = -Math.sin(yaw), z = Math.cos(yaw);
        level.sendParticles(ParticleTypes.SWEEP_ATTACK, player.getX() + x, player.getY(0.5), player.getZ() + z, 0, x, 0, z, 0);
    }

    /** Punch, which vanilla gives to arrows only, knocks a melee target back further (0.6 blocks/tick per level, as for arrows). */
    public static void afterHit(Player player, Entity target, ItemStack weapon) {
        int punch = EfficiencyEffects.level(OffhandSupport.effective(weapon, player), "minecraft:punch");
        if (punch <= 0 || player.level().isClientSide() || !(target instanceof LivingEntity living)) return;
        double resist = Math.max(0, 1 - living.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE)), yaw = Math.toRadians(player.getYRot());
        double strength = punch * .6 * resist;
        if (strength <= 0) return;
        living.push(-Math.sin(yaw) * strength, .1, Math.cos(yaw) * strength);
        living.hurtMarked = true;
    }
}
