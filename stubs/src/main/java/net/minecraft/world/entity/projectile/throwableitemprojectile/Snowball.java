// Stand-in for Minecraft 26.1 (Snowball), not the real game code.
package net.minecraft.world.entity.projectile.throwableitemprojectile;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class Snowball extends ThrowableItemProjectile {
    public Snowball(EntityType t, Level l) { super(t, l); }
    public Snowball(Level l, LivingEntity o, ItemStack s) { super(EntityTypes.SNOWBALL, o, l, s); }
    /**
     * Deals 0 damage on every hit, whereas the game deals 3 to blazes.
     */
    protected void onHitEntity(EntityHitResult h) { h.getEntity().hurtServer((ServerLevel) level(), damageSources().thrown(this, getOwner()), 0); }
    protected void onHit(HitResult h) { super.onHit(h); discard(); }
}
