// Stand-in for Minecraft 26.1 (entity hit), not the real game code.
package net.minecraft.world.phys;
import net.minecraft.world.entity.Entity;
public class EntityHitResult extends HitResult{
	final Entity entity;
	public EntityHitResult(Entity e,Vec3 l){super(l);entity=e;}
	public Entity getEntity(){return entity;}
	public Type getType(){return Type.ENTITY;}
}
