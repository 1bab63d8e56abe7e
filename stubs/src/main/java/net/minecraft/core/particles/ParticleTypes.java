// Stand-in for Minecraft 26.1 (particles), not the real game code.
package net.minecraft.core.particles;
public interface ParticleTypes{
	ParticleOptions REVERSE_PORTAL=new ParticleOptions("reverse_portal"),SNOWFLAKE=new ParticleOptions("snowflake"),SWEEP_ATTACK=new ParticleOptions("sweep_attack");
}
