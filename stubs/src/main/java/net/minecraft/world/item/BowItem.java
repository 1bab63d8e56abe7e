// Stand-in for Minecraft 26.1 (BowItem), not the real game code.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

/** Draw, release: shoots the ammo Player.getProjectile finds (used up unless creative or Infinity on an arrow). */
public class BowItem extends ProjectileWeaponItem {
    public BowItem(Properties properties) { super(properties); }

    public static float getPowerForTime(int ticks) { float f = ticks / 20.0F; return Math.min(1.0F, (f * f + f * 2.0F) / 3.0F); }

    @Override public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (player.getProjectile(player.getItemInHand(hand)).isEmpty()) return InteractionResult.FAIL;
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }
    @Override public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingTicks) {
        if (!(entity instanceof Player player)) return false;
        ItemStack ammo = player.getProjectile(stack);
        float power = getPowerForTime(getUseDuration(stack, entity) - remainingTicks);
        if (ammo.isEmpty() || power < 0.1F) return false;
        if (level instanceof ServerLevel serverLevel) {
            boolean infinite = player.hasInfiniteMaterials() || ammo.is(Items.ARROW) && EnchantmentHelper.level(stack, Enchantments.INFINITY) > 0;
            AbstractArrow arrow = Projectile.spawnProjectileFromRotation((l, owner, shot) -> new Arrow(l, owner, shot, stack),
                serverLevel, ammo.copyWithCount(1), player, 0.0F, power * 3.0F, 1.0F);
            if (infinite) arrow.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
            else { arrow.pickup = AbstractArrow.Pickup.ALLOWED; ammo.shrink(1); }
            stack.hurtAndBreak(1, player, player.getMainHandItem() == stack ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
        }
        return true;
    }
    @Override public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }
    @Override public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.BOW; }
}
