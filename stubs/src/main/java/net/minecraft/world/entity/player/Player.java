// Stand-in for Minecraft 26.1 (Player: inventory, abilities, experience, food, cooldowns, the vanilla melee path), not the real game code.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    protected Inventory inventory;
    protected PlayerEnderChestContainer enderChestInventory = new PlayerEnderChestContainer();
    protected Abilities abilities = new Abilities();
    protected FoodData foodData = new FoodData();
    protected ItemCooldowns cooldowns = new ItemCooldowns();
    public InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    public int experienceLevel, totalExperience;
    public float experienceProgress;
    public FishingHook fishing;

    protected Player(Level level, GameProfile profile) {
        super(EntityTypes.PLAYER, level);
        gameProfile = profile;
        uuid = profile.id();
        inventory = new Inventory(this);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0);
        inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
        containerMenu = inventoryMenu;
    }

    public GameProfile getGameProfile() { return gameProfile; }
    public NameAndId nameAndId() { return new NameAndId(gameProfile.id(), gameProfile.name()); }
    @Override public Component getName() { return Component.literal(gameProfile.name()); }
    public Inventory getInventory() { return inventory; }
    public PlayerEnderChestContainer getEnderChestInventory() { return enderChestInventory; }
    public Abilities getAbilities() { return abilities; }
    public FoodData getFoodData() { return foodData; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public boolean isCreative() { return abilities.instabuild; }
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }
    public boolean preventsBlockDrops() { return abilities.instabuild; }
    public boolean canInteractWithLevel() { return isAlive() && !isSpectator(); }
    public boolean isLocalPlayer() { return false; }
    public boolean canHarmPlayer(Player other) { return team == null || !team.equals(other.team); }
    public void displayClientMessage(Component message, boolean overlay) {}
    public java.util.OptionalInt openMenu(net.minecraft.world.MenuProvider provider) { return java.util.OptionalInt.empty(); }
    public void closeContainer() { containerMenu = inventoryMenu; }
    @Override public boolean isInvulnerableTo(ServerLevel level, DamageSource source) { return super.isInvulnerableTo(level, source) || abilities.invulnerable; }

    @Override public ItemStack getItemBySlot(EquipmentSlot slot) {
        int index = Inventory.slotOf(slot);
        return index == -1 ? inventory.getSelectedItem() : index >= 0 ? inventory.getItem(index) : ItemStack.EMPTY;
    }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        int index = Inventory.slotOf(slot);
        if (index == -1) inventory.setSelectedItem(stack); else if (index >= 0) inventory.setItem(index, stack);
    }

    public int getXpNeededForNextLevel() { return experienceLevel >= 30 ? 112 + (experienceLevel - 30) * 9 : experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2; }
    public void giveExperiencePoints(int amount) {
        experienceProgress += (float) amount / getXpNeededForNextLevel();
        totalExperience = Math.clamp((long) totalExperience + amount, 0, Integer.MAX_VALUE);
        while (experienceProgress < 0.0F) {
            float points = experienceProgress * getXpNeededForNextLevel();
            if (experienceLevel > 0) { giveExperienceLevels(-1); experienceProgress = 1.0F + points / getXpNeededForNextLevel(); }
            else { giveExperienceLevels(-1); experienceProgress = 0.0F; }
        }
        while (experienceProgress >= 1.0F) {
            experienceProgress = (experienceProgress - 1.0F) * getXpNeededForNextLevel();
            giveExperienceLevels(1);
            experienceProgress /= getXpNeededForNextLevel();
        }
    }
    public void giveExperienceLevels(int levels) {
        experienceLevel += levels;
        if (experienceLevel < 0) { experienceLevel = 0; experienceProgress = 0.0F; totalExperience = 0; }
    }

    public boolean canEat(boolean ignoreHunger) { return abilities.invulnerable || ignoreHunger || foodData.needsFood(); }

    public float getDestroySpeed(BlockState state) {
        float speed = this.getMainHandItem().getDestroySpeed(state);
        if (speed > 1.0F) speed += (float) this.getAttributeValue(Attributes.MINING_EFFICIENCY);
        speed *= (float) this.getAttributeValue(Attributes.BLOCK_BREAK_SPEED);
        if (isInWater()) speed *= (float) this.getAttributeValue(Attributes.SUBMERGED_MINING_SPEED);
        if (!onGround()) speed /= 5.0F;
        return speed;
    }

    public float getCurrentItemAttackStrengthDelay() { return (float) (1.0 / this.getAttributeValue(Attributes.ATTACK_SPEED) * 20.0); }
    @Override protected float attackStrengthDelay() { return getCurrentItemAttackStrengthDelay(); }
    protected float getEnchantedDamage(Entity target, float damage, DamageSource source) {
        return level() instanceof ServerLevel server ? EnchantmentHelper.modifyDamage(server, getWeaponItem(), target, source, damage) : damage;
    }
    protected float getKnockback(Entity target, DamageSource source) {
        float base = (float) getAttributeValue(Attributes.ATTACK_KNOCKBACK);
        return level() instanceof ServerLevel server ? EnchantmentHelper.modifyKnockback(server, getWeaponItem(), target, source, base) : base;
    }
    public void attack(Entity target) {
        if (!(level() instanceof ServerLevel level) || target == this || !target.isAlive()) return;
        ItemStack weapon = getWeaponItem();
        DamageSource source = weapon.getDamageSource(this);
        float base = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        float enchanted = getEnchantedDamage(target, base, source) - base;
        float scale = getAttackStrengthScale(0.5F);
        base *= 0.2F + scale * scale * 0.8F;
        enchanted *= scale;
        resetAttackStrengthTicker();
        if (base <= 0 && enchanted <= 0) return;
        boolean full = scale > 0.9F;
        boolean knockAttack = isSprinting() && full;
        boolean crit = full && fallDistance > 0 && !onGround() && !isInWater() && !isPassenger() && !isSprinting() && target instanceof LivingEntity;
        if (crit) base *= 1.5F;
        float damage = base + enchanted;
        damage += weapon.getItem().getAttackDamageBonus(target, damage, source);
        boolean sweep = isSweepAttack(full, crit, knockAttack);
        if (!target.hurtServer(level, source, damage)) return;
        float knockback = getKnockback(target, source) + (knockAttack ? 1.0F : 0.0F);
        if (knockback > 0) {
            double yaw = Math.toRadians(getYRot());
            if (target instanceof LivingEntity living) living.knockback(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
            else target.push(-Math.sin(yaw) * knockback * 0.5F, 0.1, Math.cos(yaw) * knockback * 0.5F);
            setDeltaMovement(getDeltaMovement().multiply(0.6, 1.0, 0.6));
            setSprinting(false);
        }
        if (sweep) doSweepAttack(target, base, source, scale);
        itemAttackInteraction(target, weapon, source, true);
    }
    protected boolean isSweepAttack(boolean fullStrength, boolean criticalAttack, boolean knockbackAttack) {
        if (!fullStrength || criticalAttack || knockbackAttack || !onGround()) return false;
        Identifier id = BuiltInRegistries.ITEM.getKey(getMainHandItem().getItem());
        return id != null && id.getPath().endsWith("_sword");
    }
    protected void doSweepAttack(Entity target, float damage, DamageSource source, float attackStrengthScale) {
        if (!(level() instanceof ServerLevel level)) return;
        float sweepDamage = 1.0F + (float) getAttributeValue(Attributes.SWEEPING_DAMAGE_RATIO) * damage;
        for (LivingEntity near : level.getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(1.0, 0.25, 1.0))) {
            if (near == this || near == target || isAlliedTo(near) || distanceToSqr(near) >= 9.0) continue;
            float hit = getEnchantedDamage(near, sweepDamage, source) * attackStrengthScale;
            double yaw = Math.toRadians(getYRot());
            if (near.hurtServer(level, source, hit)) near.knockback(0.4F, Math.sin(yaw), -Math.cos(yaw));
        }
    }
    @Override
    public boolean stabAttack(EquipmentSlot slot, Entity target, float damage, boolean dealsDamage, boolean dealsKnockback, boolean dismount) {
        if (!(level() instanceof ServerLevel level) || target == this || !target.isAlive()) return false;
        ItemStack weapon = getItemBySlot(slot);
        DamageSource source = weapon.getDamageSource(this);
        float enchanted = getEnchantedDamage(target, damage, source) - damage;
        if (!isUsingItem() || getUseItem() != weapon) {
            float scale = getAttackStrengthScale(0.5F);
            enchanted *= scale;
            damage *= 0.2F + scale * scale * 0.8F;
        }
        boolean hurt = dealsDamage && target.hurtServer(level, source, damage + enchanted);
        if (dealsKnockback && target instanceof LivingEntity living) {
            double yaw = Math.toRadians(getYRot());
            living.knockback(0.4F + getKnockback(target, source), Math.sin(yaw), -Math.cos(yaw));
        }
        if (dismount && target.isPassenger()) target.stopRiding();
        if (!hurt && !dealsKnockback) return false;
        itemAttackInteraction(target, weapon, source, hurt);
        return true;
    }
    protected void itemAttackInteraction(Entity target, ItemStack weapon, DamageSource source, boolean applyToTarget) {
        if (level().isClientSide() || weapon.isEmpty() || !(target instanceof LivingEntity living)) return;
        if (weapon.hurtEnemy(living, this)) weapon.postHurtEnemy(living, this);
        if (weapon.isEmpty() && weapon == getMainHandItem()) setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
    }

    protected void dropEquipment(ServerLevel level) {
        super.dropEquipment(level);
        if (!level.getGameRules().get(GameRules.KEEP_INVENTORY)) {
            destroyVanishingCursedItems();
            inventory.dropAll();
        }
    }
    protected void destroyVanishingCursedItems() {
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (!stack.isEmpty() && stack.getEnchantments().keySet().stream().anyMatch(e -> e.is(Enchantments.VANISHING_CURSE))) inventory.removeItemNoUpdate(i);
        }
    }
    public ItemEntity drop(ItemStack stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.isEmpty()) return null;
        ItemEntity entity = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        entity.setPickUpDelay(40);
        if (throwRandomly) { double a = random.nextDouble() * Math.PI * 2, s = random.nextDouble() * 0.5; entity.setDeltaMovement(-Math.sin(a) * s, 0.2, Math.cos(a) * s); }
        else entity.setDeltaMovement(getLookAngle().scale(0.3).add(0, 0.1, 0));
        level().addFreshEntity(entity);
        return entity;
    }
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof ProjectileWeaponItem)) return ItemStack.EMPTY;
        if (getOffhandItem().is(Items.ARROW)) return getOffhandItem();
        if (getMainHandItem().is(Items.ARROW)) return getMainHandItem();
        for (int i = 0; i < inventory.getContainerSize(); i++) if (inventory.getItem(i).is(Items.ARROW)) return inventory.getItem(i);
        return ItemStack.EMPTY;
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
        if (containerMenu != inventoryMenu && !containerMenu.stillValid(this)) { containerMenu.removed(this); containerMenu = inventoryMenu; }
    }

    protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        out.store("Inventory", ItemStack.OPTIONAL_CODEC.listOf(), slots(inventory));
        out.store("EnderItems", ItemStack.OPTIONAL_CODEC.listOf(), slots(enderChestInventory));
        out.putInt("SelectedItemSlot", inventory.selected);
        out.putInt("XpLevel", experienceLevel);
        out.putFloat("XpP", experienceProgress);
        out.putInt("XpTotal", totalExperience);
        foodData.addAdditionalSaveData(out);
    }
    protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        fill(inventory, in.read("Inventory", ItemStack.OPTIONAL_CODEC.listOf()).orElse(List.of()));
        fill(enderChestInventory, in.read("EnderItems", ItemStack.OPTIONAL_CODEC.listOf()).orElse(List.of()));
        inventory.setSelectedSlot(in.getIntOr("SelectedItemSlot", 0));
        experienceLevel = in.getIntOr("XpLevel", 0);
        experienceProgress = in.getFloatOr("XpP", 0F);
        totalExperience = in.getIntOr("XpTotal", 0);
        foodData.readAdditionalSaveData(in);
    }
    private static List<ItemStack> slots(Container c) { return java.util.stream.IntStream.range(0, c.getContainerSize()).mapToObj(c::getItem).toList(); }
    private static void fill(Container c, List<ItemStack> items) { for (int i = 0; i < Math.min(items.size(), c.getContainerSize()); i++) c.setItem(i, items.get(i)); }
}
