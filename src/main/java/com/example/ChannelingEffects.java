/*
 * Makes projectiles tied to a channeling item summon a lightning bolt on each eligible entity they
 * hit. Every projectile is cast to State, which holds a channeling flag set by capture at launch
 * and a set of already-struck entity UUIDs. hit checks the server side, the owner, the flag, the
 * target's eligibility and whether this is a first hit, then spawns a bolt credited to the owner
 * and tagged with the owner's UUID. owner recovers the player from the bolt's cause, or from that
 * tag.
 */
package com.example;

import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;

public final class ChannelingEffects {
    public interface State { boolean uniqueenchants$channeling(); void uniqueenchants$channeling(boolean value); Set<String> uniqueenchants$channelingHits(); }
    /**
     * TAG marks bolts spawned here; OWNER is a prefix followed by the owner's UUID string.
     */
    public static final String TAG = "uniqueenchants_channeling";
    public static final String OWNER = "uniqueenchants_channeling_owner=";

    public static boolean active(Projectile projectile) {
        // True if the flag captured at launch is set, or if the arrow's weapon item has channeling
        // when checked.
        return ((ChannelingEffects.State) projectile).uniqueenchants$channeling() || projectile instanceof AbstractArrow arrow && arrow.getWeaponItem() != null && ItemActions.has(arrow.getWeaponItem(), "channeling");
    }

    public static void capture(Projectile projectile, ItemStack stack) {
        ((ChannelingEffects.State) projectile).uniqueenchants$channeling(ItemActions.has(stack, "channeling")
            || projectile.getOwner() instanceof Player p && ItemActions.has(p.getOffhandItem(), "channeling")
            || projectile instanceof AbstractArrow arrow && arrow.getWeaponItem() != null && ItemActions.has(arrow.getWeaponItem(), "channeling"));
    }

    public static boolean allowed(ServerPlayer owner, Entity target) {
        // Excludes the owner, dead entities, spectators and allies. Players are allowed only if
        // the owner's canHarmPlayer permits it.
        return target != owner && target.isAlive() && !target.isSpectator() && !owner.isAlliedTo(target)
            && (!(target instanceof Player p) || owner.canHarmPlayer(p));
    }

    public static boolean hit(Projectile projectile, Entity target) {
        // The UUID is added to the hit set only after every other check passes. A repeated target
        // makes add return false, so each projectile strikes each entity at most once.
        if (!(projectile.level() instanceof ServerLevel level) || !(projectile.getOwner() instanceof ServerPlayer owner)
            || !active(projectile) || !allowed(owner, target) || !((ChannelingEffects.State) projectile).uniqueenchants$channelingHits().add(target.getUUID().toString())) return false;
        LightningBolt bolt = new LightningBolt(EntityTypes.LIGHTNING_BOLT, level);
        bolt.setPos(target.position());
        bolt.setCause(owner);
        bolt.addTag(TAG);
        // The tag lets owner find the player when the bolt has no cause.
        bolt.addTag(OWNER + owner.getUUID());
        level.addFreshEntity(bolt);
        // A null player makes the sound audible to all nearby, at volume 5.
        level.playSound(null, target, SoundEvents.TRIDENT_THUNDER.value(), SoundSource.PLAYERS, 5.0f, 1.0f);
        return true;
    }

    public static ServerPlayer owner(LightningBolt bolt) {
        if (bolt.getCause() != null) return bolt.getCause();
        if (!(bolt.level() instanceof ServerLevel level)) return null;
        // Tags that do not parse as a UUID are skipped by the catch. An owner who is not online
        // yields null from getPlayer.
        for (String tag : bolt.entityTags()) if (tag.startsWith(OWNER)) try {
            return level.getServer().getPlayerList().getPlayer(UUID.fromString(tag.substring(OWNER.length())));
        } catch (IllegalArgumentException ignored) {}
        return null;
    }
}
