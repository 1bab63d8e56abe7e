// Stand-in for Minecraft 26.1 (Projectile), not the real game code.
package net.minecraft.world.entity.projectile;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
public abstract class Projectile extends Entity {
    private Entity owner;
    protected Projectile(EntityType t, Level l) { super(t, l); }
    public interface ProjectileFactory<T extends Projectile> { T create(ServerLevel l, LivingEntity o, ItemStack s); }
    public Entity getOwner() { return owner != null && owner.isRemoved() ? null : owner; }
    public void setOwner(Entity o) { owner = o; }
    public static <T extends Projectile> T spawnProjectileFromRotation(ProjectileFactory<T> f, ServerLevel l, ItemStack s, LivingEntity o, float r, float v, float i) {
        return spawnProjectile(f.create(l, o, s), l, s, p -> p.shootFromRotation(o, o.getXRot(), o.getYRot(), r, v, i));
    }
    public static <T extends Projectile> T spawnProjectile(T p, ServerLevel l, ItemStack s, java.util.function.Consumer<T> shoot) { shoot.accept(p); l.addFreshEntity(p); p.applyOnProjectileSpawned(l, s); return p; }
    public void applyOnProjectileSpawned(ServerLevel l, ItemStack s) {}
    public void shootFromRotation(Entity e, float xa, float ya, float r, float v, float i) {
        double x = Math.toRadians(xa), y = Math.toRadians(ya), s = 0.0075 * i;
        Vec3 d = new Vec3(-Math.sin(y) * Math.cos(x), -Math.sin(Math.toRadians(xa + r)), Math.cos(y) * Math.cos(x)).normalize()
            .add(random.nextGaussian() * s, random.nextGaussian() * s, random.nextGaussian() * s).scale(v), m = e.getDeltaMovement();
        setDeltaMovement(d.add(m.x, e.onGround() ? 0 : m.y, m.z));
    }
    /**
     * Always excludes the owner, whereas the game lets a projectile hit its owner once it has left
     * the owner's hitbox.
     */
    protected boolean canHitEntity(Entity e) { return e.isAlive() && !e.isSpectator() && e.isPickable() && e != owner; }
    protected void flyAndHit(double g, double d) {
        Vec3 from = position();
        HitResult hit = level().clip(new ClipContext(from, from.add(getDeltaMovement()), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        for (Entity e : level().getEntities(this, new AABB(from, hit.getLocation()).inflate(1), this::canHitEntity)) {
            var at = e.getBoundingBox().inflate(0.3).clip(from, hit.getLocation());
            if (at.isPresent()) hit = new EntityHitResult(e, at.get());
        }
        setPos(hit.getLocation());
        if (hit.getType() != HitResult.Type.MISS) onHit(hit);
        setDeltaMovement(getDeltaMovement().scale(d).add(0, noGravity ? 0 : -g, 0));
    }
    protected void onHit(HitResult h) { if (h instanceof EntityHitResult e) onHitEntity(e); else if (h.getType() == HitResult.Type.BLOCK) onHitBlock((BlockHitResult) h); }
    protected void onHitEntity(EntityHitResult h) {}
    protected void onHitBlock(BlockHitResult h) {}
    protected void addAdditionalSaveData(ValueOutput o) { if (owner != null) o.putString("Owner", owner.getUUID().toString()); }
    protected void readAdditionalSaveData(ValueInput in) { in.getString("Owner").ifPresent(id -> owner = find(id)); }
}
