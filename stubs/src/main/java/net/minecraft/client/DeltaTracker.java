// Stand-in for Minecraft 26.1 (DeltaTracker), not the real game code.
package net.minecraft.client;

@FunctionalInterface
public interface DeltaTracker {
    DeltaTracker ZERO = partial -> 0f;
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
