/*
 * Records where each throwable projectile starts its tick. At the end of the tick, a snowball that
 * SnowSlice reports as in flight gets the segment from that start to its current position passed
 * to SnowSlice.travel.
 */
package com.example.mixin;

import com.example.SnowSlice;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ThrowableProjectile.class)
public abstract class SnowSliceTravelMixin {
    /**
     * Overwritten at the start of every tick, so it always holds this tick's starting position.
     */
    @Unique private Vec3 uniqueSliceFrom;

    @Inject(method = "tick", at = @At("HEAD"))
    private void sliceStart(CallbackInfo ci) { uniqueSliceFrom = ((Entity) (Object) this).position(); }

    // A Snow Slice ball erases the blocks on the path it flew this tick.
    @Inject(method = "tick", at = @At("TAIL"))
    private void slicePath(CallbackInfo ci) {
        // Removed balls are skipped, e.g. one that hit something and was discarded during this
        // tick.
        if ((Object) this instanceof Snowball ball && uniqueSliceFrom != null && !ball.isRemoved() && SnowSlice.inFlight(ball))
            SnowSlice.travel(ball, uniqueSliceFrom, ball.position());
    }
}
