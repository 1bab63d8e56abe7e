// Stand-in for Minecraft 26.1 (GameRules: the world's rule values), not the real game code.
package net.minecraft.world.level.gamerules;

import java.util.*;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final GameRule<Boolean> TNT_EXPLODES = new GameRule<>("tnt_explodes", true), KEEP_INVENTORY = new GameRule<>("keep_inventory", false);
    private final Map<GameRule<?>, Object> values = new HashMap<>();
    @SuppressWarnings("unchecked") public <T> T get(GameRule<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue()); }
    public <T> void set(GameRule<T> rule, T value, MinecraftServer server) { values.put(rule, value); }
}
