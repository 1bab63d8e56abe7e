// Stand-in for Minecraft 26.1 (DamageType), not the real game code.
package net.minecraft.world.damagesource;

public record DamageType() {}
