// Stand-in for Minecraft 26.1 (Consumable), not the real game code.
package net.minecraft.world.item.component;

import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import static net.minecraft.core.component.DataComponents.FOOD;

public record Consumable(float consumeSeconds, ItemUseAnimation animation) {
    public int consumeTicks() { return (int) (consumeSeconds * 20); }
    public InteractionResult startConsuming(LivingEntity user, ItemStack s, InteractionHand hand) {
        var f = s.get(FOOD);
        if (f != null && user instanceof Player p && !p.canEat(f.canAlwaysEat())) return InteractionResult.FAIL;
        user.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }
    /**
     * Only food is applied here, while the game also plays sounds, shows particles and runs
     * consume effects.
     */
    public ItemStack onConsume(Level l, LivingEntity user, ItemStack s) {
        var f = s.get(FOOD);
        if (f != null && !l.isClientSide()) f.onConsume(user);
        s.consume(1, user);
        return s;
    }
}
