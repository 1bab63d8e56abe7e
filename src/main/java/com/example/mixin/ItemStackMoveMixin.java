package com.example.mixin;

import com.example.UniqueEnchants;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMoveMixin {
    // While the game moves a stack, clearing it keeps its claims (UniqueEnchants.destroyed): they follow the moved copy.
    @Inject(method = {"split", "copyAndClear"}, at = @At("HEAD"))
    private void moving(CallbackInfoReturnable<ItemStack> cir) { UniqueEnchants.moving((ItemStack) (Object) this); }

    @Inject(method = {"split", "copyAndClear"}, at = @At("RETURN"))
    private void moved(CallbackInfoReturnable<ItemStack> cir) { UniqueEnchants.moving(null); }
}
