// Stand-in for Minecraft 26.1 (ThrownTrident), not the real game code.
package net.minecraft.world.entity.projectile.arrow;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
/**
 * Unlike the game's trident, this one never flies back to its owner through Loyalty and never
 * calls down lightning.
 */
public class ThrownTrident extends AbstractArrow {
    private boolean dealtDamage;
    public ThrownTrident(Level l, LivingEntity o, ItemStack s) { super(EntityTypes.TRIDENT, o, l, s, null); }
    public ItemStack getWeaponItem() { return getPickupItemStackOrigin(); }
    protected boolean canHitEntity(Entity t) { return !dealtDamage && super.canHitEntity(t); }
    protected void onHitEntity(EntityHitResult h) {
        Entity t = h.getEntity(), o = getOwner();
        var s = damageSources().trident(this, o == null ? this : o);
        if (level() instanceof ServerLevel l) t.hurtServer(l, s, EnchantmentHelper.modifyDamage(l, getWeaponItem(), t, s, 8));
        dealtDamage = true;
        setDeltaMovement(getDeltaMovement().multiply(-0.01, -0.1, -0.01));
    }
}
