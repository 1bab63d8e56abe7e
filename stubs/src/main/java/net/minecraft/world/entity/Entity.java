// Stand-in for Minecraft 26.1 (Entity: position, motion, box, tags, fire, removal, save/load), not the real game code.
package net.minecraft.world.entity;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger IDS = new AtomicInteger();
    protected final RandomSource random = RandomSource.create();
    private final EntityType<?> type;
    private final int id = IDS.incrementAndGet();
    private Level level;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private AABB bb;
    private float yRot, xRot;
    protected UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new LinkedHashSet<>();
    private RemovalReason removalReason;
    public int tickCount;
    public double fallDistance;
    public boolean hurtMarked;
    protected boolean onGround, noGravity, invulnerable, shiftKeyDown, sprinting;
    private int remainingFireTicks;
    public String team; // stand-in for scoreboard teams: same team = allies
    public Entity vehicle;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; setPos(0, 0, 0); }

    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public RandomSource getRandom() { return random; }
    public MinecraftServer getServer() { return level instanceof ServerLevel server ? server.getServer() : null; }
    public DamageSources damageSources() { return level.damageSources(); }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public Component getName() { return Component.literal(type.displayName()); }
    public Component getDisplayName() { return getName(); }

    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getY(double fraction) { return position.y + type.getHeight() * fraction; }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        double w = type.getWidth() / 2.0;
        bb = new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }
    public AABB getBoundingBox() { return bb; }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public float getEyeHeight() { return type.eyeHeight(); }
    public double getEyeY() { return position.y + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(position.x, getEyeY(), position.z); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = Math.clamp(xRot, -90F, 90F); }
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public double distanceToSqr(double x, double y, double z) { double dx = getX() - x, dy = getY() - y, dz = getZ() - z; return dx * dx + dy * dy + dz * dz; }
    public double distanceToSqr(Vec3 pos) { return distanceToSqr(pos.x, pos.y, pos.z); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position()); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void addDeltaMovement(Vec3 add) { deltaMovement = deltaMovement.add(add); }
    public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); hurtMarked = true; }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    /** Moves axis by axis (y first); an axis stops at the first full-block collision. */
    public void move(MoverType type, Vec3 delta) {
        double[] d = { delta.x, delta.y, delta.z };
        boolean[] blocked = new boolean[3];
        for (int axis : new int[] { 1, 0, 2 }) {
            if (d[axis] == 0) continue;
            Vec3 step = new Vec3(axis == 0 ? d[0] : 0, axis == 1 ? d[1] : 0, axis == 2 ? d[2] : 0);
            if (level.noCollision(this, bb.move(step))) setPos(position.add(step)); else blocked[axis] = true;
        }
        if (delta.y != 0) onGround = blocked[1] && delta.y < 0;
        if (onGround) fallDistance = 0; else if (delta.y < 0) fallDistance -= delta.y;
        deltaMovement = new Vec3(blocked[0] ? 0 : deltaMovement.x, blocked[1] ? 0 : deltaMovement.y, blocked[2] ? 0 : deltaMovement.z);
    }
    protected void applyPhysics(double gravity, double drag) {
        if (!noGravity) deltaMovement = deltaMovement.add(0, -gravity, 0);
        move(MoverType.SELF, deltaMovement);
        deltaMovement = deltaMovement.scale(drag).multiply(onGround ? 0.6 : 1, 1, onGround ? 0.6 : 1);
    }
    public boolean teleportTo(ServerLevel target, double x, double y, double z, Set<Relative> relatives, float yaw, float pitch, boolean setCamera) {
        if (target != level) { level.removeEntityStandin(this); level = target; target.addFreshEntity(this); }
        setPos(x, y, z); setYRot(yaw); setXRot(pitch);
        return true;
    }

    public boolean addTag(String tag) { return tags.size() < 1024 && tags.add(tag); }
    public boolean removeTag(String tag) { return tags.remove(tag); }
    public Set<String> entityTags() { return tags; }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    public RemovalReason getRemovalReason() { return removalReason; }
    public void remove(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void unsetRemoved() { removalReason = null; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void kill(ServerLevel level) { remove(RemovalReason.KILLED); }
    public boolean isSpectator() { return false; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isPassenger() { return vehicle != null; }
    public void stopRiding() { vehicle = null; }
    public boolean isInWater() { return !level.getBlockState(blockPosition()).getFluidState().isEmpty(); }
    public boolean isInWaterOrRain() { return isInWater(); }
    public boolean isAlliedTo(Entity other) { return team != null && other != null && team.equals(other.team); }
    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) { return isRemoved() || invulnerable; }
    public boolean isPickable() { return false; }
    public void playSound(SoundEvent sound, float volume, float pitch) {}

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public void igniteForTicks(int ticks) { remainingFireTicks = Math.max(remainingFireTicks, ticks); }
    public void igniteForSeconds(float seconds) { igniteForTicks((int) (seconds * 20F)); }
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public void thunderHit(ServerLevel level, LightningBolt bolt) { igniteForSeconds(8F); hurtServer(level, damageSources().lightningBolt(), 5.0F); }

    public void tick() { baseTick(); }
    public void baseTick() {
        tickCount++;
        if (getY() < level.getMinY() - 64) discard();
        if (remainingFireTicks > 0 && remainingFireTicks-- % 20 == 0 && level instanceof ServerLevel server) hurtServer(server, damageSources().onFire(), 1.0F);
    }

    public boolean save(ValueOutput out) { if (isRemoved() && !removalReason.shouldSave()) return false; out.putString("id", type.id()); saveWithoutId(out); return true; }
    public void saveWithoutId(ValueOutput out) {
        out.store("Pos", Codec.DOUBLE.listOf(), List.of(getX(), getY(), getZ()));
        out.store("Motion", Codec.DOUBLE.listOf(), List.of(deltaMovement.x, deltaMovement.y, deltaMovement.z));
        out.store("Rotation", Codec.FLOAT.listOf(), List.of(yRot, xRot));
        out.putString("UUID", uuid.toString());
        out.putDouble("fall_distance", fallDistance);
        out.putInt("Fire", remainingFireTicks);
        out.putBoolean("OnGround", onGround);
        out.putBoolean("NoGravity", noGravity);
        out.store("Tags", Codec.STRING.listOf(), List.copyOf(tags));
        addAdditionalSaveData(out);
    }
    public void load(ValueInput in) {
        in.read("Pos", Codec.DOUBLE.listOf()).ifPresent(p -> setPos(p.get(0), p.get(1), p.get(2)));
        in.read("Motion", Codec.DOUBLE.listOf()).ifPresent(p -> setDeltaMovement(p.get(0), p.get(1), p.get(2)));
        in.read("Rotation", Codec.FLOAT.listOf()).ifPresent(p -> { setYRot(p.get(0)); setXRot(p.get(1)); });
        in.getString("UUID").ifPresent(s -> uuid = UUID.fromString(s));
        fallDistance = in.getDoubleOr("fall_distance", 0);
        remainingFireTicks = in.getIntOr("Fire", 0);
        onGround = in.getBooleanOr("OnGround", false);
        noGravity = in.getBooleanOr("NoGravity", false);
        tags.clear(); tags.addAll(in.read("Tags", Codec.STRING.listOf()).orElse(List.of()));
        readAdditionalSaveData(in);
    }
    protected void addAdditionalSaveData(ValueOutput out) {}
    protected void readAdditionalSaveData(ValueInput in) {}
    @Override public String toString() { return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + " at " + position + "]"; }

    public enum RemovalReason {
        KILLED(false), DISCARDED(false), UNLOADED_TO_CHUNK(true), UNLOADED_WITH_PLAYER(false), CHANGED_DIMENSION(false);
        private final boolean save;
        RemovalReason(boolean save) { this.save = save; }
        public boolean shouldDestroy() { return this == KILLED || this == DISCARDED; }
        public boolean shouldSave() { return save; }
    }
}
