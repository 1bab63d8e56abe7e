// Stand-in for Minecraft 26.1 (ProjectileWeaponItem), not the real game code.
package net.minecraft.world.item;

import java.util.function.Predicate;

/** A weapon that shoots ammunition found by Player.getProjectile (arrows). */
public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> ARROW_ONLY = stack -> stack.is(Items.ARROW);

    public ProjectileWeaponItem(Properties properties) { super(properties); }
    public Predicate<ItemStack> getAllSupportedProjectiles() { return ARROW_ONLY; }
    public int getDefaultProjectileRange() { return 15; }
}
