/*
 * Hooks the player so that attack cooldown, block-breaking speed, melee hits, sweeps, stabs,
 * vanishing-cursed items and ammo lookup consult enchantment helpers. Several hooks use the item
 * that OffhandSupport.effective resolves, which may come from the offhand. Most hooks either
 * adjust the vanilla return value at RETURN or wrap one call with a Redirect. The two stab hooks
 * share a per-player stack: an entry is pushed at the start of stabAttack and popped at its end,
 * so each stab reads back its own recorded state.
 */
package com.example.mixin;

import com.example.CombatEffects;
import com.example.EfficiencyEffects;
import com.example.ItemActions;
import com.example.MeleeEnchantments;
import com.example.OffhandSupport;
import com.example.OrbitalSword;
import com.example.UniqueEnchants;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Per-player hooks for attack cooldowns, mining, direct melee and projectile
 * ammo resolution.
 */
@Mixin(Player.class)
public abstract class PlayerMixin {
    /**
     * Efficiency divides the cooldown by 1 + 0.2 per level, floored at 1 tick. For example, 20
     * ticks at level 5 becomes 20 / 2 = 10, while level 0 keeps the vanilla value.
     */
    @Inject(method = "getCurrentItemAttackStrengthDelay", at = @At("RETURN"),
            cancellable = true)
    private void efficiencyAttackCooldown(
            CallbackInfoReturnable<Float> cir) {
        Player player = (Player)(Object)this;
        int level = EfficiencyEffects.level(player.getMainHandItem(), player);
        if (level > 0) cir.setReturnValue(Math.max(1f,
            cir.getReturnValue() / (1f + .2f * level)));
    }

    /**
     * The cast requires the returned cooldown tracker to implement
     * EfficiencyEffects.CooldownOwner; each call stamps this player as its owner.
     */
    @Inject(method = "getCooldowns", at = @At("RETURN"))
    private void cooldownOwner(
            CallbackInfoReturnable<ItemCooldowns> cir) {
        ((EfficiencyEffects.CooldownOwner)cir.getReturnValue())
            .uniqueenchants$setOwner((Player)(Object)this);
    }

    @Inject(method = "getDestroySpeed", at = @At("RETURN"), cancellable = true)
    private void efficiencyOnAnyItem(BlockState state,
            CallbackInfoReturnable<Float> cir) {
        Player player = (Player)(Object)this;
        // The speed here comes from the held item itself, because the Redirect below only rewrites
        // calls inside vanilla getDestroySpeed. Any real tool rating above the bare-hand value of
        // 1 is left alone.
        if (player.getMainHandItem().getDestroySpeed(state) > 1f) return;
        int level = EfficiencyEffects.level(player.getMainHandItem(), player);
        // The multiplier is 2 + level squared, so level 3 multiplies the speed by 11.
        if (level > 0) cir.setReturnValue(cir.getReturnValue()
            * (float)(2.0 + level * level));
    }

    @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
    private void orbitalNoMelee(Entity target, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole vanilla attack, including the TAIL hooks below, so an
        // orbital sword never strikes in melee.
        if (OrbitalSword.is(((Player)(Object)this).getMainHandItem())) ci.cancel();
    }

