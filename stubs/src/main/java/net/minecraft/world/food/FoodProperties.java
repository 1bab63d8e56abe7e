// Stand-in for Minecraft 26.1 (FoodProperties component), not the real game code.
package net.minecraft.world.food;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
    /** Applied by Consumable.onConsume: feeds a player. */
    public void onConsume(LivingEntity user) {
        if (user instanceof Player player) player.getFoodData().eat(this);
    }
}
