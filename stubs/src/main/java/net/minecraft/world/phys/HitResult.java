// Stand-in for Minecraft 26.1 (hit), not the real game code.
package net.minecraft.world.phys;
public abstract class HitResult{
	protected final Vec3 location;
	protected HitResult(Vec3 l){location=l;}
	public Vec3 getLocation(){return location;}
	public abstract Type getType();
	public enum Type{MISS,BLOCK,ENTITY}
}
