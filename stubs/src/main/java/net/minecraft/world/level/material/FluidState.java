// Stand-in for Minecraft 26.1 (FluidState: empty, water or lava), not the real game code.
package net.minecraft.world.level.material;

public enum FluidState {
    EMPTY, WATER, LAVA;
    public boolean isEmpty() { return this == EMPTY; }
}
