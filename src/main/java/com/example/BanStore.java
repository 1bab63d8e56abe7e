/*
 * Keeps each banned player's expiry time and last known name in two maps guarded by the instance
 * lock. The constructor loads the file once, and each change made through blockUntil or remove
 * rewrites the whole file right away. The readers active, name and expiresAt only consult memory.
 */
package com.example;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/** Ban-enchantment bans (player -> expiry and last known name), kept in a properties file so they survive a restart. */
public final class BanStore {
    /**
     * Also the base name for the sibling "<filename>.tmp" that save writes first.
     */
    private final Path file;
    /**
     * Both maps share keys: blockUntil fills both and remove clears both, while save writes only
     * the ids found in expires.
     */
    private final Map<UUID, Long> expires = new HashMap<>();
    private final Map<UUID, String> names = new HashMap<>();

    public BanStore(Path file) {
        this.file = file;
        // With no file there are no bans, and the first save creates it.
        if (!Files.exists(file)) return;
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(file)) { p.load(in); }
        catch (IOException error) { throw new IllegalStateException("Cannot load Ban enchantment bans", error); }
        long now = System.currentTimeMillis();
        for (String key : p.stringPropertyNames()) {
            // The limit of 2 keeps commas inside the name, so "123,a,b" gives expiry "123" and
            // name "a,b".
            String[] value = p.getProperty(key).split(",", 2); // "<expiry millis>,<name>"
            UUID id = UUID.fromString(key);
            long expiry = Long.parseLong(value[0]);
            // Bans already over are left out of memory, and they leave the file at the next save
            // because only the maps are written.
            if (expiry <= now) continue;
            expires.put(id, expiry);
            // A value without a name part falls back to the UUID text.
            names.put(id, value.length > 1 ? value[1] : key);
        }
    }

    /**
     * Returns a new map holding only bans whose expiry is strictly after now; expired entries stay
     * in the maps, so expiresAt can still report them.
     */
    public synchronized Map<UUID, Long> active(long now) {
        Map<UUID, Long> result = new HashMap<>();
        expires.forEach((id, expiry) -> { if (expiry > now) result.put(id, expiry); });
        return result;
    }

    public synchronized String name(UUID id) { return names.getOrDefault(id, id.toString()); }
    /**
     * 0 for an id with no recorded ban.
     */
    public synchronized long expiresAt(UUID id) { return expires.getOrDefault(id, 0L); }

    /**
     * Overwrites any earlier expiry and name, then persists while still holding the lock, so two
     * saves never interleave.
     */
    public synchronized void blockUntil(UUID id, long expiry, String name) {
        expires.put(id, expiry);
        names.put(id, name);
        save();
    }

    public synchronized void remove(UUID id) {
        names.remove(id);
        // Writes only when a ban was really present, so removing an unknown id costs no disk
        // write.
        if (expires.remove(id) != null) save();
    }

    // Writes to a temporary file first and then moves it over the real one, atomically where the file system allows.
    private void save() {
        Properties p = new Properties();
        // Produces "<uuid>=<expiry>,<name>", the layout the constructor parses.
        expires.forEach((id, expiry) -> p.setProperty(id.toString(), expiry + "," + names.getOrDefault(id, id.toString())));
        Path temp = file.resolveSibling(file.getFileName() + ".tmp");
        try {
            try (OutputStream out = Files.newOutputStream(temp)) { p.store(out, "Unique Enchants: Ban enchantment bans (expiry millis, name)"); }
            // If the file system refuses an atomic move, a plain replacing move is used; an
            // IOException surfaces as IllegalStateException after the maps have already changed.
            try { Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE); }
            catch (AtomicMoveNotSupportedException e) { Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING); }
        } catch (IOException error) { throw new IllegalStateException("Cannot save Ban enchantment bans", error); }
    }
}
