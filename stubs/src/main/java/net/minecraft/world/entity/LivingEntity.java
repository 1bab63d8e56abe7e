// Stand-in for Minecraft 26.1 (LivingEntity), not the real game code.
package net.minecraft.world.entity;
import net.fabricmc.fabric.api.entity.event.v1.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
public abstract class LivingEntity extends Entity {
    final ItemStack[] equipment = new ItemStack[6];
    private float health = 20;
    protected boolean dead;
    protected int deathTime, useLeft;
    protected ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usingHand = InteractionHand.MAIN_HAND;
    protected LivingEntity(EntityType t, Level l) { super(t, l); }
    public double getAttributeValue(Holder<Attribute> a) {
        double[] v = { a.value().base() };
        // Every modifier's amount is added as a flat bonus whatever its operation, whereas the
        // game applies the multiplying operations as multipliers.
        for (EquipmentSlot s : EquipmentSlot.VALUES) getItemBySlot(s).forEachModifier(s, (h, m) -> { if (h.equals(a)) v[0] += m.amount(); });
        return v[0];
    }
    public float getHealth() { return health; }
    public void setHealth(float h) { health = Math.clamp(h, 0F, getMaxHealth()); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public void heal(float a) { if (health > 0) setHealth(health + a); }
    public boolean isDeadOrDying() { return health <= 0; }
    public boolean isAlive() { return !isRemoved() && health > 0; }
    public boolean isPickable() { return !isRemoved(); }
    public boolean hurtServer(ServerLevel l, DamageSource s, float a) {
        // Unlike the game, damage is not reduced by armor, enchantments or effects, nor limited by
        // the brief invulnerability after a hit, and an item in use that has the blocks-attacks
        // component stops every hit with a direct entity, whichever side the hit comes from.
        if (isInvulnerableTo(l, s) || health <= 0 || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, s, a)) return false;
        Entity e = s.getDirectEntity();
        boolean blocked = a > 0 && e != null && useItem.has(DataComponents.BLOCKS_ATTACKS);
        float taken = blocked ? 0 : Math.max(0, a);
        setHealth(health - taken);
        if (!blocked && e != null && e != this) knockback(0.4, e.getX() - getX(), e.getZ() - getZ());
        if (health <= 0) die(s);
        else ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, s, a, taken, blocked);
        return !blocked;
    }
    public void die(DamageSource s) {
        if (isRemoved() || dead) return;
        dead = true;
        dropEquipment((ServerLevel) level());
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, s);
    }
    protected void dropEquipment(ServerLevel l) {}
    public void knockback(double s, double x, double z) {
        if ((s *= 1 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE)) <= 0) return;
        Vec3 d = getDeltaMovement(), p = new Vec3(x, 0, z).normalize().scale(s);
        setDeltaMovement(d.x / 2 - p.x, onGround() ? Math.min(0.4, d.y / 2 + s) : d.y, d.z / 2 - p.z);
        hurtMarked = true;
    }
    public ItemStack getItemBySlot(EquipmentSlot s) { var i = equipment[s.ordinal()]; return i == null ? ItemStack.EMPTY : i; }
    public void setItemSlot(EquipmentSlot s, ItemStack i) { equipment[s.ordinal()] = i; }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack getWeaponItem() { return getMainHandItem(); }
    public ItemStack getItemInHand(InteractionHand h) { return getItemBySlot(EquipmentSlot.VALUES.get(h.ordinal())); }
    public void setItemInHand(InteractionHand h, ItemStack s) { setItemSlot(EquipmentSlot.VALUES.get(h.ordinal()), s); }
    public void startUsingItem(InteractionHand h) {
        ItemStack s = getItemInHand(h);
        if (!s.isEmpty() && !isUsingItem()) { useItem = s; useLeft = s.getUseDuration(this); usingHand = h; }
    }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public InteractionHand getUsedItemHand() { return usingHand; }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; }
    public void releaseUsingItem() {
        if (isUsingItem()) { useItem.releaseUsing(level(), this, useLeft); if (useItem.useOnRelease()) updatingUsingItem(); }
        stopUsingItem();
    }
    protected void updatingUsingItem() {
        ItemStack h = getItemInHand(usingHand);
        if (!isUsingItem()) return;
        if (h.getItem() != useItem.getItem()) { stopUsingItem(); return; }
        (useItem = h).onUseTick(level(), this, useLeft);
        if (isUsingItem() && --useLeft == 0 && !h.useOnRelease()) {
            ItemStack r = h.finishUsingItem(level(), this);
            if (r != h) setItemInHand(usingHand, r);
            stopUsingItem();
        }
    }
    public boolean stabAttack(EquipmentSlot s, Entity t, float d, boolean hurt, boolean knock, boolean dismount) {
        hurt = hurt && t.hurtServer((ServerLevel) level(), damageSources().mobAttack(this), d);
        if (knock && t instanceof LivingEntity l) l.knockback(0.4, getX() - t.getX(), getZ() - t.getZ());
        return hurt || knock;
    }
    /**
     * Does nothing, and the two methods below always answer false, whereas the game starts a
     * riptide spin and reports the real gliding and sleeping states.
     */
    public void startAutoSpinAttack(int t, float d, ItemStack s) {}
    public boolean isFallFlying() { return false; }
    public boolean isSleeping() { return false; }
    public void tick() { super.tick(); updatingUsingItem(); if (health > 0) travel(); else if (++deathTime >= 20) remove(RemovalReason.KILLED); }
    protected void travel() { applyPhysics(0.08, 0.91); }
    protected void addAdditionalSaveData(ValueOutput o) { o.putFloat("Health", health); }
    protected void readAdditionalSaveData(ValueInput in) { health = in.getFloatOr("Health", 20); }
}
