// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public interface ServerLivingEntityEvents {
    Event<AllowDamage> ALLOW_DAMAGE = new Event<>(AllowDamage.class);
    Event<AfterDamage> AFTER_DAMAGE = new Event<>(AfterDamage.class);
    Event<AfterDeath> AFTER_DEATH = new Event<>(AfterDeath.class);
    interface AllowDamage { boolean allowDamage(LivingEntity entity, DamageSource source, float amount); }
    interface AfterDamage { void afterDamage(LivingEntity entity, DamageSource source, float baseDamageTaken, float damageTaken, boolean blocked); }
    interface AfterDeath { void afterDeath(LivingEntity entity, DamageSource damageSource); }
}
