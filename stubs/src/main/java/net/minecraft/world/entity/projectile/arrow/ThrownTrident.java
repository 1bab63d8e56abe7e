// Stand-in for Minecraft 26.1 (ThrownTrident: the thrown item is its own weapon), not the real game code.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.EntityHitResult;

public class ThrownTrident extends AbstractArrow {
    private boolean dealtDamage;

    public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level) { super(type, level); }
    public ThrownTrident(Level level, LivingEntity owner, ItemStack stack) { super(EntityTypes.TRIDENT, owner, level, stack, null); }
    @Override protected ItemStack getDefaultPickupItem() { return new ItemStack(Items.TRIDENT); }
    @Override public ItemStack getWeaponItem() { return getPickupItemStackOrigin(); }
    public boolean dealtDamage() { return dealtDamage; }

    @Override
    protected boolean canHitEntity(Entity target) { return !dealtDamage && super.canHitEntity(target); }
    @Override
    protected void onHitEntity(EntityHitResult hit) {
        Entity target = hit.getEntity(), owner = getOwner();
        var source = damageSources().trident(this, owner == null ? this : owner);
        float damage = 8.0F;
        if (level() instanceof ServerLevel level) {
            damage = EnchantmentHelper.modifyDamage(level, getWeaponItem(), target, source, damage);
            target.hurtServer(level, source, damage);
        }
        dealtDamage = true;
        setDeltaMovement(getDeltaMovement().multiply(-0.01, -0.1, -0.01));
    }
    @Override protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); out.putBoolean("DealtDamage", dealtDamage); }
    @Override protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); dealtDamage = in.getBooleanOr("DealtDamage", false); }
}
