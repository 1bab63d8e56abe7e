// Stand-in for Minecraft 26.1 (FishingRodItem), not the real game code.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

/** Casts a hook (Luck of the Sea = luck, Lure = 5 s per level off the wait), or reels the cast one in. */
public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) { super(properties); }

    @Override public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (player.fishing != null) {
            if (!level.isClientSide()) stack.hurtAndBreak(player.fishing.retrieve(stack), player, hand);
        } else if (level instanceof ServerLevel serverLevel) {
            int luck = EnchantmentHelper.level(stack, Enchantments.LUCK_OF_THE_SEA), lure = EnchantmentHelper.level(stack, Enchantments.LURE) * 5 * 20;
            Projectile.spawnProjectile(new FishingHook(player, level, luck, lure), serverLevel, stack, hook -> {});
        }
        return InteractionResult.SUCCESS;
    }
}
