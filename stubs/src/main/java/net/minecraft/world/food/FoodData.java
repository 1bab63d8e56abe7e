// Stand-in for Minecraft 26.1 (FoodData), not the real game code.
package net.minecraft.world.food;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Food level, saturation and exhaustion; tick regenerates or starves like vanilla (simplified). */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;
    private int tickTimer;

    public void eat(int nutrition, float saturationModifier) {
        foodLevel = Math.clamp(nutrition + foodLevel, 0, 20);
        saturationLevel = Math.clamp(nutrition * saturationModifier * 2.0F + saturationLevel, 0.0F, foodLevel);
    }
    public void eat(FoodProperties food) { eat(food.nutrition(), food.saturation()); }

    public void tick(ServerPlayer player) {
        if (exhaustionLevel > 4.0F) {
            exhaustionLevel -= 4.0F;
            if (saturationLevel > 0.0F) saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
        if (foodLevel >= 18 && player.getHealth() > 0 && player.getHealth() < player.getMaxHealth()) {
            if (++tickTimer >= 80) { player.heal(1.0F); addExhaustion(6.0F); tickTimer = 0; }
        } else if (foodLevel <= 0) {
            if (++tickTimer >= 80) {
                if (player.getHealth() > 1.0F) player.hurtServer((ServerLevel) player.level(), player.damageSources().starve(), 1.0F);
                tickTimer = 0;
            }
        } else tickTimer = 0;
    }

    public void addExhaustion(float amount) { exhaustionLevel = Math.min(exhaustionLevel + amount, 40.0F); }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }
    public boolean needsFood() { return foodLevel < 20; }
    public float getSaturationLevel() { return saturationLevel; }
    public void setSaturation(float saturation) { saturationLevel = saturation; }
    public float getExhaustionLevel() { return exhaustionLevel; }

    public void readAdditionalSaveData(ValueInput input) {
        foodLevel = input.getIntOr("foodLevel", 20);
        tickTimer = input.getIntOr("foodTickTimer", 0);
        saturationLevel = input.getFloatOr("foodSaturationLevel", 5.0F);
        exhaustionLevel = input.getFloatOr("foodExhaustionLevel", 0.0F);
    }
    public void addAdditionalSaveData(ValueOutput output) {
        output.putInt("foodLevel", foodLevel);
        output.putInt("foodTickTimer", tickTimer);
        output.putFloat("foodSaturationLevel", saturationLevel);
        output.putFloat("foodExhaustionLevel", exhaustionLevel);
    }
}
