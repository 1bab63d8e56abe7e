/*
 * Adds channeling state to every projectile: a flag and a set of hit strings, exposed through
 * ChannelingEffects.State. When the projectile is spawned from an item, the stack goes to
 * ChannelingEffects.capture. Each entity hit goes to ChannelingEffects.hit before vanilla onHit
 * runs. Both fields are written to and read back from the projectile's save data, so they survive
 * unloading and reloading.
 */
package com.example.mixin;

import com.example.ChannelingEffects;
import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Projectile.class)
public class ChannelingProjectileMixin implements ChannelingEffects.State {
	@Unique private boolean uniqueChanneling;
	/**
	 * The accessor returns this live set rather than a copy, so ChannelingEffects can add to it
	 * directly.
	 */
	@Unique private final Set<String> uniqueChannelingHits = new HashSet<>();

	@Override public boolean uniqueenchants$channeling() { return uniqueChanneling; }
	@Override public void uniqueenchants$channeling(boolean value) { uniqueChanneling = value; }
	@Override public Set<String> uniqueenchants$channelingHits() { return uniqueChannelingHits; }

	@Inject(method = "applyOnProjectileSpawned", at = @At("HEAD"))
	private void capture(ServerLevel level, ItemStack stack, CallbackInfo ci) { ChannelingEffects.capture((Projectile) (Object) this, stack); }

	@Inject(method = "onHit", at = @At("HEAD"))
	private void lightning(HitResult hit, CallbackInfo ci) { if (hit instanceof EntityHitResult entity) ChannelingEffects.hit((Projectile) (Object) this, entity.getEntity()); }

	@Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
	private void save(ValueOutput out, CallbackInfo ci) {
		out.putBoolean("uniqueenchants_channeling", uniqueChanneling);
		// The set is stored as a list of strings and rebuilt into a set on load.
		out.store("uniqueenchants_channeling_hits", Codec.STRING.listOf(), List.copyOf(uniqueChannelingHits));
	}

	@Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
	private void load(ValueInput in, CallbackInfo ci) {
		uniqueChanneling = in.getBooleanOr("uniqueenchants_channeling", false);
		// Clearing first makes loading replace the hits already held instead of merging with them.
		uniqueChannelingHits.clear();
		uniqueChannelingHits.addAll(in.read("uniqueenchants_channeling_hits", Codec.STRING.listOf()).orElse(List.of()));
	}
}
