/*
 * Changes how SnowballItem.use spends the held stack and builds the thrown snowball when SnowSlice
 * is active for the throwing player. The spawn redirect runs first and may set a per-thread flag.
 * The consume redirect that follows in the same use call reads that flag and clears it. Together
 * they make slice throws free on normal servers and single-use on servers where ServerRules
 * reports snow as nerfed.
 */
package com.example.mixin;

import com.example.OffhandSupport;
import com.example.ServerRules;
import com.example.SnowSlice;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SnowballItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(SnowballItem.class)
public abstract class SnowSliceItemMixin {
    // Set by the spawn redirect when a nerfed slice throw must use up the snowball.
    @Unique
    private static final ThreadLocal<Boolean> uniqueSingleUse = ThreadLocal.withInitial(() -> false);

    /**
     * Three outcomes. The stack is shrunk when the spawn step flagged a single use, or when the
     * server is nerfed and the slice is active. It is consumed normally when there is no player or
     * no active slice. Otherwise nothing is taken. For example, an active player on a server
     * without the nerf fails both tests and keeps the snowball.
     */
    @Redirect(method = "use", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;consume(ILnet/minecraft/world/entity/LivingEntity;)V"))
    private void endlessSnowball(ItemStack stack, int count, LivingEntity owner) {
        boolean spent = uniqueSingleUse.get();
        // The flag is cleared before branching so a stale true cannot carry over into the next
        // throw on this thread.
        uniqueSingleUse.remove();
        // shrink is called directly rather than consume, so the item is taken even where consume's
        // own owner check would spare it.
        if (spent || owner instanceof Player player && ServerRules.snowNerfed(player.level()) && SnowSlice.active(stack, player))
            stack.shrink(count);
        else if (!(owner instanceof Player player) || !SnowSlice.active(stack, player))
            stack.consume(count, owner);
    }

    @Redirect(method = "use", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/projectile/Projectile;spawnProjectileFromRotation(Lnet/minecraft/world/entity/projectile/Projectile$ProjectileFactory;Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/entity/LivingEntity;FFF)Lnet/minecraft/world/entity/projectile/Projectile;"))
    private Projectile sliceSnapshot(Projectile.ProjectileFactory<? extends Projectile> factory, ServerLevel level,
            ItemStack stack, LivingEntity owner, float offset, float power, float uncertainty) {
        // Activity is judged on the stack actually held, before any offhand substitution.
        var active = owner instanceof Player player && SnowSlice.active(stack, player);
        // The projectile is built from whatever OffhandSupport.effective returns for a player.
        // Other owners use the held stack unchanged.
        var source = owner instanceof Player player ? OffhandSupport.effective(stack, player) : stack;
        var projectile = Projectile.spawnProjectileFromRotation(factory, level, source, owner, offset, power, uncertainty);
        if (active && projectile instanceof Snowball snowball) {
            var nerfed = ServerRules.snowNerfed(level);
            if (nerfed && owner instanceof Player player) {
                // This is set before spend, so the snowball is used up whether or not spend
                // succeeds.
                uniqueSingleUse.set(true);
                // Only a successful spend marks the snowball as a slice. A failed spend leaves a
                // plain snowball that still costs one item.
                if (SnowSlice.spend(snowball, player, stack)) {
                    ((SnowSlice.ProjectileState) snowball).uniqueenchants$snowSlice(true);
                    ((SnowSlice.ProjectileState) snowball).uniqueenchants$snowNerfed(true);
                }
                // Nerfed slices return early and keep their normal item look, without the glint
                // below.
                return projectile;
            }
            ((SnowSlice.ProjectileState) snowball).uniqueenchants$snowSlice(true);
            // The displayed item is a fresh plain snowball with only a forced glint, so nothing
            // else from the source stack carries over to the visual.
            var visual = new ItemStack(Items.SNOWBALL);
            visual.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
            snowball.setItem(visual);
        }
        return projectile;
    }
}
