// Stand-in for Minecraft 26.1 (Player), not the real game code.
package net.minecraft.world.entity.player;
import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.food.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    protected Inventory inventory = new Inventory(this);
    protected PlayerEnderChestContainer ender = new PlayerEnderChestContainer();
    protected FoodData foodData = new FoodData();
    protected ItemCooldowns cooldowns = new ItemCooldowns();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    public int experienceLevel, attackStrengthTicker;
    public float experienceProgress;
    public net.minecraft.world.entity.projectile.FishingHook fishing;
    protected Player(Level l, GameProfile p) {
        super(EntityTypes.PLAYER, l);
        profile = p;
        uuid = p.id();
        containerMenu = inventoryMenu = new InventoryMenu(inventory, !l.isClientSide(), this);
    }
    public abstract GameType gameMode();
    public GameProfile getGameProfile() { return profile; }
    public NameAndId nameAndId() { return new NameAndId(profile.id(), profile.name()); }
    public Component getName() { return Component.literal(profile.name()); }
    public Inventory getInventory() { return inventory; }
    public PlayerEnderChestContainer getEnderChestInventory() { return ender; }
    public FoodData getFoodData() { return foodData; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public boolean isSpectator() { return gameMode() == GameType.SPECTATOR; }
    public boolean hasInfiniteMaterials() { return gameMode() == GameType.CREATIVE; }
    public boolean preventsBlockDrops() { return hasInfiniteMaterials(); }
    public boolean canInteractWithLevel() { return isAlive() && !isSpectator(); }
    public boolean isLocalPlayer() { return false; }
    public boolean canHarmPlayer(Player p) { return !isAlliedTo(p); }
    public OptionalInt openMenu(MenuProvider p) { return OptionalInt.empty(); }
    public void closeContainer() { containerMenu = inventoryMenu; }
    /**
     * Any mode other than survival or adventure blocks every source, the void and /kill included,
     * whereas the game lets sources that bypass invulnerability hurt creative players.
     */
    public boolean isInvulnerableTo(ServerLevel l, DamageSource s) { return isRemoved() || !gameMode().isSurvival(); }
    public ItemStack getItemBySlot(EquipmentSlot s) { return inventory.getItem(inventory.slotOf(s)); }
    public void setItemSlot(EquipmentSlot s, ItemStack i) { inventory.setItem(inventory.slotOf(s), i); }
    public int getXpNeededForNextLevel() { int l = experienceLevel; return l >= 30 ? 112 + (l - 30) * 9 : l >= 15 ? 37 + (l - 15) * 5 : 7 + l * 2; }
    public void giveExperiencePoints(int a) {
        experienceProgress += (float) a / getXpNeededForNextLevel();
        while (experienceProgress >= 1) { experienceProgress = (experienceProgress - 1) * getXpNeededForNextLevel(); experienceLevel++; experienceProgress /= getXpNeededForNextLevel(); }
        while (experienceProgress < 0 && experienceLevel > 0) { experienceProgress *= getXpNeededForNextLevel(); experienceLevel--; experienceProgress = 1 + experienceProgress / getXpNeededForNextLevel(); }
        experienceProgress = Math.max(0, experienceProgress);
    }
    public boolean canEat(boolean always) { return always || !gameMode().isSurvival() || foodData.needsFood(); }
    public float getDestroySpeed(BlockState s) {
        float f = this.getMainHandItem().getDestroySpeed(s);
        if (f > 1) f += (float) this.getAttributeValue(Attributes.MINING_EFFICIENCY);
        // Ignores the Haste and Mining Fatigue effects, which the game applies to mining speed.
        return f * (isInWater() ? 0.2F : 1) / (onGround() ? 1 : 5);
    }
    public float getCurrentItemAttackStrengthDelay() { return (float) (20 / this.getAttributeValue(Attributes.ATTACK_SPEED)); }
    public float getAttackStrengthScale(float p) { return Math.clamp((attackStrengthTicker + p) / getCurrentItemAttackStrengthDelay(), 0F, 1F); }
    private float enchanted(Entity t, float d, DamageSource s) { return EnchantmentHelper.modifyDamage((ServerLevel) level(), getWeaponItem(), t, s, d); }
    private float knockback(Entity t, ItemStack w, DamageSource s) { return EnchantmentHelper.modifyKnockback((ServerLevel) level(), w, t, s, 0); }
    private void knock(Entity t, float s) { double yaw = Math.toRadians(getYRot()); if (t instanceof LivingEntity l) l.knockback(s, Math.sin(yaw), -Math.cos(yaw)); }
    public void attack(Entity t) {
        if (!(level() instanceof ServerLevel l) || t == this || !t.isAlive()) return;
        ItemStack w = getWeaponItem();
        DamageSource s = w.getDamageSource(this);
        float b = (float) getAttributeValue(Attributes.ATTACK_DAMAGE), sc = getAttackStrengthScale(0.5F), bonus = (enchanted(t, b, s) - b) * sc;
        b *= 0.2F + sc * sc * 0.8F;
        attackStrengthTicker = 0;
        // Unlike the game, a critical hit here does not also need the player to be off ladders,
        // off any mount and free of Blindness.
        boolean full = sc > 0.9F, sprint = isSprinting() && full, crit = full && fallDistance > 0 && !onGround() && !isInWater() && !isSprinting() && t instanceof LivingEntity;
        if (crit) b *= 1.5F;
        float d = b + bonus;
        d += w.getItem().getAttackDamageBonus(t, d, s);
        boolean sweep = isSweepAttack(full, crit, sprint);
        if (d <= 0 || !t.hurtServer(l, s, d)) return;
        knock(t, (knockback(t, w, s) + (sprint ? 1 : 0)) / 2);
        if (sprint) setSprinting(false);
        if (sweep) doSweepAttack(t, b, s, sc);
        itemAttackInteraction(t, w, s, true);
    }
    protected boolean isSweepAttack(boolean full, boolean crit, boolean knock) {
        // Picks out swords by a registry name ending in _sword, which is not how the game decides
        // whether a weapon sweeps.
        return full && !crit && !knock && onGround() && net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(getMainHandItem().getItem()).getPath().endsWith("_sword");
    }
    protected void doSweepAttack(Entity t, float d, DamageSource s, float sc) {
        for (LivingEntity e : level().getEntitiesOfClass(LivingEntity.class, t.getBoundingBox().inflate(1, 0.25, 1)))
            if (e != this && e != t && !isAlliedTo(e) && distanceToSqr(e) < 9 && e.hurtServer((ServerLevel) level(), s, enchanted(e, 1, s) * sc)) knock(e, 0.4F);
    }
    public boolean stabAttack(EquipmentSlot slot, Entity t, float d, boolean damage, boolean knock, boolean dismount) {
        ItemStack w = getItemBySlot(slot);
        DamageSource s = w.getDamageSource(this);
        float sc = getUseItem() == w ? 1 : getAttackStrengthScale(0.5F);
        boolean hurt = damage && t != this && t.hurtServer((ServerLevel) level(), s, d * (0.2F + sc * sc * 0.8F) + (enchanted(t, d, s) - d) * sc);
        if (knock) knock(t, 0.4F + knockback(t, w, s));
        if (hurt || knock) itemAttackInteraction(t, w, s, hurt);
        return hurt || knock;
    }
    protected void itemAttackInteraction(Entity t, ItemStack w, DamageSource s, boolean apply) { if (t instanceof LivingEntity l && w.hurtEnemy(l, this)) w.postHurtEnemy(l, this); }
    protected void dropEquipment(ServerLevel l) {
        if (l.getGameRules().get(net.minecraft.world.level.gamerules.GameRules.KEEP_INVENTORY)) return;
        destroyVanishingCursedItems();
        for (int i = 0; i < 41; i++) { drop(inventory.getItem(i), true, false); inventory.setItem(i, ItemStack.EMPTY); }
    }
    protected void destroyVanishingCursedItems() { for (int i = 0; i < 41; i++) if (EnchantmentHelper.level(inventory.getItem(i), Enchantments.VANISHING_CURSE) > 0) inventory.setItem(i, ItemStack.EMPTY); }
    public ItemEntity drop(ItemStack stack, boolean scatter, boolean keepOwner) {
        if (stack.isEmpty()) return null;
        ItemEntity e = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        double a = random.nextDouble() * Math.PI * 2, s = random.nextDouble() / 2;
        e.pickupDelay = 40;
        if (scatter) e.setDeltaMovement(-Math.sin(a) * s, 0.2, Math.cos(a) * s); else e.setDeltaMovement(getLookAngle().scale(0.3).add(0, 0.1, 0));
        level().addFreshEntity(e);
        return e;
    }
    public ItemStack getProjectile(ItemStack w) {
        // Only plain arrows count, searched from slot 40 down, whereas the game also accepts
        // tipped and spectral arrows, plus fireworks for crossbows.
        if (w.getItem() instanceof ProjectileWeaponItem) for (int i = 40; i >= 0; i--) if (inventory.getItem(i).is(Items.ARROW)) return inventory.getItem(i);
        return ItemStack.EMPTY;
    }
    public void tick() { super.tick(); cooldowns.tick(); attackStrengthTicker++; if (containerMenu != inventoryMenu && !containerMenu.stillValid(this)) closeContainer(); }
    private static final com.mojang.serialization.Codec<List<ItemStack>> ITEMS = ItemStack.OPTIONAL_CODEC.listOf();
    protected void addAdditionalSaveData(ValueOutput o) {
        super.addAdditionalSaveData(o);
        o.store("Inventory", ITEMS, slots(inventory)); o.store("EnderItems", ITEMS, slots(ender));
        o.putInt("SelectedItemSlot", inventory.selected); o.putInt("XpLevel", experienceLevel); o.putFloat("XpP", experienceProgress);
        foodData.addAdditionalSaveData(o);
    }
    protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        fill(inventory, in.read("Inventory", ITEMS)); fill(ender, in.read("EnderItems", ITEMS));
        inventory.selected = in.getIntOr("SelectedItemSlot", 0); experienceLevel = in.getIntOr("XpLevel", 0); experienceProgress = in.getFloatOr("XpP", 0);
        foodData.readAdditionalSaveData(in);
    }
    private static List<ItemStack> slots(Container c) { return java.util.stream.IntStream.range(0, c.getContainerSize()).mapToObj(c::getItem).toList(); }
    private static void fill(Container c, Optional<List<ItemStack>> items) { items.ifPresent(l -> { for (int i = 0; i < l.size(); i++) c.setItem(i, l.get(i)); }); }
}
