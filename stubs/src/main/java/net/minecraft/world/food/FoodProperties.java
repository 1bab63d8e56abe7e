// Stand-in for Minecraft 26.1 (FoodProperties), not the real game code.
package net.minecraft.world.food;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
    public void onConsume(LivingEntity user) { if (user instanceof Player p) p.getFoodData().eat(this); }
}
