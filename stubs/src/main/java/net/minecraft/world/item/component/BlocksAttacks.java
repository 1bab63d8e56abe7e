// Stand-in for Minecraft 26.1 (BlocksAttacks component: shield blocking), not the real game code.
package net.minecraft.world.item.component;

/** Blocking starts blockDelaySeconds after use begins; a blocked hit is fully absorbed (no damage reductions list). */
public record BlocksAttacks(float blockDelaySeconds, float disableCooldownScale) {
    public int blockDelayTicks() { return Math.round(blockDelaySeconds * 20.0F); }
}
