// Stand-in for Minecraft 26.1 (Explosion), not the real game code.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;

public interface Explosion {
    static DamageSource getDefaultDamageSource(Level level, Entity source) { return level.damageSources().explosion(source, getIndirectSourceEntity(source)); }
    static LivingEntity getIndirectSourceEntity(Entity source) {
        Entity owner = source instanceof PrimedTnt tnt ? tnt.getOwner() : source instanceof Projectile p ? p.getOwner() : source;
        return owner instanceof LivingEntity living ? living : null;
    }
    ServerLevel level();
    float radius();
    Vec3 center();
    Entity getDirectSourceEntity();
}
