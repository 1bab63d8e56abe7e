/*
 * Runs at the start of consume handling for any consumable. When a server-side player eats an
 * enchanted golden apple that carries the FEAST rare enchantment, it unlocks the eternal feast for
 * that player. Because it injects at HEAD, the stack is inspected before the original method body
 * runs.
 */
package com.example.mixin;

import com.example.EternalFeast;
import com.example.RareEnchantments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Consumable.class)
public class FeastConsumeMixin {
    @Inject(method = "onConsume", at = @At("HEAD"))
    private void eaten(Level level, LivingEntity user, ItemStack stack, CallbackInfoReturnable<ItemStack> result) {
        // Requiring a ServerPlayer means only the server's copy of the player reaches unlock.
        if (user instanceof ServerPlayer player
                && stack.is(Items.ENCHANTED_GOLDEN_APPLE)
                && RareEnchantments.has(stack, RareEnchantments.FEAST)) {
            EternalFeast.unlock(player);
        }
    }
}
