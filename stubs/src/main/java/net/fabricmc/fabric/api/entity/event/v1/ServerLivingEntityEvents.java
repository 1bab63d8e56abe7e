// Stand-in for Fabric API (ServerLivingEntityEvents), not the real library code.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public final class ServerLivingEntityEvents {
    /** False from any listener cancels the damage. */
    public static final Event<AllowDamage> ALLOW_DAMAGE = Event.create(l -> (e, s, a) -> { for (AllowDamage x : l) if (!x.allowDamage(e, s, a)) return false; return true; });
    public static final Event<AfterDamage> AFTER_DAMAGE = Event.create(l -> (e, s, b, t, bl) -> l.forEach(x -> x.afterDamage(e, s, b, t, bl)));
    public static final Event<AfterDeath> AFTER_DEATH = Event.create(l -> (e, s) -> l.forEach(x -> x.afterDeath(e, s)));
    @FunctionalInterface public interface AllowDamage { boolean allowDamage(LivingEntity entity, DamageSource source, float amount); }
    @FunctionalInterface public interface AfterDamage { void afterDamage(LivingEntity entity, DamageSource source, float baseDamageTaken, float damageTaken, boolean blocked); }
    @FunctionalInterface public interface AfterDeath { void afterDeath(LivingEntity entity, DamageSource damageSource); }
}
