/*
 * Connects vanilla ItemStack hooks to the mod's helpers for durability, damage sources, crafting,
 * tooltips, consumption, use, use duration and animation, use ticks, release and stack emptying.
 * Each injector casts the mixin instance to ItemStack and asks a helper whether it handles this
 * stack. Vanilla behaviour is replaced only when the helper claims the stack; otherwise vanilla
 * runs unchanged. The use, duration, animation, tick and release hooks read the same ItemActions
 * mode, so an item whose use starts through the mod also ticks and releases through it.
 */
package com.example.mixin;

import com.example.AttackWeaponSource;
import com.example.CombinedEnchantments;
import com.example.EndlessShulker;
import com.example.InfinityCooldown;
import com.example.ItemActions;
import com.example.ManualMending;
import com.example.OffhandSupport;
import com.example.OrbitalSword;
import com.example.ProtectedGear;
import com.example.UniqueEnchants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.KineticWeapon;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hooks item interactions and generic item-action items onto ItemStack.
 */
@Mixin(ItemStack.class)
public abstract class ItemStackMixin {
    @Redirect(
        method = "onUseTick",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/item/component/KineticWeapon;damageEntities(Lnet/minecraft/world/item/ItemStack;ILnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/entity/EquipmentSlot;)V"
        )
    )
    private void boostedSpearDamage(KineticWeapon kinetic, ItemStack stack,
            int remaining, LivingEntity user, EquipmentSlot slot) {
        // Only the remaining-ticks argument changes, taken from ItemActions.spearDamageRemaining;
        // the stack, user and slot pass through as vanilla gave them.
        kinetic.damageEntities(stack, ItemActions.spearDamageRemaining(stack, remaining, user),
            user, slot);
    }

    @Inject(method = "processDurabilityChange", at = @At("HEAD"), cancellable = true)
    private void protectedGear(int amount, ServerLevel level, ServerPlayer player,
            CallbackInfoReturnable<Integer> cir) {
        // processDurabilityChange returns the wear to apply, so returning 0 leaves protected gear
        // undamaged. Zero or negative amounts, such as repairs, stay with vanilla.
        if (amount > 0 && ProtectedGear.protects((ItemStack) (Object) this, player)) cir.setReturnValue(0);
    }

    /**
     * Runs after vanilla has built the damage source and tags it with the weapon through the
     * AttackWeaponSource interface. For a player, OffhandSupport.effective picks the stack that is
     * recorded.
     */
    @Inject(method = "getDamageSource", at = @At("RETURN"))
    private void attackWeapon(LivingEntity attacker,
            CallbackInfoReturnable<DamageSource> cir) {
        ((AttackWeaponSource) cir.getReturnValue()).uniqueenchantsWeapon(
            attacker instanceof Player player
                ? OffhandSupport.effective((ItemStack) (Object) this, player)
                : (ItemStack) (Object) this);
    }

    @Inject(method = "onCraftedBy", at = @At("RETURN"))
    private void playerCrafted(Player player, int amount, CallbackInfo ci) {
        ItemStack self = (ItemStack) (Object) this;
        // Activation only happens on the server thread; a client-side craft leaves the stack
        // untouched.
        if (!UniqueEnchants.onServerThread()) return;
        // Crafted stacks with no enchantments have nothing to activate.
        if (EnchantmentHelper.getEnchantmentsForCrafting(self).isEmpty()) return;
        UniqueEnchants.activate(self);
    }

    @Inject(method = "getTooltipLines", at = @At("RETURN"), cancellable = true)
    private void combinedTooltip(Item.TooltipContext context, Player player,
            TooltipFlag flag, CallbackInfoReturnable<List<Component>> cir) {
        ItemStack self = (ItemStack) (Object) this;
        Map<Holder<Enchantment>, SortedSet<Integer>> parts = CombinedEnchantments.parts(self);
        // Leaves the vanilla tooltip as is unless at least one enchantment was combined from two
        // or more part levels.
        if (parts.values().stream().noneMatch(levels -> levels.size() > 1)) return;
        // Copies the vanilla lines into a new list that can be edited and then returned.
        ArrayList<Component> lines = new ArrayList<>(cir.getReturnValue());
        ItemEnchantments actual = EnchantmentHelper.getEnchantmentsForCrafting(self);
        parts.forEach((e, levels) -> {
            // Enchantments with a single part level keep their vanilla line.
            if (levels.size() < 2) return;
            // Replace the single vanilla line with every part level and the combined result.
            lines.removeIf(line -> line.equals(Enchantment.getFullname(e, actual.getLevel(e))));
            for (int level : levels) lines.add(Enchantment.getFullname(e, level));
            lines.add(Component.literal("Combined effect: ")
                .append(Enchantment.getFullname(e, actual.getLevel(e))));
        });
        cir.setReturnValue(lines);
    }

    @Inject(method = "consume", at = @At("HEAD"), cancellable = true)
    private void infiniteConsumable(int amount, LivingEntity owner, CallbackInfo ci) {
        ItemStack self = (ItemStack) (Object) this;
        // Only a positive consume by a player of a stack with the CONSUMABLE component qualifies,
        // and only when InfinityCooldown.infinite accepts it.
        if (amount <= 0 || !(owner instanceof Player player)
            || !self.has(DataComponents.CONSUMABLE)
            || !InfinityCooldown.infinite(player, self)) return;
        // The count stays the same and a cooldown starts in place of the item being used up.
        InfinityCooldown.start(player, self);
        ci.cancel();
    }

    @Inject(method = "finishUsingItem", at = @At("HEAD"), cancellable = true)
    private void cooldownFinish(Level level, LivingEntity owner,
            CallbackInfoReturnable<ItemStack> cir) {
        ItemStack self = (ItemStack) (Object) this;
        // While the cooldown blocks the item, finishing returns the same stack and skips vanilla's
        // consume effects.
        if (owner instanceof Player player && self.has(DataComponents.CONSUMABLE)
            && InfinityCooldown.blocked(player, self)) cir.setReturnValue(self);
    }

    /**
     * The checks run in a fixed order and the first match wins: endless shulker, manual mending,
     * cooldown, Orbital Sword, then ItemActions.
     */
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void use(Level level, Player player, InteractionHand hand,
            CallbackInfoReturnable<InteractionResult> cir) {
        // Sneaking skips this branch. SUCCESS is returned on both sides, but only the server opens
        // the shulker.
        if (!player.isShiftKeyDown() && EndlessShulker.enabled((ItemStack) (Object) this)) {
            if (player instanceof ServerPlayer sp) EndlessShulker.openItem(sp, (ItemStack) (Object) this);
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }
        // Starts a held use. getUseDuration gives it 72 000 ticks, and each tick goes to
        // ManualMending.tick.
        if (!player.isShiftKeyDown() && ManualMending.eligible((ItemStack) (Object) this)) {
            player.startUsingItem(hand);
            cir.setReturnValue(InteractionResult.CONSUME);
            return;
        }
        if (InfinityCooldown.blocked(player, (ItemStack) (Object) this)) {
            cir.setReturnValue(InteractionResult.FAIL); return;
        }
        // The Orbital Sword skips ItemActions and falls through to vanilla use.
        if (OrbitalSword.is((ItemStack) (Object) this)) return;
        var result = ItemActions.use((ItemStack) (Object) this, level, player, hand);
        // A null result means ItemActions does not handle this stack, so vanilla use runs.
        if (result != null) cir.setReturnValue(result);
    }

    @Inject(method = "getUseDuration", at = @At("HEAD"), cancellable = true)
    private void duration(LivingEntity user, CallbackInfoReturnable<Integer> cir) {
        if (ManualMending.eligible((ItemStack) (Object) this)) {
            // 72 000 ticks is one hour at 20 ticks per second, so the use lasts until the player
            // lets go.
            cir.setReturnValue(72_000); return;
        }
        if (ItemActions.nativeSpearMode((ItemStack) (Object) this)) return;
        String mode = ItemActions.mode((ItemStack) (Object) this);
        // "normal" and "fish" keep vanilla's duration. Any other mode gets the long hold so it can
        // tick and release through the mod.
        if (!mode.equals("normal") && !mode.equals("fish")) cir.setReturnValue(72_000);
    }

    @Inject(method = "getUseAnimation", at = @At("HEAD"), cancellable = true)
    private void animation(CallbackInfoReturnable<net.minecraft.world.item.ItemUseAnimation> cir) {
        // Native spear mode keeps vanilla's animation. Of the other modes, only block, throw and
        // riptide change it.
        if (ItemActions.nativeSpearMode((ItemStack) (Object) this)) return;
        String mode = ItemActions.mode((ItemStack) (Object) this);
        if (mode.equals("block")) cir.setReturnValue(net.minecraft.world.item.ItemUseAnimation.BLOCK);
        else if (mode.equals("throw") || mode.equals("riptide")) {
            cir.setReturnValue(net.minecraft.world.item.ItemUseAnimation.TRIDENT);
        }
    }

    @Inject(method = "onUseTick", at = @At("HEAD"), cancellable = true)
    private void using(Level level, LivingEntity entity, int remaining, CallbackInfo ci) {
        ItemStack self = (ItemStack) (Object) this;
        // Mending replaces the vanilla tick entirely.
        if (ManualMending.eligible(self)) { ManualMending.tick(self, entity, remaining); ci.cancel(); return; }
        if (ItemActions.nativeSpearMode(self)) {
            // Vanilla still runs after this, so its kinetic damage also goes through the redirect
            // above.
            ItemActions.tickSpear(self, level, entity, remaining); return;
        }
        // "normal" mode ticks as vanilla.
        if (ItemActions.mode(self).equals("normal")) return;
        var delegate = ItemActions.delegate(self);
        if (delegate != null) delegate.onUseTick(level, entity, self, remaining);
        // Vanilla's tick is cancelled for every other mode, even when no delegate exists.
        ci.cancel();
    }

    @Inject(method = "releaseUsing", at = @At("HEAD"), cancellable = true)
    private void release(Level level, LivingEntity entity, int remaining,
            CallbackInfo ci) {
        ItemStack self = (ItemStack) (Object) this;
        // Native spear mode and "normal" mode release as vanilla; all other modes release through
        // ItemActions.
        if (ItemActions.nativeSpearMode(self)) return;
        if (ItemActions.mode(self).equals("normal")) return;
        ItemActions.release(self, level, entity, remaining);
        ci.cancel();
    }

    @Inject(method = "useOnRelease", at = @At("HEAD"), cancellable = true)
    private void onRelease(CallbackInfoReturnable<Boolean> cir) {
        ItemStack self = (ItemStack) (Object) this;
        var delegate = ItemActions.delegate(self);
        // With no delegate, vanilla decides whether the item acts on release.
        if (delegate != null) cir.setReturnValue(delegate.useOnRelease(self));
    }

    @Inject(method = "setCount", at = @At("HEAD"))
    private void cleared(int count, CallbackInfo ci) {
        ItemStack self = (ItemStack) (Object) this;
        // Runs at HEAD, while the stack still holds its item and components, when a non-empty
        // stack is set to zero or below.
        if (count <= 0 && !self.isEmpty()) UniqueEnchants.destroyed(self);
    }

    @Inject(method = "shrink", at = @At("HEAD"))
    private void consumed(int amount, CallbackInfo ci) {
        ItemStack self = (ItemStack) (Object) this;
        // A shrink of at least the current count empties the stack; for example, shrink(1) on a
        // count of 1 reports it as destroyed.
        if (!self.isEmpty() && amount >= self.getCount()) UniqueEnchants.destroyed(self);
    }
}
