// Stand-in for Minecraft 26.1 (Consumable component), not the real game code.
package net.minecraft.world.item.component;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;

/** Eating/drinking: use for consumeSeconds, then feed (FOOD component) and use up one item. */
public record Consumable(float consumeSeconds, ItemUseAnimation animation, boolean hasConsumeParticles) {
    public static final float DEFAULT_CONSUME_SECONDS = 1.6F;

    public static Consumable food() { return new Consumable(DEFAULT_CONSUME_SECONDS, ItemUseAnimation.EAT, true); }
    public static Consumable drink() { return new Consumable(DEFAULT_CONSUME_SECONDS, ItemUseAnimation.DRINK, false); }

    public int consumeTicks() { return (int) (consumeSeconds * 20.0F); }

    public boolean canConsume(LivingEntity user, ItemStack stack) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        return food == null || !(user instanceof Player player) || player.canEat(food.canAlwaysEat());
    }

    public InteractionResult startConsuming(LivingEntity user, ItemStack stack, InteractionHand hand) {
        if (!canConsume(user, stack)) return InteractionResult.FAIL;
        if (consumeTicks() > 0) user.startUsingItem(hand);
        else { onConsume(user.level(), user, stack); }
        return InteractionResult.CONSUME;
    }

    public ItemStack onConsume(Level level, LivingEntity user, ItemStack stack) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null && !level.isClientSide()) food.onConsume(user);
        stack.consume(1, user);
        return stack;
    }
}
