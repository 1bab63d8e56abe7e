/*
 * Holds the food level at 20, the vanilla maximum, on both sides of each hunger tick for players
 * whose eternal feast is active.
 */
package com.example.mixin;

import com.example.EternalFeast;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FoodData.class)
public class FeastFoodMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    private void before(ServerPlayer player, CallbackInfo callback) {
        // Setting it before the tick means the tick always starts from a full bar.
        if (EternalFeast.active(player)) {
            ((FoodData) (Object) this).setFoodLevel(20);
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void after(ServerPlayer player, CallbackInfo callback) {
        // Setting it again after the tick undoes any drop the tick itself made.
        if (EternalFeast.active(player)) {
            ((FoodData) (Object) this).setFoodLevel(20);
        }
    }
}
