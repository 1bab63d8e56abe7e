// Stand-in for Minecraft 26.1 (Projectile: owner, shooting, flight with hit detection, onHit dispatch), not the real game code.
package net.minecraft.world.entity.projectile;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    @FunctionalInterface
    public interface ProjectileFactory<T extends Projectile> { T create(ServerLevel level, LivingEntity owner, ItemStack stack); }

    public Entity getOwner() { return owner != null && owner.isRemoved() && owner.getRemovalReason() != RemovalReason.CHANGED_DIMENSION ? null : owner; }
    public void setOwner(Entity owner) { this.owner = owner; }
    public boolean ownedBy(Entity entity) { return entity != null && entity == owner; }

    public static <T extends Projectile> T spawnProjectileFromRotation(ProjectileFactory<T> factory, ServerLevel level, ItemStack stack, LivingEntity owner, float roll, float velocity, float inaccuracy) {
        return spawnProjectile(factory.create(level, owner, stack), level, stack, p -> p.shootFromRotation(owner, owner.getXRot(), owner.getYRot(), roll, velocity, inaccuracy));
    }
    public static <T extends Projectile> T spawnProjectile(T projectile, ServerLevel level, ItemStack stack, Consumer<T> shoot) {
        shoot.accept(projectile);
        level.addFreshEntity(projectile);
        projectile.applyOnProjectileSpawned(level, stack);
        return projectile;
    }
    public void applyOnProjectileSpawned(ServerLevel level, ItemStack stack) {}

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).normalize().add(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy).scale(velocity);
        setDeltaMovement(dir);
        setYRot((float) Math.toDegrees(Math.atan2(dir.x, dir.z)));
        setXRot((float) Math.toDegrees(Math.atan2(dir.y, Math.sqrt(dir.x * dir.x + dir.z * dir.z))));
    }
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double x = -Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        double y = -Math.sin(Math.toRadians(xRot + roll));
        double z = Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        shoot(x, y, z, velocity, inaccuracy);
        Vec3 m = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(m.x, shooter.onGround() ? 0 : m.y, m.z));
    }

    protected boolean canHitEntity(Entity target) { return target.isAlive() && !target.isSpectator() && target.isPickable() && target != owner; }
    protected HitResult findHit(Vec3 from, Vec3 to) {
        HitResult hit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        Vec3 end = hit.getType() == HitResult.Type.MISS ? to : hit.getLocation();
        Entity best = null; Vec3 bestAt = null; double distance = Double.MAX_VALUE;
        for (Entity e : level().getEntities(this, new AABB(from, end).inflate(1.0), this::canHitEntity)) {
            var at = e.getBoundingBox().inflate(0.3).clip(from, end);
            if (at.isPresent() && from.distanceToSqr(at.get()) < distance) { best = e; bestAt = at.get(); distance = from.distanceToSqr(bestAt); }
        }
        return best != null ? new EntityHitResult(best, bestAt) : hit;
    }
    protected void flyAndHit(double gravity, double drag) {
        Vec3 from = position(), v = getDeltaMovement(), to = from.add(v);
        HitResult hit = findHit(from, to);
        setPos(hit.getType() == HitResult.Type.MISS ? to : hit.getLocation());
        if (hit.getType() != HitResult.Type.MISS) hitTargetOrDeflect(hit);
        if (isRemoved()) return;
        setDeltaMovement(getDeltaMovement().scale(drag).add(0, isNoGravity() ? 0 : -gravity, 0));
    }
    protected void hitTargetOrDeflect(HitResult hit) { onHit(hit); }

    protected void onHit(HitResult hit) {
        if (hit.getType() == HitResult.Type.ENTITY) onHitEntity((EntityHitResult) hit);
        else if (hit.getType() == HitResult.Type.BLOCK) onHitBlock((BlockHitResult) hit);
    }
    protected void onHitEntity(EntityHitResult hit) {}
    protected void onHitBlock(BlockHitResult hit) {}

    @Override protected void addAdditionalSaveData(ValueOutput out) { if (owner != null) out.putString("Owner", owner.getUUID().toString()); }
    @Override protected void readAdditionalSaveData(ValueInput in) {
        in.getString("Owner").ifPresent(id -> { if (level() != null) owner = level().getEntity(java.util.UUID.fromString(id)); });
    }
}
