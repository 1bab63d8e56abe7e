/*
 * Enforces the orbitalCrafting server rule in both the crafting-table menu and the player
 * inventory menu, which keep their crafting result in slot 0. After every grid change, an Orbital
 * Sword result is cleared. A shift-click on such a result is refused, which covers a result shown
 * before the rule was turned off.
 */
package com.example.mixin;

import com.example.OrbitalSword;
import com.example.ServerRules;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({CraftingMenu.class, InventoryMenu.class})
public class OrbitalCraftMenuMixin {
    /** Blocks shift-clicking an Orbital result out of the result slot while
     *  orbital crafting is disabled. */
    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void stalePreview(Player player, int index,
            CallbackInfoReturnable<ItemStack> cir) {
        // Index 0 is the result slot. Returning EMPTY skips vanilla's move, so nothing leaves the
        // slot.
        if (index == 0 && !ServerRules.orbitalCrafting() && OrbitalSword.is(
            ((AbstractContainerMenu) (Object) this)
                .getSlot(0).getItem())) cir.setReturnValue(ItemStack.EMPTY);
    }

    // While orbital crafting is off, the Orbital Sword never appears as a crafting result.
    @Inject(method = "slotsChanged", at = @At("TAIL"))
    private void noOrbitalResult(Container container, CallbackInfo ci) {
        // Injected at TAIL, so vanilla has already computed the new result here.
        var result = ((AbstractContainerMenu) (Object) this).getSlot(0);
        if (!ServerRules.orbitalCrafting() && OrbitalSword.is(result.getItem())) result.set(ItemStack.EMPTY);
    }
}
