/*
 * Implements an orbital-strike sword: a player's aim is resolved to a target point, a planned set
 * of primed TNT charges is spawned there, and each charge's blast is later detonated through
 * explode with the sword's enchantments applied. fire drives the flow: target picks the point,
 * then positions (a falling ring bombardment) or stabPositions (a vertical column drilled
 * downward) picks the spawn points. Before spawning, fire checks the active-charge cap,
 * force-loads the affected chunks and tags each charge with a copy of the weapon. Two per-level
 * maps, CHARGES and BLASTS, are shared across calls and cleared when the server stops.
 */
package com.example;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class OrbitalSword {
    public static final ResourceKey<Item> KEY = ResourceKey.create(Registries.ITEM, Identifier.parse("uniqueenchants:orbital_sword"));
    public static final Item ITEM = Registry.register(BuiltInRegistries.ITEM, KEY, new OrbitalSwordItem(new Item.Properties().setId(KEY).stacksTo(1).fireResistant().rarity(Rarity.EPIC)));
    public static final int COOLDOWN = 100, NUKE_COUNT = 661, STAB_PER_LAYER = 5, STAB_SPACING = 4, STAB_DEPTH = 320, STAB_FUSE = 8, NUKE_FUSE = 200;
    public static final int MAX_EXPLOSIONS_PER_TICK = 32, MAX_ACTIVE_CHARGES = 4096;
    /**
     * Shot chunks are held loaded with this ticket type so charges keep ticking away from players.
     */
    private static final TicketType SHOT_TICKET = Registry.register(BuiltInRegistries.TICKET_TYPE, Identifier.parse("uniqueenchants:orbital_shot"), new TicketType(600L, 14));
    /**
     * Weak keys let an unloaded level's per-tick explosion budget be dropped without explicit
     * cleanup.
     */
    private static final Map<ServerLevel, BlastBudget> BLASTS = new WeakHashMap<>();
    /**
     * Identity-based sets, so each TNT entity is counted once regardless of how it defines
     * equality.
     */
    private static final Map<ServerLevel, Set<PrimedTnt>> CHARGES = new WeakHashMap<>();
    public static final double RANGE = 128;
    private record BlastBudget(long tick, int used) {}

    public static void track(PrimedTnt tnt) { if (tnt.level() instanceof ServerLevel level) CHARGES.computeIfAbsent(level, l -> Collections.newSetFromMap(new IdentityHashMap<>())).add(tnt); }
    /**
     * A null owner returns every live orbital charge in the level; otherwise only charges whose
     * owner is exactly that entity.
     */
    public static List<PrimedTnt> activeCharges(ServerLevel level, LivingEntity owner) {
        var all = CHARGES.computeIfAbsent(level, l -> Collections.newSetFromMap(new IdentityHashMap<>()));
        // Rescans the whole level so charges that were never passed to track, but carry a
        // non-empty orbital weapon, are still counted.
        for (var entity : level.getAllEntities()) if (entity instanceof PrimedTnt tnt && entity instanceof OrbitalCharge charge && !charge.uniqueenchantsOrbitalWeapon().isEmpty()) all.add(tnt);
        // Prunes exploded or despawned charges so the cap in fire counts only live ones.
        all.removeIf(Entity::isRemoved);
        return all.stream().filter(tnt -> owner == null || tnt.getOwner() == owner).toList();
    }
    /**
     * Rate-limits explosions per level per server tick: the 33rd call within one tick returns
     * false, and the first call on a new tick resets the count to 1.
     */
    public static boolean allowExplosion(ServerLevel level) {
        var old = BLASTS.get(level);
        int count = old != null && old.tick() == level.getServer().getTickCount() ? old.used() : 0;
        if (count >= MAX_EXPLOSIONS_PER_TICK) return false;
        BLASTS.put(level, new BlastBudget(level.getServer().getTickCount(), count + 1));
        return true;
    }
    public static boolean is(ItemStack stack) { return stack.is(ITEM); }

    public static void register() {
        // Clearing on stop keeps charges and budgets from a previous server session out of the
        // next one.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> { CHARGES.clear(); BLASTS.clear(); });
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT).register(entries -> entries.accept(ITEM));
        PayloadTypeRegistry.serverboundPlay().register(OrbitalPayload.TYPE, OrbitalPayload.CODEC);
        // Network-triggered shots always use the main hand and always use the ring bombardment,
        // never the stab column.
        ServerPlayNetworking.registerGlobalReceiver(OrbitalPayload.TYPE, (p, c) -> fire(c.player(), InteractionHand.MAIN_HAND, false));
        // Returning false cancels the break, so the sword never breaks blocks by hand.
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, entity) -> !is(player.getMainHandItem()));
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> is(player.getItemInHand(hand)) ? player.getItemInHand(hand).use(level, player, hand) : InteractionResult.PASS);
        UseEntityCallback.EVENT.register((player, level, hand, entity, hit) -> is(player.getItemInHand(hand)) ? player.getItemInHand(hand).use(level, player, hand) : InteractionResult.PASS);
    }
    /**
     * Returns the nearer of the first solid block hit or the first living, non-spectator entity
     * along the look ray, or empty if neither lies within range.
     */
    public static Optional<Vec3> target(ServerPlayer player) {
        var start = player.getEyePosition(); var end = start.add(player.getLookAngle().scale(RANGE)); var level = player.level();
        // Samples one point per block along the 128-block ray; at the first unloaded chunk the ray
        // is shortened to the previous sample, e.g. an unloaded step 40 leaves a 39-block ray.
        for (int step = 1; step <= RANGE; step++) {
            var sample = start.lerp(end, step / RANGE);
            if (!level.hasChunkAt(BlockPos.containing(sample))) { end = start.lerp(end, (step - 1) / RANGE); break; }
        }
        var hit = level.clip(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        // A block hit is snapped to the block's horizontal centre but keeps the exact hit height.
        var best = hit.getType() == HitResult.Type.MISS ? null : new Vec3(hit.getBlockPos().getX() + 0.5, hit.getLocation().y, hit.getBlockPos().getZ() + 0.5);
        double distance = best == null ? start.distanceToSqr(end) : start.distanceToSqr(best);
        for (var entity : level.getEntities(player, new AABB(start, end).inflate(1), e -> e instanceof net.minecraft.world.entity.LivingEntity && e.isAlive() && !e.isSpectator())) {
            var look = entity.getBoundingBox().inflate(0.15).clip(start, end);
            // An entity wins only if its slightly enlarged box is crossed before the current best
            // block or entity.
            if (look.isPresent() && start.distanceToSqr(look.get()) < distance) { best = look.get(); distance = start.distanceToSqr(best); }
        }
        return Optional.ofNullable(best);
    }
    public static boolean fire(ServerPlayer player, InteractionHand hand, boolean stab) {
        var stack = player.getItemInHand(hand);
        // Rejects dead or spectating players, a missing sword, an active cooldown, or a player
        // already using an item, before any targeting work.
        if (!player.isAlive() || player.isSpectator() || !is(stack) || player.getCooldowns().isOnCooldown(stack) || player.isUsingItem()) return false;
        var hit = target(player);
        if (hit.isEmpty()) { player.sendOverlayMessage(Component.literal("Aim at a block or mob within 128 blocks.")); return false; }
        var level = player.level(); var center = hit.get(); var block = BlockPos.containing(center);
        if (!level.getWorldBorder().isWithinBounds(block) || !level.hasChunkAt(block) || !level.getGameRules().get(GameRules.TNT_EXPLODES)) return false;
        var targets = stab ? stabPositions(level, center) : positions(center, false, level.getMaxY());
        if (targets.isEmpty() || targets.stream().anyMatch(pos -> !level.getWorldBorder().isWithinBounds(BlockPos.containing(pos)))) return false;
        // The cap counts charges from every player: six ring shots hold 3966 charges, so a seventh
        // (3966 + 661 = 4627) is refused.
        if (activeCharges(level, null).size() + targets.size() > MAX_ACTIVE_CHARGES) { player.sendOverlayMessage(Component.literal("Wait for the active orbital strikes to finish.")); return false; }
        var shotChunks = new HashSet<ChunkPos>();
        // Shifting block coordinates right by 4 gives chunk coordinates, and the set removes
        // duplicate chunks shared by many charges.
        for (var pos : targets) shotChunks.add(new ChunkPos(BlockPos.containing(pos).getX() >> 4, BlockPos.containing(pos).getZ() >> 4));
        // Each chunk gets a radius-2 ticket and is loaded synchronously so the charges can be
        // spawned into it right away.
        for (var shotChunk : shotChunks) { level.getChunkSource().addTicketWithRadius(SHOT_TICKET, shotChunk, 2); level.getChunk(shotChunk.x(), shotChunk.z()); }
        // The weapon copy is tagged with the shot mode and has the owner key removed before every
        // charge shares it as its weapon reference.
        var owner = OffhandSupport.effective(stack, player).copyWithCount(1);
        CustomData.update(DataComponents.CUSTOM_DATA, owner, tag -> { tag.remove("uniqueenchants_owner"); tag.putBoolean("uniqueenchants_orbital_stab", stab); });
        for (int i = 0; i < targets.size(); i++) {
            var pos = targets.get(i); var tnt = new PrimedTnt(level, pos.x, pos.y, pos.z, player);
            ((OrbitalCharge) tnt).uniqueenchantsOrbitalWeapon(owner);
            // Stab charges hover in place and detonate after 8 ticks; ring charges fall, starting
            // at 0.8 blocks per tick, and detonate after 200 ticks.
            tnt.setNoGravity(stab); tnt.setDeltaMovement(0, stab ? 0 : -0.8, 0); tnt.setFuse(stab ? STAB_FUSE : NUKE_FUSE);
            // Only charges the level accepted are tracked.
            if (level.addFreshEntity(tnt)) track(tnt);
        }
        // Sixteen particle puffs rise two blocks apart from the target, capped just below the
        // build limit.
        for (int i = 0; i < 16; i++) level.sendParticles(ParticleTypes.REVERSE_PORTAL, center.x, Math.min(level.getMaxY() - 1, center.y + i * 2), center.z, 5, 0.15, 0.1, 0.15, 0.02);
        // Cooldown is applied only after a successful shot, so failed shots cost nothing.
        player.getCooldowns().addCooldown(stack, COOLDOWN); return true;
    }
    // One centre charge plus ten rings of charges at a fixed height above the target; stab loads are planned from terrain below.
    public static List<Vec3> positions(Vec3 target, boolean stab, int maxY) {
        // Stab shots depend on the blocks below the target, which this method cannot read, so they
        // are rejected.
        if (stab) throw new IllegalArgumentException("Stab shots require terrain-aware planning");
        // Charges sit 64 blocks above the target, lowered to one below the build limit when
        // needed.
        var positions = new ArrayList<Vec3>(NUKE_COUNT); double y = Math.min(maxY - 1, target.y + 64);
        positions.add(new Vec3(target.x, y, target.z));
        for (int ring = 1; ring <= 10; ring++) {
            // Ring n has 12n charges at radius 6 + 5(n−1): ring 1 has 12 at radius 6 and ring 10
            // has 120 at radius 51, so 1 + 12·55 = 661 charges in all, matching NUKE_COUNT.
            double radius = 6 + (ring - 1) * 5; int count = 12 * ring;
            for (int i = 0; i < count; i++) { double angle = Math.TAU * i / count; positions.add(new Vec3(target.x + Math.cos(angle) * radius, y, target.z + Math.sin(angle) * radius)); }
        }
        return positions;
    }
    public static List<Vec3> stabPositions(ServerLevel level, Vec3 target) {
        // The column starts 5 blocks above the target's floored height and reaches at most 320
        // blocks down, stopping at the world's bottom; a target at y 70.3 starts at 75.
        var positions = new ArrayList<Vec3>(); int start = Math.min(level.getMaxY() - 1, (int) Math.floor(target.y) + 5), end = Math.max(level.getMinY(), start - STAB_DEPTH);
        for (int y = start; y >= end; y--) {
            var pos = BlockPos.containing(target.x, y, target.z); var state = level.getBlockState(pos);
            // The column stops at the first block with resistance of at least 1200 or a negative
            // destroy speed, and that block's layer gets no charges; if the first block stops it,
            // the list is empty and fire refuses the shot.
            if (state.getBlock().getExplosionResistance() >= 1200F || state.getDestroySpeed(level, pos) < 0) break;
            // Every fourth layer (75, 71, 67, …) gets five charges stacked 0.08 blocks apart.
            if ((start - y) % STAB_SPACING == 0) for (int i = 0; i < STAB_PER_LAYER; i++) positions.add(new Vec3(target.x, y + i * 0.08, target.z));
        }
        return positions;
    }
    public static void explode(PrimedTnt tnt, ItemStack weapon) {
        if (!(tnt.level() instanceof net.minecraft.server.level.ServerLevel level) || !level.getGameRules().get(GameRules.TNT_EXPLODES)) return;
        // Attaching the weapon to the damage source lets kill and damage handling see which sword
        // caused the blast.
        var source = Explosion.getDefaultDamageSource(level, tnt); ((AttackWeaponSource) source).uniqueenchantsWeapon(weapon);
        var behavior = new ExplosionDamageCalculator() {
            // Entities for which OrbitalStorageProtection.item returns true are spared; all others
            // follow the default rules.
            @Override public boolean shouldDamageEntity(net.minecraft.world.level.Explosion explosion, Entity entity) { return !OrbitalStorageProtection.item(entity) && super.shouldDamageEntity(explosion, entity); }
            // Default explosion damage is then passed through the weapon's enchantment damage
            // modifiers.
            @Override public float getEntityDamageAmount(net.minecraft.world.level.Explosion explosion, Entity entity, float amount) { return net.minecraft.world.item.enchantment.EnchantmentHelper.modifyDamage(level, weapon, entity, source, super.getEntityDamageAmount(explosion, entity, amount)); }
            public float getKnockbackMultiplier(Entity entity) { return net.minecraft.world.item.enchantment.EnchantmentHelper.modifyKnockback(level, weapon, entity, source, 1F); }
            // Blocks for which OrbitalStorageProtection.block returns true, and nether portal
            // blocks, are kept from breaking.
            @Override public boolean shouldBlockExplode(net.minecraft.world.level.Explosion explosion, BlockGetter world, BlockPos pos, BlockState state, float power) { return !OrbitalStorageProtection.block(state) && !state.is(Blocks.NETHER_PORTAL) && super.shouldBlockExplode(explosion, world, pos, state, power); }
        };
        // Power-4 TNT-style blast centred one-sixteenth of the charge's height above its base; it
        // starts fires only if the weapon has flame or fire_aspect.
        level.explode(tnt, source, behavior, tnt.getX(), tnt.getY(0.0625), tnt.getZ(), 4F, ItemActions.has(weapon, "flame") || ItemActions.has(weapon, "fire_aspect"), Level.ExplosionInteraction.TNT);
    }
}
