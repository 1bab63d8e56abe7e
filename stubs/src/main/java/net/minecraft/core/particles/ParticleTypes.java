// Stand-in for Minecraft 26.1 (particle constants), not the real game code.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final ParticleOptions REVERSE_PORTAL = new ParticleOptions("reverse_portal"), SNOWFLAKE = new ParticleOptions("snowflake"), SWEEP_ATTACK = new ParticleOptions("sweep_attack");
}
