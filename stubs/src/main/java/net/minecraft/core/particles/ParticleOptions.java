// Stand-in for Minecraft 26.1 (particle to send; particles are not rendered), not the real game code.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {}
