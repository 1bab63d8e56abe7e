// Stand-in for Minecraft 26.1 (FishingHook), not the real game code.
package net.minecraft.world.entity.projectile;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class FishingHook extends Projectile {
    public FishingHook(Player p, net.minecraft.world.level.Level l, int luck, int lure) {
        super(net.minecraft.world.entity.EntityTypes.FISHING_BOBBER, l);
        setOwner(p);
        p.fishing = this;
        setPos(p.getX(), p.getEyeY() - 0.1, p.getZ());
        shootFromRotation(p, p.getXRot(), p.getYRot(), 0, 1.5F, 1);
    }
    public void tick() { super.tick(); if (!(getOwner() instanceof Player p)) discard(); else if (!shouldStopFishing(p)) applyPhysics(0.03, 0.92); }
    private boolean shouldStopFishing(Player p) {
        if (p.isAlive() && (p.getMainHandItem().is(Items.FISHING_ROD) || p.getOffhandItem().is(Items.FISHING_ROD)) && distanceToSqr(p) <= 1024) return false;
        discard();
        return true;
    }
    /**
     * No catch, loot or pull on a hooked entity happens here, unlike the game, and the durability
     * cost is 1 on ground where the game charges 2.
     */
    public int retrieve(ItemStack r) { discard(); return onGround ? 1 : 0; }
    public void remove(RemovalReason r) { if (getOwner() instanceof Player p && p.fishing == this) p.fishing = null; super.remove(r); }
}
