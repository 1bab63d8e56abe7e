/*
 * Finds containers in loaded chunks that hold an enchanted book with a chosen enchantment, and
 * streams their positions to the player who asked. A command stores one Search per player UUID;
 * the end-of-tick handler takes a snapshot of the loaded chunks in that player's level and scans
 * up to 16 chunks of it per tick. When a pass is complete, it sends the sorted positions if they
 * changed, then waits 40 ticks before taking a new snapshot. Chunk load and unload events keep the
 * shared chunk set current. Server start and stop clear the shared state, and a disconnect drops
 * that player's search.
 */
package com.example;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

public final class ChestHighlight {
    /**
     * Identity-based because chunks are tracked as objects: load adds and unload removes the exact
     * instance, and scanning checks membership so a chunk unloaded after a snapshot was taken is
     * skipped.
     */
    private static final Set<LevelChunk> chunks = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /**
     * At most one search per player, since starting a new search replaces the old entry under the
     * same UUID.
     */
    private static final Map<UUID, Search> searches = new HashMap<>();
    /**
     * Server tick counter, bumped once per tick and compared with Search.next to space out
     * rescans; it is reset only when the server starts.
     */
    private static int ticks;

    /**
     * Per-player progress through a scan pass, plus the last result list delivered to that player.
     */
    private static final class Search {
        final Holder<Enchantment> enchant;
        final String name;
        /**
         * Starts empty so the first tick sees a dimension change, which resets the pass and sends
         * a fresh payload for the player's current dimension.
         */
        String dimension = "";
        /**
         * Snapshot of the chunks for one pass, with cursor as the index of the next chunk to scan
         * and next as the tick count before which no new pass may begin.
         */
        List<LevelChunk> pending = List.of();
        int cursor;
        long next;
        /**
         * Collects matches during a pass and is cleared only when a new snapshot is taken, so
         * positions build up across the ticks of one pass.
         */
        final Set<BlockPos> found = new HashSet<>();
        /**
         * Last list delivered, kept for comparison so an unchanged result is not resent.
         */
        List<BlockPos> sent = List.of();
        /**
         * Forces the first completed pass after a start or a dimension change to send its result
         * and a chat summary, even when the list is empty.
         */
        boolean first = true;
        Search(Holder<Enchantment> enchantment) {
            this.enchant = enchantment;
            this.name = enchantment.value().description().getString();
        }
    }

