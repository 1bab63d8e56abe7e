// Stand-in for Minecraft 26.1 (ExplosionDamageCalculator), not the real game code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class ExplosionDamageCalculator {
    public boolean shouldBlockExplode(Explosion explosion, BlockGetter level, BlockPos pos, BlockState state, float power) { return true; }
    public boolean shouldDamageEntity(Explosion explosion, Entity entity) { return true; }
    public float getKnockbackMultiplier(Entity entity) { return 1.0F; }
    public float getEntityDamageAmount(Explosion explosion, Entity entity, float seenPercent) {
        float diameter = explosion.radius() * 2.0F;
        double impact = (1.0 - Math.sqrt(entity.distanceToSqr(explosion.center())) / diameter) * seenPercent;
        return (float) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0);
    }
}
