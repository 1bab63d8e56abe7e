// Stand-in for Minecraft 26.1 (PrimedTnt: falls, counts its fuse down and explodes with power 4), not the real game code.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class PrimedTnt extends Entity {
    public static final int DEFAULT_FUSE_TIME = 80;
    private int fuse = DEFAULT_FUSE_TIME;
    private LivingEntity owner;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) { super(type, level); }
    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
        this(EntityTypes.TNT, level);
        setPos(x, y, z);
        double angle = level.getRandom().nextDouble() * Math.PI * 2;
        setDeltaMovement(-Math.sin(angle) * 0.02, 0.2, -Math.cos(angle) * 0.02);
        this.owner = owner;
    }
    public int getFuse() { return fuse; }
    public void setFuse(int fuse) { this.fuse = fuse; }
    public LivingEntity getOwner() { return owner; }

    @Override
    public void tick() {
        super.tick();
        applyPhysics(0.04, 0.98);
        int left = getFuse() - 1;
        setFuse(left);
        if (left <= 0) {
            discard();
            if (!level().isClientSide()) explode();
        }
    }
    private void explode() {
        if (level() instanceof ServerLevel level)
            level.explode(this, Explosion.getDefaultDamageSource(level, this), null, getX(), getY(0.0625), getZ(), 4.0F, false, Level.ExplosionInteraction.TNT);
    }

    @Override protected void addAdditionalSaveData(ValueOutput out) { out.putInt("fuse", getFuse()); if (owner != null) out.putString("owner", owner.getUUID().toString()); }
    @Override protected void readAdditionalSaveData(ValueInput in) {
        setFuse(in.getIntOr("fuse", DEFAULT_FUSE_TIME));
        in.getString("owner").ifPresent(id -> { if (level() != null && level().getEntity(java.util.UUID.fromString(id)) instanceof LivingEntity living) owner = living; });
    }
}
