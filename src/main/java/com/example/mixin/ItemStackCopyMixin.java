package com.example.mixin;

import com.example.UniqueEnchants;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackCopyMixin {
    // Remembers the copied stack, so clearing it right afterwards counts as a move and keeps its claims (UniqueEnchants.destroyed).
    @Inject(method = "copy", at = @At("RETURN"))
    private void copied(CallbackInfoReturnable<ItemStack> cir) {
        if (!cir.getReturnValue().isEmpty()) UniqueEnchants.copied((ItemStack) (Object) this);
    }

    // A stack that breaks from wear is destroyed, even right after a copy (the game copies a tool, then mining wears it).
    @Inject(method = "hurtAndBreak*", at = @At("HEAD"))
    private void wearing(CallbackInfo ci) { UniqueEnchants.copied(null); }
}
