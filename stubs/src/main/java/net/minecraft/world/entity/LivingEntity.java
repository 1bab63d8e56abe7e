// Stand-in for Minecraft 26.1 (LivingEntity: health, damage/death events, attributes, equipment, item use), not the real game code.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, Double> attributeBases = new HashMap<>();
    private final EnumMap<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean dead;
    public int deathTime, hurtTime;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining, attackStrengthTicker, autoSpinAttackTicks;
    private InteractionHand usingHand = InteractionHand.MAIN_HAND;
    public boolean fallFlying;
    protected BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); health = (float) getAttributeBaseValue(Attributes.MAX_HEALTH); }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return new AttributeInstance(attribute, attributeBases, this::getAttributeValue); }
    public double getAttributeBaseValue(Holder<Attribute> attribute) { return attributeBases.getOrDefault(attribute, attribute.value().getDefaultValue()); }
    /** Base value plus the attribute modifiers of every equipped item. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        double[] sums = { getAttributeBaseValue(attribute), 0, 1 };
        for (EquipmentSlot slot : EquipmentSlot.VALUES) getItemBySlot(slot).forEachModifier(slot, (holder, modifier) -> {
            if (holder.equals(attribute)) switch (modifier.operation()) {
                case ADD_VALUE -> sums[0] += modifier.amount();
                case ADD_MULTIPLIED_BASE -> sums[1] += modifier.amount();
                case ADD_MULTIPLIED_TOTAL -> sums[2] *= 1 + modifier.amount();
            }
        });
        return sums[0] * (1 + sums[1]) * sums[2];
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.clamp(health, 0F, getMaxHealth()); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public void heal(float amount) { if (health > 0) setHealth(health + amount); }
    public boolean isDeadOrDying() { return health <= 0F; }
    @Override public boolean isAlive() { return !isRemoved() && health > 0F; }
    @Override public boolean isPickable() { return !isRemoved(); }
    public boolean isBlocking() { return isUsingItem() && useItem.has(DataComponents.BLOCKS_ATTACKS); }

    /** No armor or i-frames: blocking (an item with BLOCKS_ATTACKS in use) stops entity damage, else health drops and the direct entity knocks back. */
    @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableTo(level, source) || isDeadOrDying() || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        boolean blocked = amount > 0 && isBlocking() && source.getDirectEntity() != null;
        float taken = blocked ? 0F : Math.max(0F, amount);
        if (taken > 0) setHealth(health - taken);
        hurtTime = 10;
        Entity direct = source.getDirectEntity();
        if (!blocked && direct != null && direct != this) knockback(0.4, direct.getX() - getX(), direct.getZ() - getZ());
        if (isDeadOrDying()) die(source);
        else ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, taken, blocked);
        return !blocked;
    }
    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        dead = true;
        if (level() instanceof ServerLevel server) dropAllDeathLoot(server, source);
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }
    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) { dropEquipment(level); }
    protected void dropEquipment(ServerLevel level) {}
    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0) return;
        if (x * x + z * z < 1.0E-5) { x = random.nextDouble() - 0.5; z = random.nextDouble() - 0.5; }
        Vec3 d = getDeltaMovement(), push = new Vec3(x, 0, z).normalize().scale(strength);
        setDeltaMovement(d.x / 2 - push.x, onGround() ? Math.min(0.4, d.y / 2 + strength) : d.y, d.z / 2 - push.z);
        hurtMarked = true;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack getWeaponItem() { return getMainHandItem(); }
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) { useItem = stack; useItemRemaining = stack.getUseDuration(this); usingHand = hand; }
    }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public InteractionHand getUsedItemHand() { return usingHand; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }
    public int getTicksUsingItem() { return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0; }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
    public void releaseUsingItem() {
        if (!useItem.isEmpty()) { useItem.releaseUsing(level(), this, useItemRemaining); if (useItem.useOnRelease()) updatingUsingItem(); }
        stopUsingItem();
    }
    /** Per tick while using: ItemStack.onUseTick, and finishUsingItem once the use duration has run out. */
    protected void updatingUsingItem() {
        if (!isUsingItem()) return;
        ItemStack hand = getItemInHand(usingHand);
        if (hand.isEmpty() || hand.getItem() != useItem.getItem()) { stopUsingItem(); return; }
        useItem = hand;
        useItem.onUseTick(level(), this, useItemRemaining);
        if (isUsingItem() && --useItemRemaining == 0 && !level().isClientSide() && !useItem.useOnRelease()) completeUsingItem();
    }
    protected void completeUsingItem() {
        if (!isUsingItem()) return;
        if (useItem != getItemInHand(usingHand)) { releaseUsingItem(); return; }
        ItemStack used = useItem, result = used.finishUsingItem(level(), this);
        if (result != used) setItemInHand(usingHand, result);
        stopUsingItem();
    }

    public float getAttackStrengthScale(float partialTick) { return Math.clamp((attackStrengthTicker + partialTick) / attackStrengthDelay(), 0F, 1F); }
    protected float attackStrengthDelay() { return (float) (20.0 / getAttributeValue(Attributes.ATTACK_SPEED)); }
    public void resetAttackStrengthTicker() { attackStrengthTicker = 0; }
    public boolean stabAttack(EquipmentSlot slot, Entity target, float damage, boolean dealsDamage, boolean dealsKnockback, boolean dismount) {
        if (!(level() instanceof ServerLevel server)) return false;
        boolean hurt = dealsDamage && target.hurtServer(server, damageSources().mobAttack(this), damage);
        if (dealsKnockback && target instanceof LivingEntity living) living.knockback(0.4, getX() - target.getX(), getZ() - target.getZ());
        if (dismount) target.stopRiding();
        return hurt || dealsKnockback;
    }
    public void startAutoSpinAttack(int ticks, float damage, ItemStack stack) { autoSpinAttackTicks = ticks; }
    public boolean isAutoSpinAttack() { return autoSpinAttackTicks > 0; }
    public boolean isFallFlying() { return fallFlying; }
    public boolean isSleeping() { return sleepingPos != null; }
    public void startSleeping(BlockPos pos) { sleepingPos = pos.immutable(); }
    public void stopSleeping() { sleepingPos = null; }

    @Override public void tick() {
        super.tick();
        updatingUsingItem();
        attackStrengthTicker++;
        if (autoSpinAttackTicks > 0) autoSpinAttackTicks--;
        if (hurtTime > 0) hurtTime--;
        if (!isDeadOrDying()) travel();
        else if (++deathTime >= 20 && !level().isClientSide()) remove(RemovalReason.KILLED);
    }
    /** Gravity, movement and drag of a walking mob. */
    protected void travel() {
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0, -0.08, 0));
        move(MoverType.SELF, getDeltaMovement());
        double f = onGround() ? 0.546 : 0.91;
        setDeltaMovement(getDeltaMovement().multiply(f, 0.98, f));
    }

    @Override protected void addAdditionalSaveData(ValueOutput out) { out.putFloat("Health", health); }
    @Override protected void readAdditionalSaveData(ValueInput in) { health = in.getFloatOr("Health", getMaxHealth()); }
}
