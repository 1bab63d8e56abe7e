// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.entity.event.v1;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
public interface ServerLivingEntityEvents {
    Event<AllowDamage> ALLOW_DAMAGE = new Event<>(AllowDamage.class);
    Event<AfterDamage> AFTER_DAMAGE = new Event<>(AfterDamage.class);
    Event<AfterDeath> AFTER_DEATH = new Event<>(AfterDeath.class);
    interface AllowDamage { boolean allowDamage(LivingEntity e, DamageSource s, float a); }
    interface AfterDamage { void afterDamage(LivingEntity e, DamageSource s, float base, float t, boolean b); }
    interface AfterDeath { void afterDeath(LivingEntity e, DamageSource s); }
}