    // Mine with the effective tool, which may be shared from the offhand.
    @Redirect(method = "getDestroySpeed", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/item/ItemStack;getDestroySpeed(Lnet/minecraft/world/level/block/state/BlockState;)F"))
    private float sharedMining(ItemStack stack, BlockState state) {
        // The vanilla mining call is routed through the effective stack, so a tool shared from the
        // offhand sets the speed.
        return OffhandSupport.effective(stack, (Player)(Object)this).getDestroySpeed(state);
    }

    // Raise the mining_efficiency attribute to at least the Efficiency formula
    // of the effective tool.
    @Redirect(method = "getDestroySpeed", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/player/Player;getAttributeValue(Lnet/minecraft/core/Holder;)D"))
    private double efficiencyBonus(Player player, Holder<Attribute> attribute) {
        double current = player.getAttributeValue(attribute);
        // Only the mining-efficiency attribute is changed; every other attribute passes through
        // unchanged.
        if (attribute.equals(Attributes.MINING_EFFICIENCY)) {
            ItemStack view = OffhandSupport.effective(player.getMainHandItem(), player);
            var enchant = player.level().registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.EFFICIENCY);
            int level = view.getEnchantments().getLevel(enchant);
            // Math.max keeps a higher attribute value. With level 4, the value is raised to at
            // least 1 + 16 = 17.
            if (level > 0) current = Math.max(current, 1.0 + level * level);
        }
        return current;
    }

    /**
     * This is a LIFO stack, which pairs each stabAttack HEAD push with its RETURN pop even when
     * stabs nest.
     */
    @Unique private final java.util.ArrayDeque<MeleeEnchantments.SweepStab>
        uniqueSweepStabs = new java.util.ArrayDeque<>();

    @Inject(method = "doSweepAttack", at = @At("HEAD"), cancellable = true)
    private void universalSweep(Entity target, float baseDamage, DamageSource source,
            float scale, CallbackInfo ci) {
        Player self = (Player)(Object)this;
        var weapon = source.getWeaponItem();
        // Without a weapon or without Sweeping Edge, the vanilla sweep runs. Otherwise
        // MeleeEnchantments.sweep replaces it completely.
        if (weapon != null && ItemActions.has(weapon, "sweeping_edge")) {
            MeleeEnchantments.sweep(self, target, weapon, baseDamage, source, scale);
            ci.cancel();
        }
    }

    // Record pre-hit health and scaled damage for the Sweeping Edge check after the stab.
    @Inject(method = "stabAttack", at = @At("HEAD"))
    private void beforeStab(net.minecraft.world.entity.EquipmentSlot slot, Entity target,
            float damage, boolean dealsDamage, boolean knockback, boolean dismounts,
            CallbackInfoReturnable<Boolean> cir) {
        Player self = (Player)(Object)this;
        ItemStack weapon = self.getItemBySlot(slot);
        // This is an identity comparison: the weapon counts as in use only when it is the exact
        // stack being used.
        boolean using = self.isUsingItem() && self.getUseItem() == weapon;
        // A weapon in use counts as full strength. Otherwise the attack-strength scale is sampled
        // with a 0.5 tick offset.
        float scale = using ? 1f : self.getAttackStrengthScale(.5f);
        // The damage is scaled by 0.2 + 0.8 times scale squared, so scale 0.5 turns 10 into 4.
        // Non-living targets record 0 health. A sweep is allowed only for damaging, nearly
        // full-strength stabs made on the ground without sprinting.
        uniqueSweepStabs.push(new MeleeEnchantments.SweepStab(target, weapon,
            target instanceof LivingEntity e ? e.getHealth() : 0f,
            using ? damage : damage * (.2f + scale * scale * .8f), scale,
            dealsDamage && scale > .9f && self.onGround() && !self.isSprinting()));
    }

    @Inject(method = "stabAttack", at = @At("RETURN"))
    private void afterStab(net.minecraft.world.entity.EquipmentSlot slot, Entity target,
            float damage, boolean dealsDamage, boolean knockback, boolean dismounts,
            CallbackInfoReturnable<Boolean> cir) {
        // Pops the entry this stab pushed, before any early exit, so the stack stays balanced.
        MeleeEnchantments.SweepStab attack = uniqueSweepStabs.pop();
        Player self = (Player)(Object)this;
        ItemStack effectWeapon = OffhandSupport.effective(attack.weapon(), self);
        // The follow-up sweep needs four things: the stab was allowed, stabAttack returned true,
        // the living target's health fell below its recorded value, and the effective weapon has
        // Sweeping Edge.
        if (attack.allowed() && Boolean.TRUE.equals(cir.getReturnValue())
            && target instanceof LivingEntity e && e.getHealth() < attack.health()
            && ItemActions.has(effectWeapon, "sweeping_edge")) {
            MeleeEnchantments.sweep(self, target, effectWeapon, attack.damage(),
                effectWeapon.getDamageSource(self), attack.scale());
        }
    }

    @Inject(method = "itemAttackInteraction", at = @At("TAIL"))
    private void multiMelee(Entity target, ItemStack weapon,
            DamageSource damage, boolean applyToTarget, CallbackInfo ci) {
        // Flame and after-hit effects run only when this interaction applies to the target.
        if (applyToTarget) {
            CombatEffects.flame((Player)(Object)this, target, weapon);
            MeleeEnchantments.afterHit((Player)(Object)this, target, weapon);
        }
    }

    @Inject(method = "destroyVanishingCursedItems", at = @At("HEAD"))
    private void vanished(CallbackInfo ci) {
        Player self = (Player)(Object)this;
        // Runs before vanilla removes the cursed items, so every slot still holds its stack when
        // UniqueEnchants is told it is destroyed.
        for (int i = 0; i < self.getInventory().getContainerSize(); i++) {
            ItemStack stack = self.getInventory().getItem(i);
            if (ItemActions.has(stack, "vanishing_curse")) UniqueEnchants.destroyed(stack);
        }
    }

    // With no ammo found, players with infinite materials or an Infinity weapon
    // get a plain arrow.
    @Inject(method = "getProjectile", at = @At("RETURN"), cancellable = true)
    private void ammo(ItemStack weapon, CallbackInfoReturnable<ItemStack> cir) {
        // Only projectile weapons are handled, and any ammo that vanilla found is kept.
        if (!(weapon.getItem() instanceof ProjectileWeaponItem) || !cir.getReturnValue().isEmpty()) return;
        Player self = (Player)(Object)this;
        if (self.hasInfiniteMaterials()
            || ItemActions.has(OffhandSupport.effective(weapon, self), "infinity")) {
            cir.setReturnValue(new ItemStack(net.minecraft.world.item.Items.ARROW));
        }
    }

    // Allow a grounded full-strength sweep for any effective weapon with Sweeping Edge.
    @Inject(method = "isSweepAttack", at = @At("RETURN"), cancellable = true)
    private void sweep(boolean full, boolean critical, boolean knockback,
            CallbackInfoReturnable<Boolean> cir) {
        Player self = (Player)(Object)this;
        // This can only turn a sweep on. When the conditions fail, the vanilla result stands.
        if (full && !critical && !knockback && self.onGround()
            && ItemActions.has(OffhandSupport.effective(self.getMainHandItem(), self), "sweeping_edge")) {
            cir.setReturnValue(true);
        }
    }

    @Redirect(method = "attack", at = @At(value = "INVOKE",
        target = "Lnet/minecraft/world/item/Item;getAttackDamageBonus(Lnet/minecraft/world/entity/Entity;FLnet/minecraft/world/damagesource/DamageSource;)F"))
    private float density(Item item, Entity victim, float damage, DamageSource source) {
        float bonus = item.getAttackDamageBonus(victim, damage, source);
        Player self = (Player)(Object)this;
        // The fall bonus applies only to non-mace items, to falls of more than 1.5 blocks, when
        // not gliding, and only on the server.
        if (!(item instanceof MaceItem) && self.fallDistance > 1.5 && !self.isFallFlying()
            && self.level() instanceof ServerLevel level) {
            // Starting from 0, modifyFallBasedDamage yields the enchantment's per-block bonus,
            // which is then scaled by the fall distance. For example, 0.5 per block over a 4-block
            // fall adds 2.
            bonus += EnchantmentHelper.modifyFallBasedDamage(level,
                self.getMainHandItem(), victim, source, 0) * (float)self.fallDistance;
        }
        return bonus;
    }

    @Inject(method = "attack", at = @At("TAIL"))
    private void lunge(Entity target, CallbackInfo ci) {
        Player self = (Player)(Object)this;
        // Without Lunge on the main-hand item, nothing runs.
        if (!ItemActions.has(self.getMainHandItem(), "lunge")) return;
        // Only non-piercing weapons get post-piercing effects here.
        if (!self.getMainHandItem().has(net.minecraft.core.component.DataComponents.PIERCING_WEAPON)
            && self.level() instanceof ServerLevel level) {
            EnchantmentHelper.doPostPiercingAttackEffects(level, self);
        }
    }
}
