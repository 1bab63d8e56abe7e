// Stand-in for Minecraft 26.1 (Entity), not the real game code.
package net.minecraft.world.entity;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
public abstract class Entity {
    protected final RandomSource random = RandomSource.create();
    final EntityType type;
    Level level;
    Vec3 pos, motion = Vec3.ZERO;
    AABB bb;
    float yRot, xRot;
    protected UUID uuid = UUID.randomUUID();
    final Set<String> tags = new LinkedHashSet<>();
    RemovalReason removed;
    public int tickCount, fire;
    public double fallDistance;
    public boolean hurtMarked;
    protected boolean onGround, noGravity, shift, sprinting;
    public String team;
    protected Entity(EntityType t, Level l) { type = t; level = l; setPos(0, 0, 0); }
    public Level level() { return level; }
    public void setLevel(Level l) { level = l; }
    public RandomSource getRandom() { return random; }
    public MinecraftServer getServer() { return level instanceof ServerLevel s ? s.getServer() : null; }
    public DamageSources damageSources() { return level.damageSources(); }
    public UUID getUUID() { return uuid; }
    public Component getName() { return Component.literal(type.name()); }
    public Vec3 position() { return pos; }
    public double getX() { return pos.x; }
    public double getY() { return pos.y; }
    public double getZ() { return pos.z; }
    public double getY(double f) { return pos.y + type.height() * f; }
    public void setPos(Vec3 p) { setPos(p.x, p.y, p.z); }
    public void setPos(double x, double y, double z) { pos = new Vec3(x, y, z); double w = type.width() / 2; bb = new AABB(x - w, y, z - w, x + w, y + type.height(), z + w); }
    public AABB getBoundingBox() { return bb; }
    public float getEyeHeight() { return type.eye(); }
    public double getEyeY() { return pos.y + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(pos.x, getEyeY(), pos.z); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float r) { yRot = r; }
    public void setXRot(float r) { xRot = Math.clamp(r, -90F, 90F); }
    public Vec3 getLookAngle() { double p = Math.toRadians(xRot), y = Math.toRadians(-yRot); return new Vec3(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p)); }
    public double distanceToSqr(double x, double y, double z) { return distanceToSqr(new Vec3(x, y, z)); }
    public double distanceToSqr(Vec3 p) { return pos.distanceToSqr(p); }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.pos); }
    public Vec3 getDeltaMovement() { return motion; }
    public void setDeltaMovement(Vec3 v) { motion = v; }
    public void setDeltaMovement(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public void push(double x, double y, double z) { motion = motion.add(x, y, z); hurtMarked = true; }
    public boolean onGround() { return onGround; }
    public void setNoGravity(boolean b) { noGravity = b; }
    /**
     * Cancels an axis outright on collision, with no step-up as the game has for walking entities.
     */
    public void move(MoverType t, Vec3 d) {
        double[] v = { d.x, d.y, d.z };
        for (int a : new int[] { 1, 0, 2 }) { Vec3 s = new Vec3(a == 0 ? v[0] : 0, a == 1 ? v[1] : 0, a == 2 ? v[2] : 0); if (level.noCollision(this, bb.move(s))) setPos(pos.add(s)); else v[a] = 0; }
        if (d.y != 0) onGround = v[1] == 0 && d.y < 0;
        fallDistance = onGround ? 0 : fallDistance - Math.min(0, d.y);
        motion = new Vec3(v[0] == d.x ? motion.x : 0, v[1] == d.y ? motion.y : 0, v[2] == d.z ? motion.z : 0);
    }
    protected void applyPhysics(double gravity, double drag) {
        if (!noGravity) motion = motion.add(0, -gravity, 0);
        move(MoverType.SELF, motion);
        double f = onGround ? drag * 0.6 : drag;
        motion = motion.multiply(f, drag, f);
    }
    /**
     * Ignores the relative flags and the camera argument.
     */
    public boolean teleportTo(ServerLevel to, double x, double y, double z, Set<Relative> r, float yaw, float pitch, boolean camera) {
        if (to != level) { level.removeEntityStandin(this); level = to; to.addFreshEntity(this); }
        setPos(x, y, z); setYRot(yaw); setXRot(pitch);
        return true;
    }
    public boolean addTag(String t) { return tags.add(t); }
    public Set<String> entityTags() { return tags; }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removed != null; }
    public void remove(RemovalReason r) { if (removed == null) removed = r; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void kill(ServerLevel l) { remove(RemovalReason.KILLED); }
    public boolean isSpectator() { return false; }
    public boolean isShiftKeyDown() { return shift; }
    public void setShiftKeyDown(boolean b) { shift = b; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean b) { sprinting = b; }
    /**
     * Always false here, even for an entity riding another, unlike the game.
     */
    public boolean isPassenger() { return false; }
    public boolean isInWater() { return !level.getBlockState(BlockPos.containing(pos)).getFluidState().isEmpty(); }
    /**
     * Ignores rain, unlike the game, which also counts standing in rain.
     */
    public boolean isInWaterOrRain() { return isInWater(); }
    public boolean isAlliedTo(Entity e) { return team != null && e != null && team.equals(e.team); }
    /**
     * Only removed entities are invulnerable here, while the game also honors the invulnerable
     * flag and creative players.
     */
    public boolean isInvulnerableTo(ServerLevel l, DamageSource s) { return isRemoved(); }
    public boolean isPickable() { return false; }
    /**
     * Plays nothing, while the game broadcasts the sound to nearby players.
     */
    public void playSound(net.minecraft.sounds.SoundEvent s, float volume, float pitch) {}
    public boolean hurtServer(ServerLevel l, DamageSource s, float amount) { return false; }
    public boolean isOnFire() { return fire > 0; }
    public void igniteForSeconds(float s) { fire = Math.max(fire, (int) (s * 20)); }
    public void thunderHit(ServerLevel l, LightningBolt b) { igniteForSeconds(8); hurtServer(l, damageSources().lightningBolt(), 5); }
    public void tick() {
        tickCount++;
        if (getY() < level.getMinY() - 64) discard();
        if (fire > 0 && fire-- % 20 == 0 && level instanceof ServerLevel s) hurtServer(s, damageSources().onFire(), 1);
    }
    public void saveWithoutId(ValueOutput o) {
        o.store("Pos", Codec.DOUBLE.listOf(), List.of(getX(), getY(), getZ()));
        o.putString("UUID", uuid.toString()); o.store("Tags", Codec.STRING.listOf(), List.copyOf(tags));
        addAdditionalSaveData(o);
    }
    public void load(ValueInput in) {
        in.read("Pos", Codec.DOUBLE.listOf()).ifPresent(p -> setPos(p.get(0), p.get(1), p.get(2)));
        in.getString("UUID").ifPresent(s -> uuid = UUID.fromString(s));
        in.read("Tags", Codec.STRING.listOf()).ifPresent(tags::addAll);
        readAdditionalSaveData(in);
    }
    protected Entity find(String id) { for (Entity e : level.getAllEntities()) if (e.uuid.toString().equals(id)) return e; return null; }
    protected void addAdditionalSaveData(ValueOutput o) {}
    protected void readAdditionalSaveData(ValueInput in) {}
    public enum RemovalReason { KILLED, DISCARDED }
}
