// Stand-in for Minecraft 26.1 (GameRule: a named, typed rule with a default), not the real game code.
package net.minecraft.world.level.gamerules;

public record GameRule<T>(String id, T defaultValue) {}
