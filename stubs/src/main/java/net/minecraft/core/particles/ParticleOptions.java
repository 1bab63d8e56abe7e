// Stand-in for Minecraft 26.1 (particle), not the real game code.
package net.minecraft.core.particles;
public record ParticleOptions(String name){}
