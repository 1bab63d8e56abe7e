// Stand-in for Minecraft 26.1 (FoodData), not the real game code.
package net.minecraft.world.food;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.*;

public class FoodData {
    private int foodLevel = 20, timer;

    public void eat(FoodProperties f) { foodLevel = Math.min(f.nutrition() + foodLevel, 20); }
    /**
     * Saturation and exhaustion play no part here, whereas the game heals and drains hunger
     * through them.
     */
    public void tick(ServerPlayer p) {
        if (++timer % 80 == 0 && foodLevel >= 18 && p.getHealth() < p.getMaxHealth()) { p.heal(1); foodLevel--; }
        else if (timer % 80 == 0 && foodLevel <= 0 && p.getHealth() > 1) p.hurtServer(p.level(), p.damageSources().starve(), 1);
    }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int n) { foodLevel = n; }
    public boolean needsFood() { return foodLevel < 20; }
    public void readAdditionalSaveData(ValueInput in) { foodLevel = in.getIntOr("foodLevel", 20); }
    public void addAdditionalSaveData(ValueOutput out) { out.putInt("foodLevel", foodLevel); }
}
