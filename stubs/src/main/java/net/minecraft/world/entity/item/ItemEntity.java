// Stand-in for Minecraft 26.1 (ItemEntity), not the real game code.
package net.minecraft.world.entity.item;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class ItemEntity extends Entity {
    private ItemStack item;
    private int health = 5;
    public int pickupDelay;
    public ItemEntity(Level l, double x, double y, double z, ItemStack s) {
        super(EntityTypes.ITEM, l);
        setPos(x, y, z);
        setDeltaMovement(random.nextDouble() * 0.2 - 0.1, 0.2, random.nextDouble() * 0.2 - 0.1);
        item = s;
    }
    public ItemStack getItem() { return item; }
    public void setDefaultPickUpDelay() { pickupDelay = 10; }
    public void tick() { super.tick(); if (pickupDelay > 0) pickupDelay--; applyPhysics(0.04, 0.98); if (item.isEmpty() || tickCount >= 6000) discard(); }
    /**
     * Every damage source harms the item here, whereas in the game fire-resistant items are
     * unharmed by fire.
     */
    public boolean hurtServer(ServerLevel l, DamageSource s, float a) { if ((health -= (int) Math.ceil(a)) <= 0) discard(); return true; }
    public void playerTouch(Player p) { int count = item.getCount(); if (pickupDelay == 0 && p.getInventory().add(item)) { discard(); item.setCount(count); } }
}
