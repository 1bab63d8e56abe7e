/*
 * Hooks every entity removal. For the reasons KILLED or DISCARDED it passes the stacks the entity
 * holds to UniqueEnchants.destroyed: dropped items, marked snowballs, arrows' pickup stacks, item
 * frame contents, container entity slots and living entities' equipment. Other reasons, such as
 * unloading or changing dimension, report nothing.
 */
package com.example.mixin;

import com.example.SnowSlice;
import com.example.UniqueEnchants;

import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class ItemEntityMixin {
    @Inject(method = "remove", at = @At("HEAD"))
    private void lost(Entity.RemovalReason reason, CallbackInfo callback) {
        if ((Object) this instanceof ItemEntity item
                && (reason == Entity.RemovalReason.KILLED || reason == Entity.RemovalReason.DISCARDED)) {
            UniqueEnchants.destroyed(item.getItem());
        }
        // Only snowballs that SnowSlice reports as nerfed are passed on; the items of other
        // snowballs are not reported.
        if ((Object) this instanceof Snowball snowball && SnowSlice.nerfed(snowball)
                && (reason == Entity.RemovalReason.KILLED || reason == Entity.RemovalReason.DISCARDED)) {
            UniqueEnchants.destroyed(snowball.getItem());
        }
        if ((Object) this instanceof AbstractArrow arrow
                && (reason == Entity.RemovalReason.KILLED || reason == Entity.RemovalReason.DISCARDED)) {
            // An arrow reports the stack it would give back on pickup.
            UniqueEnchants.destroyed(arrow.getPickupItemStackOrigin());
        }
        if (reason == Entity.RemovalReason.KILLED || reason == Entity.RemovalReason.DISCARDED) {
            if ((Object) this instanceof ItemFrame frame) {
                UniqueEnchants.destroyed(frame.getItem());
            }
            // Any entity that is also a Container has every slot reported, empty ones included.
            if (this instanceof Container container) {
                for (int i = 0; i < container.getContainerSize(); i++) {
                    UniqueEnchants.destroyed(container.getItem(i));
                }
            }
            if ((Object) this instanceof LivingEntity living) {
                // Every equipment slot is passed, so destroyed also receives empty stacks from
                // bare slots.
                for (EquipmentSlot slot : EquipmentSlot.VALUES) {
                    UniqueEnchants.destroyed(living.getItemBySlot(slot));
                }
            }
        }
    }
}
