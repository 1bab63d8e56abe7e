/*
 * Gives enchanted books with combined-enchantment parts a 30-minute deadline once they are seen in
 * chest storage while acquired, and releases their ledger entry when that deadline passes.
 * Deadlines are keyed by item token in static state and saved to a properties file in the world
 * folder, every 20 ticks when changed and again on stop; they are reloaded on start. Callers set
 * inChest before calling track or ignore. Each token is released at most once per load through the
 * released set.
 */
package com.example;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.storage.LevelResource;

/** Bounds how long an enchanted book may sit in ordinary nested container storage. */
public final class ChestBookTimeout {
    public static final long DURATION = 30L * 60L * 1000L;
    /**
     * Epoch-millisecond deadlines keyed by token. released records tokens whose ledger entry has
     * already been released.
     */
    private static final java.util.Map<String, Long> deadlines = new java.util.HashMap<>();
    private static final java.util.Set<String> released = new java.util.HashSet<>();
    private static Path file;
    private static boolean dirty;
    private static int ticks;
    /**
     * Read by ignore to decide whether to start a deadline; it is set by callers and reset on
     * stop.
     */
    public static boolean inChest;

    public static void register() {
        ServerLifecycleEvents.SERVER_STARTING.register(server -> { file = server.getWorldPath(LevelResource.ROOT).resolve("unique-enchants-chest-books.properties"); reload(); });
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (java.util.Map.Entry<String, Long> e : deadlines.entrySet())
                if (e.getValue() <= System.currentTimeMillis() && released.add(e.getKey())) UniqueEnchants.LEDGER.release(e.getKey());
            // Saving is throttled to once every 20 ticks, and only when something changed.
            if (++ticks % 20 == 0 && dirty) save();
        });
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> save());
        // Clears static state so the next server in the same JVM starts empty.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> { deadlines.clear(); released.clear(); file = null; inChest = false; });
    }

    /**
     * An unknown token maps to Long.MAX_VALUE and never expires, while deadline reports 0 for it.
     */
    public static boolean expired(String token) { return deadlines.getOrDefault(token, Long.MAX_VALUE) <= System.currentTimeMillis(); }
    public static long deadline(String token) { return deadlines.getOrDefault(token, 0L); }

    public static void reload() {
        deadlines.clear(); released.clear(); dirty = false; ticks = 0;
        if (file == null || !Files.exists(file)) return;
        try (InputStream in = Files.newInputStream(file)) {
            Properties p = new Properties();
            p.load(in);
            // A value that is not a number throws NumberFormatException out of reload.
            p.forEach((k, v) -> deadlines.put(k.toString(), Long.parseLong(v.toString())));
        } catch (IOException error) { throw new IllegalStateException("Cannot load chest book deadlines", error); }
    }

    public static boolean ignore(ItemStack item, boolean eligible) {
        String token = UniqueEnchants.token(item);
        // An eligible item loses its deadline and its released mark, so it starts a fresh 30
        // minutes the next time it is seen in a chest.
        if (eligible) { if (deadlines.remove(token) != null) dirty = true; released.remove(token); return false; }
        if (!item.is(Items.ENCHANTED_BOOK) || CombinedEnchantments.parts(item).isEmpty()) return false;
        if (inChest && UniqueEnchants.acquired(item)) {
            token = UniqueEnchants.identify(item);
            // A deadline is set only once: a book first seen at time T gets T + 1,800,000 ms, and
            // later sightings do not extend it.
            if (!deadlines.containsKey(token)) { deadlines.put(token, System.currentTimeMillis() + DURATION); dirty = true; }
        }
        // An expired book is released once and returns true; books without a deadline fall through
        // to false.
        if (expired(token)) { if (released.add(token)) UniqueEnchants.LEDGER.release(token); return true; }
        return false;
    }

    public static void track(ItemStack item, int depth) {
        // Empty stacks are skipped and recursion stops below depth 16, which bounds deeply nested
        // containers.
        if (item.isEmpty() || depth > 16) return;
        ignore(item, false);
        for (ItemStack child : EndlessShulker.contents(item)) track(child, depth + 1);
        ItemContainerContents box = item.get(DataComponents.CONTAINER);
        // Shulker and bundle contents are walked as copies, and only for ignore's side effects.
        if (box != null) box.itemCopies().forEach(copy -> track(copy, depth + 1));
        BundleContents bundle = item.get(DataComponents.BUNDLE_CONTENTS);
        if (bundle != null) bundle.itemCopies().forEach(copy -> track(copy, depth + 1));
    }

    public static void save() {
        if (file == null) return;
        Properties p = new Properties();
        deadlines.forEach((k, v) -> p.setProperty(k, Long.toString(v)));
        // Writes to a temporary sibling and then moves it into place atomically, so readers see
        // either the old file or the complete new one.
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        try {
            try (OutputStream out = Files.newOutputStream(tmp)) { p.store(out, "Ordinary-chest enchant book deadlines"); }
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            // dirty is cleared only after the move succeeds.
            dirty = false;
        } catch (IOException error) { throw new IllegalStateException("Cannot save chest book deadlines", error); }
    }
}
