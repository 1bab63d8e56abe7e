// Stand-in for Minecraft 26.1 (FishingHook: a bobber that stays out while its player holds a rod nearby), not the real game code.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class FishingHook extends Projectile {
    private final int luck, lureSpeed;
    private boolean landed;

    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        super(EntityTypes.FISHING_BOBBER, level);
        this.luck = luck; this.lureSpeed = lureSpeed;
        setOwner(player);
        player.fishing = this;
        setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
        shootFromRotation(player, player.getXRot(), player.getYRot(), 0F, 1.5F, 1F);
    }
    public Player getPlayerOwner() { return getOwner() instanceof Player p ? p : null; }
    public int getLuck() { return luck; }
    public int getLureSpeed() { return lureSpeed; }

    @Override
    public void tick() {
        super.tick();
        Player player = getPlayerOwner();
        if (player == null) { discard(); return; }
        if ((level().isClientSide() || !shouldStopFishing(player)) && !landed) {
            HitResult hit = findHit(position(), position().add(getDeltaMovement()));
            if (hit.getType() == HitResult.Type.BLOCK) { setPos(hit.getLocation()); setDeltaMovement(0, 0, 0); landed = true; }
            else { setPos(position().add(getDeltaMovement())); setDeltaMovement(getDeltaMovement().scale(0.92).add(0, -0.03, 0)); }
        }
    }
    private boolean shouldStopFishing(Player player) {
        ItemStack main = player.getMainHandItem(), off = player.getOffhandItem();
        boolean rod = main.is(Items.FISHING_ROD) || off.is(Items.FISHING_ROD);
        if (!player.isRemoved() && player.isAlive() && rod && distanceToSqr(player) <= 1024.0) return false;
        discard();
        return true;
    }
    public int retrieve(ItemStack rod) { discard(); return landed ? 1 : 0; }

    @Override
    public void remove(RemovalReason reason) {
        if (getPlayerOwner() != null && getPlayerOwner().fishing == this) getPlayerOwner().fishing = null;
        super.remove(reason);
    }
}
