/*
 * Keeps one saved home per player and a PvP combat deadline per player in static maps, and stores
 * both in a properties file inside the world folder. Server start points the file at the current
 * world and reloads it, stopping saves it, and stopped clears everything and nulls the path so
 * later saves and reloads do nothing. Damage or a kill from another player refreshes the victim's
 * deadline, which blocks teleporting home for sixty seconds. The /set home command records the
 * player's position, and /tp is rebuilt to mirror vanilla /teleport for gamemasters plus a public
 * home branch that runs the safe-spot search.
 */
package com.example;

import com.mojang.brigadier.tree.CommandNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public final class PlayerHomes {
    /**
     * Lockout length in milliseconds, added to the current time to form an absolute deadline.
     */
    public static final long COMBAT = 60_000L;
    private static final Map<java.util.UUID, Home> homes = new HashMap<>();
    /**
     * Values are epoch-millisecond deadlines rather than durations, so a reloaded entry still
     * compares correctly against the clock.
     */
    private static final Map<java.util.UUID, Long> combat = new HashMap<>();
    private static Path file;

    public record Home(String dimension, double x, double y, double z, float yaw, float pitch) {}
    public static Home home(java.util.UUID id) { return homes.get(id); }
    /**
     * For a deadline 30,000 ms ahead this returns 30000, and expired or absent entries give 0.
     */
    public static long remaining(java.util.UUID id) { return Math.max(0, combat.getOrDefault(id, 0L) - System.currentTimeMillis()); }
    /**
     * Each hit resets the deadline to now plus sixty seconds rather than adding to it, and
     * rewrites the whole file immediately.
     */
    public static void combatHit(ServerPlayer v) { combat.put(v.getUUID(), System.currentTimeMillis() + COMBAT); save(); }

    public static void register() {
        // Reload clears both maps first, so a world without the file starts empty.
        ServerLifecycleEvents.SERVER_STARTING.register(s -> { file = s.getWorldPath(net.minecraft.world.level.storage.LevelResource.ROOT).resolve("unique-enchants-homes.properties"); reload(); });
        ServerLifecycleEvents.SERVER_STOPPING.register(s -> save());
        // Nulling the path keeps a stray save from writing the old world's data.
        ServerLifecycleEvents.SERVER_STOPPED.register(s -> { homes.clear(); combat.clear(); file = null; });

        ServerLivingEntityEvents.AFTER_DAMAGE.register((e, src, amount, taken, blocked) -> {
            // Only a positive, unblocked hit from a different player counts.
            if (e instanceof ServerPlayer v && src.getEntity() instanceof ServerPlayer a && a != v && !blocked && amount > 0.0F) combatHit(v);
        });
        ServerLivingEntityEvents.AFTER_DEATH.register((e, src) -> {
            // A PvP kill also marks the victim, so after respawning they stay locked out until the
            // deadline passes.
            if (e instanceof ServerPlayer v && src.getEntity() instanceof ServerPlayer a && a != v) combatHit(v);
        });

        CommandRegistrationCallback.EVENT.register((d, b, s) -> {
            d.register(Commands.literal("set").then(Commands.literal("home").executes(c -> {
                ServerPlayer p = c.getSource().getPlayerOrException();
                // usable sends its own message, and 0 marks the command as failed.
                if (!usable(p)) return 0;
                Vec3 v = p.position();
                // The dimension is kept as an identifier string so it can be written to the file
                // and parsed back in teleport.
                homes.put(p.getUUID(), new Home(p.level().dimension().identifier().toString(), v.x, v.y, v.z, p.getYRot(), p.getXRot()));
                save(); p.sendSystemMessage(Component.literal("Home saved.")); return 1;
            })));
            // Mirror the vanilla /teleport branches under /tp, still restricted to gamemasters
            var alias = Commands.literal("tp");
            CommandNode<CommandSourceStack> vanillaTeleport = d.getRoot().getChild("teleport");
            if (vanillaTeleport != null) for (CommandNode<CommandSourceStack> child : vanillaTeleport.getChildren()) {
                // Each copied branch needs gamemaster permission and still passes the original
                // child's own requirement.
                var copy = child.createBuilder()
                    .requires(src -> Commands.hasPermission(Commands.LEVEL_GAMEMASTERS).test(src) && child.canUse(src));
                // Nested nodes are attached as they are, so arguments and executors behave exactly
                // like vanilla /teleport.
                for (CommandNode<CommandSourceStack> nested : child.getChildren()) copy.then(nested);
                alias.then(copy);
            }
            // Drop the existing /tp node so the alias with the public "home" branch replaces it
            try {
                // Brigadier merges a newly registered literal into any existing node of the same
                // name, so "tp" is removed from all three child maps before the alias is
                // registered.
                for (String field : List.of("children", "literals", "arguments")) {
                    java.lang.reflect.Field values = CommandNode.class.getDeclaredField(field);
                    values.setAccessible(true);
                    ((java.util.Map<?, ?>) values.get(d.getRoot())).remove("tp");
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot register public /tp home alias", e);
            }
            // The home branch has no requirement, so any player can run /tp home while the
            // mirrored branches stay gamemaster-only.
            d.register(alias.then(Commands.literal("home").executes(c -> teleport(c.getSource().getPlayerOrException()) ? 1 : 0)));
        });
    }

    private static boolean usable(ServerPlayer p) {
        if (p.isAlive() && !p.isSpectator() && !p.isPassenger() && !p.isSleeping()) return true;
        p.sendSystemMessage(Component.literal("You cannot use home right now.")); return false;
    }

    public static boolean teleport(ServerPlayer p) {
        if (!usable(p)) return false;
        long left = remaining(p.getUUID());
        if (left > 0) {
            // Seconds are rounded up: 1 ms left shows 1, 1000 ms shows 1, and 1001 ms shows 2.
            p.sendSystemMessage(Component.literal("Home blocked by PvP combat: " + (left + 999) / 1000 + " seconds remaining.")); return false;
        }
        Home h = homes.get(p.getUUID());
        if (h == null) { p.sendSystemMessage(Component.literal("No home set. Use /set home first.")); return false; }
        var server = p.level().getServer();
        var level = server.getLevel(ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION, net.minecraft.resources.Identifier.parse(h.dimension)));
        if (level == null) { p.sendSystemMessage(Component.literal("Your home dimension is unavailable.")); return false; }
        Vec3 target = null;
        // Search rings of growing radius around the home for a safe spot to stand
        search:
        for (int r = 0; r <= 2 && target == null; r++) for (int y : new int[]{0,1,-1,2,-2}) for (int dx = -r; dx <= r; dx++) for (int dz = -r; dz <= r; dz++) if (Math.max(Math.abs(dx), Math.abs(dz)) == r) {
            Vec3 candidate = new Vec3(h.x + dx, h.y + y, h.z + dz);
            BlockPos bp = BlockPos.containing(candidate);
            if (level.isOutsideBuildHeight(bp) || !level.getWorldBorder().isWithinBounds(bp)) continue;
            // Loads the chunk so the block reads below see real blocks.
            level.getChunk(bp);
            // The player's own box is moved to the candidate, so the test uses the player's actual
            // size.
            net.minecraft.world.phys.AABB box = p.getBoundingBox().move(candidate.subtract(p.position()));
            BlockPos floor = bp.below();
            var floorState = level.getBlockState(floor);
            // The block below must have a sturdy top that is not magma or cactus, and the box must
            // not collide with anything.
            if (!floorState.isFaceSturdy(level, floor, net.minecraft.core.Direction.UP) || floorState.is(net.minecraft.world.level.block.Blocks.MAGMA_BLOCK) || floorState.is(net.minecraft.world.level.block.Blocks.CACTUS) || !level.noCollision(p, box)) continue;
            boolean hazard = false;
            // Every block the box overlaps is also scanned for fluids and harmful blocks that the
            // collision test does not reject.
            for (BlockPos q : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
                var state = level.getBlockState(q);
                if (!state.getFluidState().isEmpty() || state.is(net.minecraft.world.level.block.Blocks.FIRE)
                        || state.is(net.minecraft.world.level.block.Blocks.SOUL_FIRE)
                        || state.is(net.minecraft.world.level.block.Blocks.POWDER_SNOW)
                        || state.is(net.minecraft.world.level.block.Blocks.WITHER_ROSE)
                        || state.is(net.minecraft.world.level.block.Blocks.SWEET_BERRY_BUSH)) {
                    hazard = true;
                    break;
                }
            }
            // The labelled break leaves all four loops at the first safe candidate.
            if (!hazard) { target = candidate; break search; }
        }
        if (target == null) { p.sendSystemMessage(Component.literal("Home is obstructed or unsafe.")); return false; }
        // An empty relative set means absolute coordinates, and the stored yaw and pitch are
        // applied.
        if (!p.teleportTo(level, target.x, target.y, target.z, java.util.Set.of(), h.yaw, h.pitch, true)) return false;
        // Clearing velocity and fall distance stops momentum or fall damage carrying over from
        // before the teleport.
        p.setDeltaMovement(Vec3.ZERO);
        p.fallDistance = 0.0;
        p.sendSystemMessage(Component.literal("Teleported home.")); return true;
    }

    public static void reload() {
        homes.clear(); combat.clear();
        if (file == null || !Files.exists(file)) return;
        try (InputStream in = Files.newInputStream(file)) {
            Properties p = new Properties(); p.load(in);
            for (String key : p.stringPropertyNames()) {
                String value = p.getProperty(key);
                // "combat." is seven characters long, so substring(7) leaves just the UUID.
                if (key.startsWith("combat.")) combat.put(java.util.UUID.fromString(key.substring(7)), Long.parseLong(value));
                else {
                    // Fields follow save's order: dimension, x, y, z, yaw, pitch.
                    String[] s = value.split(",");
                    homes.put(java.util.UUID.fromString(key), new Home(s[0], Double.parseDouble(s[1]), Double.parseDouble(s[2]), Double.parseDouble(s[3]), Float.parseFloat(s[4]), Float.parseFloat(s[5])));
                }
            }
        } catch (IOException e) { throw new IllegalStateException("Cannot load player homes", e); }
    }

    public static void save() {
        if (file == null) return;
        Properties p = new Properties();
        homes.forEach((id, h) -> p.setProperty(id.toString(), h.dimension + "," + h.x + "," + h.y + "," + h.z + "," + h.yaw + "," + h.pitch));
        combat.forEach((id, time) -> p.setProperty("combat." + id, time.toString()));
        // Writing to a temporary file and then atomically replacing the real one means a failed
        // write leaves the previous file intact.
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        try {
            try (OutputStream out = Files.newOutputStream(tmp)) {
                p.store(out, "Player homes and PvP cooldown deadlines");
            }
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) { throw new IllegalStateException("Cannot save player homes", e); }
    }

}
