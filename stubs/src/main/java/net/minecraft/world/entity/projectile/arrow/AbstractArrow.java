// Stand-in for Minecraft 26.1 (AbstractArrow), not the real game code.
package net.minecraft.world.entity.projectile.arrow;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
    public Pickup pickup = Pickup.DISALLOWED;
    protected boolean inGround;
    private final ItemStack item, weapon;
    protected AbstractArrow(EntityType t, LivingEntity o, Level l, ItemStack p, ItemStack f) {
        super(t, l);
        item = p.copy();
        weapon = f == null ? null : f.copy();
        setOwner(o);
        setPos(o.getX(), o.getEyeY() - 0.1, o.getZ());
    }
    public ItemStack getWeaponItem() { return weapon; }
    public ItemStack getPickupItemStackOrigin() { return item; }
    /**
     * Only ALLOWED arrows are picked up; the game also lets creative players take CREATIVE_ONLY
     * ones, without adding them to the inventory.
     */
    public void playerTouch(net.minecraft.world.entity.player.Player p) { if (inGround && pickup == Pickup.ALLOWED && p.getInventory().add(item.copy())) discard(); }
    public void tick() { super.tick(); if (!inGround) flyAndHit(0.05, 0.99); else if (tickCount > 1200) discard(); }
    protected void onHitEntity(EntityHitResult h) {
        h.getEntity().hurtServer((ServerLevel) level(), damageSources().arrow(this, getOwner() != null ? getOwner() : this), (int) Math.ceil(getDeltaMovement().length() * 2));
        discard();
    }
    protected void onHitBlock(BlockHitResult h) { setPos(h.getLocation()); inGround = true; }
}
