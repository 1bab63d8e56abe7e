// Stand-in for Minecraft 26.1 (ServerExplosion: a simple blast), not the real game code.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public record ServerExplosion(Level level0, Entity getDirectSourceEntity, DamageSource source, ExplosionDamageCalculator calculator, Vec3 center, float radius, boolean fire, Level.ExplosionInteraction interaction) implements Explosion {
    public ServerExplosion {
        if (source == null) source = Explosion.getDefaultDamageSource(level0, getDirectSourceEntity);
        if (calculator == null) calculator = new ExplosionDamageCalculator();
    }
    @Override public ServerLevel level() { return (ServerLevel) level0; }

    public List<BlockPos> affectedBlocks() {
        List<BlockPos> result = new ArrayList<>();
        if (interaction == Level.ExplosionInteraction.NONE || interaction == Level.ExplosionInteraction.TRIGGER) return result;
        int r = (int) Math.ceil(radius);
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(center).offset(-r, -r, -r), BlockPos.containing(center).offset(r, r, r))) {
            BlockState state = level0.getBlockState(pos);
            if (Vec3.atCenterOf(pos).distanceTo(center) > radius || state.isAir() || state.getDestroySpeed(level0, pos) < 0 || !level0.getWorldBorder().isWithinBounds(pos)) continue;
            if ((state.getBlock().getExplosionResistance() + 0.3F) * 0.3F < radius * 1.3F && calculator.shouldBlockExplode(this, level0, pos, state, radius)) result.add(pos.immutable());
        }
        return result;
    }
    public static float getSeenPercent(Vec3 center, Entity entity) {
        AABB box = entity.getBoundingBox(); int seen = 0;
        for (int i = 0; i < 27; i++) {
            Vec3 point = new Vec3(box.minX + (box.maxX - box.minX) * (i % 3) / 2, box.minY + (box.maxY - box.minY) * (i / 3 % 3) / 2, box.minZ + (box.maxZ - box.minZ) * (i / 9) / 2);
            if (entity.level().clip(new ClipContext(point, center, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getType() == HitResult.Type.MISS) seen++;
        }
        return seen / 27F;
    }
    public void explode() {
        List<BlockPos> blocks = affectedBlocks();
        double reach = radius * 2;
        for (Entity entity : level0.getEntities(getDirectSourceEntity, new AABB(center, center).inflate(reach + 1))) {
            double distance = Math.sqrt(entity.distanceToSqr(center)) / reach;
            if (distance > 1.0) continue;
            Vec3 direction = (entity instanceof PrimedTnt ? entity.position() : entity.getEyePosition()).subtract(center).normalize();
            boolean damage = calculator.shouldDamageEntity(this, entity);
            float knockback = calculator.getKnockbackMultiplier(entity), seen = !damage && knockback == 0 ? 0 : getSeenPercent(center, entity);
            if (damage) entity.hurtServer(level(), source, calculator.getEntityDamageAmount(this, entity, seen));
            entity.setDeltaMovement(entity.getDeltaMovement().add(direction.scale((1.0 - distance) * seen * knockback)));
        }
        for (BlockPos pos : blocks) level0.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        if (fire) for (BlockPos pos : blocks) if (level0.getRandom().nextInt(3) == 0 && level0.getBlockState(pos.below()).blocksMotion()) level0.setBlock(pos, Blocks.FIRE.defaultBlockState(), 3);
    }
}
