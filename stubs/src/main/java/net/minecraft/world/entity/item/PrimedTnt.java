// Stand-in for Minecraft 26.1 (PrimedTnt), not the real game code.
package net.minecraft.world.entity.item;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
public class PrimedTnt extends Entity {
    private int fuse = 80;
    private final LivingEntity owner;
    public PrimedTnt(Level l, double x, double y, double z, LivingEntity o) {
        super(EntityTypes.TNT, l);
        setPos(x, y, z);
        double a = random.nextDouble() * Math.PI * 2;
        setDeltaMovement(-Math.sin(a) * 0.02, 0.2, -Math.cos(a) * 0.02);
        owner = o;
    }
    public int getFuse() { return fuse; }
    public void setFuse(int f) { fuse = f; }
    public LivingEntity getOwner() { return owner; }
    public void tick() { super.tick(); applyPhysics(0.04, 0.98); if (--fuse <= 0) { discard(); explode(); } }
    private void explode() { level().explode(this, null, null, getX(), getY(0.0625), getZ(), 4, false, Level.ExplosionInteraction.TNT); }
    /**
     * The fuse is written as an int here; the game writes it as a short.
     */
    protected void addAdditionalSaveData(ValueOutput o) { o.putInt("fuse", fuse); }
    protected void readAdditionalSaveData(ValueInput in) { fuse = in.getIntOr("fuse", 80); }
}
