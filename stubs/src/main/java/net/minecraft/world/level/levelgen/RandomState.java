// Stand-in for Minecraft 26.1 (RandomState), not the real game code.
package net.minecraft.world.level.levelgen;

public record RandomState(long seed) {}
