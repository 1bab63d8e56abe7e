/*
 * Keeps the uniqueness ledger, which maps each enchantment-level claim to the token of the one
 * item that owns it. The ledger is loaded from a properties file in the world folder when the
 * server starts, written back on stopping and again on stopped, and then cleared along with the
 * rest of the static state. Items get a token lazily through identify and are marked acquired by
 * activate. They lose their claims through destroyed, unless the same stack object was copied
 * earlier in the same tick. The class also holds the End lock deadline, and onInitialize registers
 * the other features, the payload types and the event hooks. The enchantment wheel runs in two
 * steps: startWheel gives each player a distinct unclaimed level and sends a WheelPayload, then
 * tickWheel, called every server tick, grants the prizes once WHEEL_TICKS ticks have passed.
 */
package com.example;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.LevelResource;

/** Mod entrypoint: the uniqueness ledger (one owner item per enchantment level), the End lock and the enchantment wheel. */
public final class UniqueEnchants implements ModInitializer {
    /**
     * Shared by every caller; each Ledger method is synchronized on the ledger, so reads and
     * updates from different threads do not interleave.
     */
    public static final Ledger LEDGER = new Ledger();
    /**
     * Used both as the duration sent to clients and as the server countdown in tickWheel, so the
     * grant happens when the client animation ends (100 ticks at 20 ticks per second).
     */
    public static final int WHEEL_TICKS = 100; // WheelClient counts down 5 seconds
    /**
     * Set in SERVER_STARTING and nulled in SERVER_STOPPED; onServerThread reads it.
     */
    private static MinecraftServer server;
    private static Path file;
    /**
     * Wall-clock milliseconds at which the End lock ends; 0 or any past time means unlocked, and
     * volatile makes writes visible to other threads.
     */
    private static volatile long endLockedUntil;
    /**
     * Non-null also means a spin is running, which blocks startWheel.
     */
    private static Map<UUID, SelectiveGrindstone.Choice> prizes; // the spinning wheel's prize per player, null when none
    /**
     * Ticks left before the prizes are granted; it only counts down while prizes is non-null.
     */
    private static int wheelTicks;

    /** Claim ("namespace:path#level") -> token of the item that owns it. */
    public static final class Ledger {
        /**
         * Many claims may map to the same token when one item owns several levels.
         */
        private final Map<String, String> owners = new HashMap<>();
        public synchronized String owner(String claim) { return owners.get(claim); }
        /**
         * Never overwrites: the call returns true when the claim was free (now taken) or already
         * held by this token, and false when another token holds it, e.g.
         * claim("minecraft:sharpness#3", "b") after "a" took it gives false.
         */
        public synchronized boolean claim(String claim, String token) { String owner = owners.putIfAbsent(claim, token); return owner == null || owner.equals(token); }
        /**
         * Moves the claim only when from is its current owner; put then returns the old non-null
         * owner, so a successful move returns true. from must not be null.
         */
        public synchronized boolean transfer(String claim, String from, String to) { return from.equals(owners.get(claim)) && owners.put(claim, to) != null; }
        /**
         * An empty token belongs to no identified item, so it releases nothing; otherwise every
         * claim held by the token is dropped at once.
         */
        public synchronized void release(String token) { if (!token.isEmpty()) owners.values().removeIf(token::equals); }
        /**
         * Sorted copy taken under the lock, so later ledger changes do not affect it.
         */
        public synchronized Map<String, String> snapshot() { return new TreeMap<>(owners); }
        /**
         * Replaces all claims; an empty map empties the ledger.
         */
        public synchronized void load(Map<String, String> claims) { owners.clear(); owners.putAll(claims); }
    }

    @Override public void onInitialize() {
        AdminCommands.register();
        BanEnchantment.register();
        ChestBookTimeout.register(); // before the ledger's SERVER_STARTING: WorldIndex reads its deadlines
        ChestHighlight.register();
        EndlessShulker.register();
        OrbitalSword.register();
        PlayerHomes.register();
        PurpleNetherRuin.register();
        RiftStrike.register();
        ServerRules.register();
        PayloadTypeRegistry.clientboundPlay().register(WheelPayload.TYPE, WheelPayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(EternalFeast.State.TYPE, EternalFeast.State.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(ShulkerSearchPayload.TYPE, ShulkerSearchPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ShulkerSearchPayload.TYPE, (payload, context) -> EndlessShulker.search(context.player(), payload.menu(), payload.query()));
        ServerPlayConnectionEvents.JOIN.register((handler, sender, minecraftServer) -> EternalFeast.sync(handler.getPlayer()));
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> EternalFeast.sync(newPlayer)); // the client has a new player
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> EternalFeast.sync(player));
        ServerLivingEntityEvents.AFTER_DEATH.register(BanEnchantment::onDeath);
        // file is set here, so save() writes nothing before a server has started; loading replaces
        // any claims left in memory.
        ServerLifecycleEvents.SERVER_STARTING.register(minecraftServer -> {
            server = minecraftServer;
            Path root = minecraftServer.getWorldPath(LevelResource.ROOT);
            file = root.resolve("unique-enchants-ledger.properties");
            LEDGER.load(read(file));
            WorldIndex.rebuild(minecraftServer, root);
        });
        // The ledger is saved again in SERVER_STOPPED, so claims changed between the two events
        // still reach the file before it is cleared.
        ServerLifecycleEvents.SERVER_STOPPING.register(minecraftServer -> { save(); EndlessShulker.flush(); });
        ServerLifecycleEvents.SERVER_STOPPED.register(minecraftServer -> {
            save();
            LEDGER.load(Map.of());
            // With file null, later save() calls do nothing until the next start; prizes null
            // drops any spin in progress.
            server = null; file = null; prizes = null; endLockedUntil = 0;
        });
        ServerTickEvents.END_SERVER_TICK.register(UniqueEnchants::tickWheel);
    }

