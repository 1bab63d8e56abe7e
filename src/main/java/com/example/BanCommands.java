/*
 * Merges the mod's own ban store with the server's native user ban list into one view keyed by
 * player UUID, and serves the commands that list, tab-complete and lift those bans. The entries
 * method builds that merged view for a given moment, and targets, unban and rows all read from it.
 * Unban writes back to both sources.
 */
package com.example;

import java.io.IOException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.server.players.UserBanList;
import net.minecraft.server.players.UserBanListEntry;

public final class BanCommands {
    /**
     * The expires value is in epoch milliseconds, and null means a permanent ban.
     */
    private record Entry(UUID id, String name, Long expires) {}

    public static String duration(long millis) {
        // Rounds up to whole seconds, so 1 ms left shows as "0 min 1 sec". For example, 3,661,000
        // ms gives 3661 s, which prints as "1 h 1 min 1 sec".
        long seconds = (millis + 999) / 1000, hours = seconds / 3600;
        return (hours > 0 ? hours + " h " : "") + ((seconds / 60) % 60) + " min " + (seconds % 60) + " sec";
    }

    private static Map<UUID, Entry> entries(MinecraftServer server, long now) {
        Map<UUID, Entry> result = new HashMap<>();
        BanStore store = BanEnchantment.store(server);
        // Store entries go in first, so a native ban for the same UUID overwrites the entry and
        // its name.
        store.active(now).forEach((id, expires) -> result.put(id, new Entry(id, store.name(id), expires)));
        for (UserBanListEntry nativeBan : server.getPlayerList().getBans().getEntries()) {
            NameAndId user = nativeBan.getUser();
            if (user == null) continue;
            Long expires = nativeBan.getExpires() == null ? null : nativeBan.getExpires().getTime();
            if (expires != null && expires <= now) continue; // native bans may have independently expired
            Entry previous = result.get(user.id());
            // A permanent native ban makes the merged entry permanent. Otherwise, when both
            // sources hold the player, the later of the two expiry times is kept.
            result.put(user.id(), new Entry(user.id(), user.name(), expires == null ? null : previous == null ? expires : Math.max(expires, previous.expires())));
        }
        return result;
    }

    public static List<String> targets(MinecraftServer server) {
        // Completion offers both names and UUID strings, with duplicates removed and the list
        // sorted.
        return entries(server, System.currentTimeMillis()).values().stream().flatMap(e -> Stream.of(e.name(), e.id().toString())).distinct().sorted().toList();
    }

    public static int unban(CommandSourceStack source, String target) {
        MinecraftServer server = source.getServer();
        Map<UUID, Entry> entries = entries(server, System.currentTimeMillis());
        Entry selected = null;
        // Text that is not a UUID throws here and falls through to the name lookup.
        try { selected = entries.get(UUID.fromString(target)); } catch (IllegalArgumentException ignored) {}
        if (selected == null) {
            List<Entry> matching = entries.values().stream().filter(e -> e.name().equalsIgnoreCase(target)).toList();
            // One name can belong to several banned UUIDs when compared case-insensitively, so an
            // ambiguous name is refused.
            if (matching.size() > 1) { source.sendFailure(Component.literal("Multiple bans match that name. Use the player UUID instead.")); return 0; }
            if (matching.size() == 1) selected = matching.getFirst();
        }
        if (selected == null) { source.sendFailure(Component.literal("No active ban found for " + target + ".")); return 0; }
        try {
            UserBanList bans = server.getPlayerList().getBans();
            // The native list is saved before the store entry is removed, so a failed save leaves
            // the store ban in place.
            bans.remove(new NameAndId(selected.id(), selected.name()));
            bans.save();
            BanEnchantment.store(server).remove(selected.id());
        } catch (IOException | IllegalStateException error) {
            source.sendFailure(Component.literal("Could not save the unban. Check the server log and file permissions."));
            org.slf4j.LoggerFactory.getLogger(BanCommands.class).error("Cannot persist unban for {}", selected.id(), error);
            return 0;
        }
        String name = selected.name();
        source.sendSuccess(() -> Component.literal(name + " has been unbanned and can join again."), true);
        return 1;
    }

    public static List<String> rows(MinecraftServer server, long now) {
        return entries(server, now).values().stream()
            .sorted(Comparator.comparing(Entry::name, String.CASE_INSENSITIVE_ORDER).thenComparing(Entry::id))
            .map(e -> e.name() + " — " + (e.expires() == null ? "Permanent" : duration(e.expires() - now))).toList();
    }

    public static int list(CommandSourceStack source) {
        List<String> rows = rows(source.getServer(), System.currentTimeMillis());
        // The command result is the number of listed bans.
        source.sendSuccess(() -> Component.literal(rows.isEmpty() ? "No players are banned." : "Banned players (" + rows.size() + "):"), false);
        rows.forEach(row -> source.sendSuccess(() -> Component.literal(row), false));
        return rows.size();
    }
}
