// Stand-in for Minecraft 26.1 (AbstractArrow: flying item projectile that sticks in blocks), not the real game code.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
    public Pickup pickup = Pickup.DISALLOWED;
    protected boolean inGround;
    protected int life;
    protected double baseDamage = 2.0;
    private ItemStack pickupItemStack;
    private ItemStack firedFromWeapon;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); pickupItemStack = getDefaultPickupItem(); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        this.firedFromWeapon = firedFromWeapon == null ? null : firedFromWeapon.copy();
        setOwner(owner);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        if (owner instanceof net.minecraft.world.entity.player.Player) pickup = Pickup.ALLOWED;
    }
    protected abstract ItemStack getDefaultPickupItem();
    public ItemStack getWeaponItem() { return firedFromWeapon; }
    public ItemStack getPickupItemStackOrigin() { return pickupItemStack; }
    public ItemStack getPickupItem() { return pickupItemStack.copy(); }
    public void setBaseDamage(double damage) { baseDamage = damage; }
    public double getBaseDamage() { return baseDamage; }
    public boolean isInGround() { return inGround; }

    @Override
    public void tick() {
        super.tick();
        if (inGround) { if (++life >= 1200) discard(); return; }
        flyAndHit(0.05, 0.99);
    }
    @Override
    protected void onHitEntity(EntityHitResult hit) {
        Entity target = hit.getEntity();
        int damage = (int) Math.ceil(Math.clamp(getDeltaMovement().length() * baseDamage, 0.0, Integer.MAX_VALUE));
        if (level() instanceof ServerLevel level) target.hurtServer(level, damageSources().arrow(this, getOwner() != null ? getOwner() : this), damage);
        discard();
    }
    @Override
    protected void onHitBlock(BlockHitResult hit) {
        setPos(hit.getLocation());
        setDeltaMovement(0, 0, 0);
        inGround = true;
    }

    @Override protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        out.putInt("life", life);
        out.putBoolean("inGround", inGround);
        out.putInt("pickup", pickup.ordinal());
        out.putDouble("damage", baseDamage);
        out.store("item", ItemStack.OPTIONAL_CODEC, pickupItemStack);
        if (firedFromWeapon != null) out.store("weapon", ItemStack.OPTIONAL_CODEC, firedFromWeapon);
    }
    @Override protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        life = in.getIntOr("life", 0);
        inGround = in.getBooleanOr("inGround", false);
        pickup = Pickup.values()[Math.clamp(in.getIntOr("pickup", 0), 0, 2)];
        baseDamage = in.getDoubleOr("damage", 2.0);
        pickupItemStack = in.read("item", ItemStack.OPTIONAL_CODEC).orElse(getDefaultPickupItem());
        firedFromWeapon = in.read("weapon", ItemStack.OPTIONAL_CODEC).orElse(null);
    }
}