    private static Map<String, String> read(Path path) {
        Map<String, String> claims = new TreeMap<>();
        // A world without a ledger file starts with no claims.
        if (!Files.exists(path)) return claims;
        try (InputStream in = Files.newInputStream(path)) {
            Properties p = new Properties();
            p.load(in);
            p.forEach((k, v) -> claims.put(k.toString(), v.toString()));
        } catch (IOException error) { throw new IllegalStateException("Cannot load the enchantment ledger", error); }
        return claims;
    }

    // Writes to a temporary file first and then moves it over the real one, atomically where the file system allows.
    public static synchronized void save() {
        // No server running, no file to write.
        if (file == null) return;
        Properties p = new Properties();
        p.putAll(LEDGER.snapshot());
        // The temporary file sits beside the ledger, e.g. unique-enchants-ledger.properties.tmp,
        // so the move stays within one directory.
        Path temp = file.resolveSibling(file.getFileName() + ".tmp");
        try {
            try (OutputStream out = Files.newOutputStream(temp)) { p.store(out, "Unique Enchants: enchantment level -> owner item"); }
            // If the file system cannot move atomically, a plain replacing move is used.
            try { Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE); }
            catch (AtomicMoveNotSupportedException e) { Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING); }
        } catch (IOException error) { throw new IllegalStateException("Cannot save the enchantment ledger", error); }
    }

    /**
     * The field is read once into a local, so a stop that nulls it between the check and
     * isSameThread cannot cause a NullPointerException.
     */
    public static boolean onServerThread() { MinecraftServer current = server; return current != null && current.isSameThread(); }

    /**
     * Gives "namespace:path" for a registered enchantment and "" for a holder without a key.
     */
    public static String key(Holder<Enchantment> enchantment) { return enchantment.unwrapKey().map(k -> k.identifier().toString()).orElse(""); }
    /**
     * For example, Sharpness at level 3 gives "minecraft:sharpness#3".
     */
    public static String claimKey(Holder<Enchantment> enchantment, int level) { return key(enchantment) + "#" + level; }

    /**
     * Works on a copy of the custom data, so reading never changes the stack; writes go through
     * CustomData.update instead.
     */
    private static net.minecraft.nbt.CompoundTag data(ItemStack stack) { return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag(); }
    public static String token(ItemStack stack) { return stack.isEmpty() ? "" : data(stack).getString("uniqueenchants_owner").orElse(""); }
    public static boolean acquired(ItemStack stack) { return !stack.isEmpty() && data(stack).getBoolean("uniqueenchants_acquired").orElse(false); }

    /**
     * Assigns a random UUID token once and then returns the same token on later calls; an empty
     * stack gets "" and is never tagged.
     */
    public static String identify(ItemStack stack) {
        String token = token(stack);
        if (!token.isEmpty() || stack.isEmpty()) return token;
        String created = UUID.randomUUID().toString();
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putString("uniqueenchants_owner", created));
        return created;
    }

    /**
     * Marks the stack only once; empty stacks are left alone.
     */
    public static void activate(ItemStack stack) {
        if (!stack.isEmpty() && !acquired(stack)) CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putBoolean("uniqueenchants_acquired", true));
    }

    // A stack cleared right after being copied has moved (Inventory.add, split: copy, then setCount(0)/shrink), not vanished.
    private static ItemStack lastCopied;
    /**
     * Cleared at the start of each server tick by tickWheel, and set to null when an item takes
     * wear.
     */
    public static void copied(ItemStack source) { lastCopied = source; }
    /**
     * Identity comparison: only the exact stack object copied last counts as moved. An
     * equal-looking stack that was not copied releases every claim its token owns.
     */
    public static void destroyed(ItemStack stack) { if (stack != lastCopied) LEDGER.release(token(stack)); }

    /** Strips enchantments that an item got without being acquired (loot, trades, spawns), as WorldIndex does on disk; books keep theirs. */
    public static void removeGeneratedEnchantments(ItemStack stack) {
        // Enchanted books, empty stacks and acquired items keep everything.
        if (stack.isEmpty() || stack.is(Items.ENCHANTED_BOOK) || acquired(stack)) return;
        if (stack.has(DataComponents.ENCHANTMENTS)) stack.remove(DataComponents.ENCHANTMENTS);
        if (stack.has(DataComponents.STORED_ENCHANTMENTS)) stack.remove(DataComponents.STORED_ENCHANTMENTS);
        // The levels tag goes too, so nothing of the stripped enchantments is left in custom data.
        if (data(stack).contains("uniqueenchants_levels")) CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.remove("uniqueenchants_levels"));
    }

    /**
     * For example, 60 seconds sets the deadline to now plus 60000 ms.
     */
    public static void lockEnd(long seconds) { endLockedUntil = System.currentTimeMillis() + seconds * 1000L; }
    public static void unlockEnd() { endLockedUntil = 0; }
    /**
     * Milliseconds left, clamped at 0 once the deadline has passed or after unlockEnd.
     */
    public static long endLockRemaining() { return Math.max(0, endLockedUntil - System.currentTimeMillis()); }

    /** Spins the wheel for the players: each wins a different enchantment level that no item owns yet. */
    public static boolean startWheel(MinecraftServer minecraftServer, Collection<ServerPlayer> players) {
        // Returns false without changing anything while a spin is running or when no players are
        // given.
        if (prizes != null || players.isEmpty()) return false;
        List<SelectiveGrindstone.Choice> candidates = new ArrayList<>();
        // Collects every level from 1 to the maximum of each registered enchantment that no item
        // has claimed yet.
        minecraftServer.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().forEach(enchantment -> {
            for (int level = 1; level <= enchantment.value().getMaxLevel(); level++)
                if (LEDGER.owner(claimKey(enchantment, level)) == null) candidates.add(new SelectiveGrindstone.Choice(enchantment, level));
        });
        // Keyed by UUID, so a player listed twice gets only one prize; insertion order is kept.
        Map<UUID, ServerPlayer> targets = new LinkedHashMap<>();
        players.forEach(player -> targets.put(player.getUUID(), player));
        // Each player needs a different level; with fewer free levels than players, nothing is
        // started.
        if (candidates.size() < targets.size()) return false;
        // Sorted by enchantment id, then by level, so the names list shown to every player has a
        // fixed order that does not follow registry iteration.
        candidates.sort(java.util.Comparator.comparing((SelectiveGrindstone.Choice c) -> key(c.enchant())).thenComparingInt(SelectiveGrindstone.Choice::level));
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < candidates.size(); i++) order.add(i);
        // A shuffled permutation of indices, so taking its first n entries gives n distinct
        // winners. For example, with 5 candidates, 2 players and order [3,0,4,1,2], the first
        // player wins index 3 and the second wins index 0.
        Collections.shuffle(order);
        List<Component> names = candidates.stream().map(SelectiveGrindstone.Choice::name).toList();
        Map<UUID, SelectiveGrindstone.Choice> won = new LinkedHashMap<>();
        int next = 0;
        for (ServerPlayer player : targets.values()) {
            int winner = order.get(next++);
            won.put(player.getUUID(), candidates.get(winner));
            // Players whose client cannot receive the payload still win a prize but see no wheel.
            if (ServerPlayNetworking.canSend(player, WheelPayload.TYPE)) ServerPlayNetworking.send(player, new WheelPayload(WHEEL_TICKS, names, winner));
        }
        prizes = won;
        // tickWheel decrements before testing, so the grant runs on the 100th tick after this
        // call.
        wheelTicks = WHEEL_TICKS;
        return true;
    }

    private static void tickWheel(MinecraftServer minecraftServer) {
        // Limits the copy-then-clear pairing used by destroyed to a single tick.
        lastCopied = null;
        if (prizes == null || --wheelTicks > 0) return;
        Map<UUID, SelectiveGrindstone.Choice> won = prizes;
        // Cleared before the grants, so a new spin can start; a winner who is offline at this
        // point gets nothing.
        prizes = null;
        won.forEach((id, prize) -> {
            ServerPlayer player = minecraftServer.getPlayerList().getPlayer(id);
            if (player == null) return;
            if (ServerPlayNetworking.canSend(player, WheelPayload.TYPE)) ServerPlayNetworking.send(player, new WheelPayload(0, List.of(), -1)); // clears the client's wheel
            ItemStack stack = player.getMainHandItem();
            if (stack.isEmpty()) { player.sendSystemMessage(Component.literal("Your main hand was empty, so you did not receive ").append(prize.name()).append(".")); return; }
            // The prize was free when the spin began, but another item may have claimed it since;
            // if the main-hand item itself owns it, the grant still goes ahead.
            String owner = LEDGER.owner(prize.claim());
            if (owner != null && !owner.equals(token(stack))) { player.sendSystemMessage(Component.literal("").append(prize.name()).append(" was claimed by another item before the wheel stopped.")); return; }
            CombinedEnchantments.add(stack, prize.enchant(), prize.level());
            // Marking the stack acquired keeps removeGeneratedEnchantments from stripping the new
            // enchantment.
            activate(stack);
            // identify gives the stack a token if it had none before the claim is recorded; the
            // file is then saved at once.
            LEDGER.claim(prize.claim(), identify(stack));
            ItemActions.prepare(stack);
            save();
            player.sendSystemMessage(Component.literal("The enchantment wheel granted ").append(prize.name()).append(" to the item in your main hand."));
        });
    }
}
