// Stand-in for Minecraft 26.1 (SnowballItem), not the real game code.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.level.Level;

public class SnowballItem extends Item implements ProjectileItem {
    public SnowballItem(Properties p) { super(p); }

    @Override public InteractionResult use(Level level, Player player, InteractionHand hand) {
        var s = player.getItemInHand(hand);
        if (level instanceof ServerLevel l) Projectile.spawnProjectileFromRotation(Snowball::new, l, s, player, 0F, 1.5F, 1F);
        // No throw sound is played and no use statistic is recorded here, unlike the game.
        s.consume(1, player);
        return InteractionResult.SUCCESS;
    }
}
