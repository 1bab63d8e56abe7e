// Stand-in for Mojang authlib (GameProfile: player id and name), not the real library code.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
    /** The offline-mode id vanilla derives from a name. */
    public static GameProfile offline(String name) { return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)), name); }
}
