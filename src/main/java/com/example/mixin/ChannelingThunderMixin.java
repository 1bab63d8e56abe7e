/*
 * Filters the damage of lightning bolts tagged as Channeling bolts by asking ChannelingEffects
 * whether the struck entity may be hit by the bolt's owner.
 */
package com.example.mixin;

import com.example.ChannelingEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class ChannelingThunderMixin {
    // A bolt called by a Channeling projectile never strikes its owner or the owner's allies.
    @Inject(method = "thunderHit", at = @At("HEAD"), cancellable = true)
    private void spareOwner(ServerLevel level, LightningBolt bolt, CallbackInfo ci) {
        // Bolts without the tag strike as usual.
        if (!bolt.entityTags().contains(ChannelingEffects.TAG)) return;
        ServerPlayer owner = ChannelingEffects.owner(bolt);
        // With no resolvable owner the strike proceeds; otherwise thunderHit is cancelled only for
        // entities that ChannelingEffects.allowed rejects.
        if (owner != null && !ChannelingEffects.allowed(owner, (Entity) (Object) this)) ci.cancel();
    }
}
