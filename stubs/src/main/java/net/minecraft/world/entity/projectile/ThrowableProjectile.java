// Stand-in for Minecraft 26.1 (ThrowableProjectile), not the real game code.
package net.minecraft.world.entity.projectile;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType t, Level l) { super(t, l); }
    public void tick() { super.tick(); flyAndHit(0.03, 0.99); }
}