    public static void register() {
        PayloadTypeRegistry.clientboundPlay().register(ChestHighlightPayload.TYPE, ChestHighlightPayload.CODEC);
        ServerChunkEvents.CHUNK_LOAD.register((level, chunk, created) -> chunks.add(chunk));
        ServerChunkEvents.CHUNK_UNLOAD.register((level, chunk) -> chunks.remove(chunk));
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            chunks.clear();
            searches.clear();
            ticks = 0;
        });
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            chunks.clear();
            searches.clear();
        });
        ServerPlayConnectionEvents.DISCONNECT.register((listener, server) -> searches.remove(listener.getPlayer().getUUID()));
        ServerTickEvents.END_SERVER_TICK.register(ChestHighlight::tick);
        // Registers /uniqueenchants highlight off and /uniqueenchants highlight <enchantment>,
        // both limited to gamemaster permission level and to sources that are players.
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> dispatcher.register(net.minecraft.commands.Commands.literal("uniqueenchants")
                .then(net.minecraft.commands.Commands.literal("highlight")
                        .requires(net.minecraft.commands.Commands.hasPermission(net.minecraft.commands.Commands.LEVEL_GAMEMASTERS))
                        .then(net.minecraft.commands.Commands.literal("off").executes(context -> {
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            stop(player);
                            context.getSource().sendSuccess(() -> Component.literal("Enchantment chest highlights disabled."), false);
                            return 1;
                        }))
                        .then(net.minecraft.commands.Commands.argument("enchantment", StringArgumentType.greedyString())
                                .suggests((context, builder) -> {
                                    java.util.ArrayList<String> names = new java.util.ArrayList<>();
                                    // Offers both the registry key and the display name of every
                                    // enchantment, since resolve accepts either form.
                                    context.getSource().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().forEach(enchantment -> {
                                        names.add(UniqueEnchants.key(enchantment));
                                        names.add(enchantment.value().description().getString());
                                    });
                                    return SharedSuggestionProvider.suggest(names, builder);
                                })
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                    // An unknown or ambiguous name throws CommandSyntaxException
                                    // here, before any search is started.
                                    Holder<Enchantment> enchant = resolve(player, StringArgumentType.getString(context, "enchantment"));
                                    start(player, enchant);
                                    context.getSource().sendSuccess(() -> Component.literal("Highlighting loaded chests containing "
                                            + enchant.value().description().getString() + " books. Use /uniqueenchants highlight off to stop."), false);
                                    return 1;
                                })))));
    }

    /**
     * Lowercases the text and keeps only letters and digits, so "Fire Aspect" and "fire_aspect"
     * both become "fireaspect".
     */
    private static String normalized(String value) {
        StringBuilder out = new StringBuilder();
        value.toLowerCase(java.util.Locale.ROOT).codePoints().filter(Character::isLetterOrDigit).forEach(out::appendCodePoint);
        return out.toString();
    }

    /**
     * Finds the enchantment in three steps: an exact, case-insensitive match on the full key; then
     * a loose match on the key's part after the colon or on the display name; then an error if the
     * loose match finds no enchantment or more than one.
     */
    public static Holder<Enchantment> resolve(ServerPlayer player, String query) throws CommandSyntaxException {
        query = query.strip();
        // Strips one pair of surrounding quotes, so "\"Fire Aspect\"" becomes Fire Aspect. The
        // length check stops a lone quote character from being treated as a pair.
        if (query.length() > 1 && query.charAt(0) == '"' && query.charAt(query.length() - 1) == '"') query = query.substring(1, query.length() - 1);
        String expected = normalized(query);
        List<Holder.Reference<Enchantment>> values = player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().toList();
        // A full key match wins before loose matching, so typing the key settles a name that would
        // otherwise be ambiguous.
        for (Holder.Reference<Enchantment> value : values) if (UniqueEnchants.key(value).equalsIgnoreCase(query)) return value;
        List<Holder.Reference<Enchantment>> matches = values.stream()
                .filter(value -> normalized(UniqueEnchants.key(value).substring(UniqueEnchants.key(value).indexOf(':') + 1)).equals(expected)
                        || normalized(value.value().description().getString()).equals(expected))
                .toList();
        if (matches.size() == 1) return matches.getFirst();
        // An ambiguous name lists every matching key so the player can retype the exact one.
        String message = matches.isEmpty() ? "Unknown enchantment: " + query
                : "Ambiguous enchantment name. Use its namespace:id: " + String.join(", ", matches.stream().map(UniqueEnchants::key).toList());
        throw new SimpleCommandExceptionType(Component.literal(message)).create();
    }

    /**
     * Replaces any running search and sends an empty result at once, so the client shows the title
     * before the first pass finishes.
     */
    public static void start(ServerPlayer player, Holder<Enchantment> enchant) {
        searches.put(player.getUUID(), new Search(enchant));
        send(player, new ChestHighlightPayload(player.level().dimension().identifier().toString(),
                enchant.value().description().getString(), List.of()));
    }

    /**
     * The empty name in this payload is what makes the client stop drawing.
     */
    public static void stop(ServerPlayer player) {
        searches.remove(player.getUUID());
        send(player, new ChestHighlightPayload("", "", List.of()));
    }

    private static void send(ServerPlayer player, ChestHighlightPayload payload) {
        // Sends only when the client has declared it can receive this payload type; otherwise
        // nothing is sent.
        if (ServerPlayNetworking.canSend(player, ChestHighlightPayload.TYPE)) ServerPlayNetworking.send(player, payload);
    }

    /** Returns the most recently sent results. */
    public static List<BlockPos> results(ServerPlayer player) {
        Search search = searches.get(player.getUUID());
        return search == null ? List.of() : search.sent;
    }

    private static void tick(MinecraftServer server) {
        ticks++;
        // Iterates over a copy because entries are removed inside the loop.
        for (Map.Entry<UUID, Search> entry : new ArrayList<>(searches.entrySet())) {
            ServerPlayer player = server.getPlayerList().getPlayer(entry.getKey());
            if (player == null) {
                searches.remove(entry.getKey());
                continue;
            }
            Search search = entry.getValue();
            String dimension = player.level().dimension().identifier().toString();
            // A change of dimension discards the snapshot, the cursor, the wait and the last sent
            // list, so the next pass starts at once in the new level.
            if (!search.dimension.equals(dimension)) {
                search.dimension = dimension;
                search.pending = List.of();
                search.cursor = 0;
                search.next = 0;
                search.sent = List.of();
                search.first = true;
                send(player, new ChestHighlightPayload(dimension, search.name, List.of()));
            }
            // Only a finished pass starts a new snapshot, and only once ticks reaches next. On the
            // first pass next is 0, so the snapshot is taken immediately.
            if (search.cursor >= search.pending.size()) {
                if (ticks < search.next) continue;
                // Limits the snapshot to chunks whose level is the player's current level object.
                search.pending = chunks.stream().filter(chunk -> chunk.getLevel() == player.level()).toList();
                search.cursor = 0;
                search.found.clear();
            }
            // Spreads the work over ticks. For example, 400 loaded chunks take 25 ticks per pass
            // at 16 chunks per tick.
            for (int budget = 0; budget < 16 && search.cursor < search.pending.size(); budget++) {
                LevelChunk chunk = search.pending.get(search.cursor++);
                if (!chunks.contains(chunk)) continue;
                for (BlockEntity entity : chunk.getBlockEntities().values()) {
                    // An ender chest block is checked against the searching player's own ender
                    // chest inventory, because its block entity holds no items of its own.
                    Container container = entity instanceof EnderChestBlockEntity ? player.getEnderChestInventory()
                            : entity instanceof Container value ? value : null;
                    boolean match = container != null && contains(container, search.enchant);
                    // A shulker box that does not match as a container is rebuilt as an item
                    // carrying the block entity's components. The item-level checks, including the
                    // endless store lookup, then apply to the placed box as well.
                    if (!match && entity instanceof ShulkerBoxBlockEntity) {
                        ItemStack snapshot = new ItemStack(entity.getBlockState().getBlock());
                        snapshot.applyComponents(entity.collectComponents());
                        match = contains(snapshot, search.enchant, 0, new HashSet<>());
                    }
                    // Caps the set at the payload limit so encoding the result never throws.
                    if (match && search.found.size() < ChestHighlightPayload.LIMIT)
                        search.found.add(entity.getBlockPos().immutable());
                }
            }
            // The pass is not finished yet, so nothing is sent until the remaining chunks are
            // scanned.
            if (search.cursor < search.pending.size()) continue;
            // Sorting by the packed long gives a fixed order, so equals against the previous list
            // detects real changes rather than differences in HashSet order.
            List<BlockPos> found = search.found.stream().sorted(java.util.Comparator.comparingLong(BlockPos::asLong)).toList();
            if (search.first || !found.equals(search.sent)) {
                search.sent = found;
                send(player, new ChestHighlightPayload(dimension, search.name, found));
            }
            // The chat summary appears only after the first pass of a search, or the first pass
            // after a dimension change.
            if (search.first) player.sendSystemMessage(Component.literal("Found " + found.size()
                    + " loaded containers with " + search.name + " books."));
            search.first = false;
            // The next snapshot may be taken 40 ticks after this pass ends.
            search.next = ticks + 40;
        }
    }

    /** Checks the container's items, including nested containers, bundles and endless shulker stores, for a book with the enchantment. */
    public static boolean contains(Container container, Holder<Enchantment> enchant) {
        // One store-id set is shared across all slots, so each endless store is searched at most
        // once per container check, which also stops stores that contain each other from recursing
        // forever.
        HashSet<String> stores = new HashSet<>();
        for (int slot = 0; slot < container.getContainerSize(); slot++)
            if (contains(container.getItem(slot), enchant, 0, stores)) return true;
        return false;
    }

    /**
     * Checks the stack itself, then container contents, then bundle contents, then an endless
     * store, and returns at the first match. Depth above 64 stops the search with no match.
     */
    private static boolean contains(ItemStack stack, Holder<Enchantment> enchant, int depth, Set<String> stores) {
        if (stack.isEmpty() || depth > 64) return false;
        if (stack.is(net.minecraft.world.item.Items.ENCHANTED_BOOK)
                && CombinedEnchantments.parts(stack).containsKey(enchant)) return true;
        ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
        if (contents != null && contents.itemCopies().anyMatch(child -> contains(child, enchant, depth + 1, stores))) return true;
        BundleContents bundle = stack.get(DataComponents.BUNDLE_CONTENTS);
        if (bundle != null && bundle.itemCopies().anyMatch(child -> contains(child, enchant, depth + 1, stores))) return true;
        String id = EndlessShulker.id(stack);
        // stores.add returns false for an id already searched, so that store is skipped.
        if (EndlessShulker.shulker(stack) && !id.isEmpty() && stores.add(id)) {
            for (ItemStack child : EndlessShulker.contents(stack)) if (contains(child, enchant, depth + 1, stores)) return true;
        }
        return false;
    }
}
