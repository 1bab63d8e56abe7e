/*
 * Adds two per-snowball flags, slice and nerfed, that the item and save mixins set and read
 * through SnowSlice.ProjectileState. At the start of onHit, a snowball that SnowSlice reports as
 * in flight is handed to SnowSlice.hit, unless the hit is a miss. The vanilla hit handling is then
 * cancelled in every case.
 */
package com.example.mixin;

import com.example.SnowSlice;

import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Snowball.class)
public abstract class SnowSliceProjectileMixin implements SnowSlice.ProjectileState {
    @Unique
    private boolean uniqueSnowSlice;
    @Unique
    private boolean uniqueSnowNerfed;

    @Override
    public boolean uniqueenchants$snowNerfed() {
        return uniqueSnowNerfed;
    }

    @Override
    public void uniqueenchants$snowNerfed(boolean value) {
        uniqueSnowNerfed = value;
    }

    @Override
    public boolean uniqueenchants$snowSlice() {
        return uniqueSnowSlice;
    }

    @Override
    public void uniqueenchants$snowSlice(boolean active) {
        this.uniqueSnowSlice = active;
    }

    @Inject(method = "onHit", at = @At("HEAD"), cancellable = true)
    private void eraseSlice(HitResult hit, CallbackInfo ci) {
        // Checking inFlight here means ordinary snowballs, and slice snowballs once no longer in
        // flight, fall through to the vanilla onHit.
        if (SnowSlice.inFlight((Snowball) (Object) this)) {
            if (hit.getType() != HitResult.Type.MISS) SnowSlice.hit((Snowball) (Object) this, hit);
            // Cancelling even on a miss keeps the normal snowball hit behaviour from running while
            // a slice is in flight.
            ci.cancel();
        }
    }
}
