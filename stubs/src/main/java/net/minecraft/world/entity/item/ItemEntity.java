// Stand-in for Minecraft 26.1 (ItemEntity: a dropped stack that falls, can be picked up and despawns after 6000 ticks), not the real game code.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ItemEntity extends Entity {
    public static final int LIFETIME = 6000;
    private ItemStack item = ItemStack.EMPTY;
    private int age, pickupDelay, health = 5;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, level.getRandom().nextDouble() * 0.2 - 0.1, 0.2, level.getRandom().nextDouble() * 0.2 - 0.1);
    }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityTypes.ITEM, level);
        setPos(x, y, z);
        setDeltaMovement(dx, dy, dz);
        setItem(stack);
    }
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { item = stack; }
    public int getAge() { return age; }
    public void setDefaultPickUpDelay() { pickupDelay = 10; }
    public void setNoPickUpDelay() { pickupDelay = 0; }
    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
    public boolean hasPickUpDelay() { return pickupDelay > 0; }

    @Override
    public void tick() {
        if (item.isEmpty()) { discard(); return; }
        super.tick();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        applyPhysics(0.04, 0.98);
        if (age != -32768) age++;
        if (!level().isClientSide() && age >= LIFETIME) discard();
    }
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableTo(level, source)) return false;
        health -= (int) Math.ceil(amount);
        if (health <= 0) discard();
        return true;
    }
    public void playerTouch(Player player) {
        if (level().isClientSide() || pickupDelay > 0 || item.isEmpty()) return;
        int count = item.getCount();
        if (player.getInventory().add(item) && item.isEmpty()) { discard(); item.setCount(count); }
    }

    @Override protected void addAdditionalSaveData(ValueOutput out) {
        out.putInt("Health", health); out.putInt("Age", age); out.putInt("PickupDelay", pickupDelay);
        if (!item.isEmpty()) out.store("Item", ItemStack.OPTIONAL_CODEC, item);
    }
    @Override protected void readAdditionalSaveData(ValueInput in) {
        health = in.getIntOr("Health", 5); age = in.getIntOr("Age", 0); pickupDelay = in.getIntOr("PickupDelay", 0);
        item = in.read("Item", ItemStack.OPTIONAL_CODEC).orElse(ItemStack.EMPTY);
        if (item.isEmpty()) discard();
    }
}
