// Stand-in for Minecraft 26.1 (block hit), not the real game code.
package net.minecraft.world.phys;
import net.minecraft.core.*;
public class BlockHitResult extends HitResult{
	final Direction direction;
	final BlockPos pos;
	boolean miss;
	/**
	 * Drops the inside flag, which Minecraft keeps.
	 */
	public BlockHitResult(Vec3 l,Direction d,BlockPos p,boolean inside){super(l);direction=d;pos=p;}
	public static BlockHitResult miss(Vec3 l,Direction d,BlockPos p){var r=new BlockHitResult(l,d,p,false);r.miss=true;return r;}
	public BlockPos getBlockPos(){return pos;}
	public Direction getDirection(){return direction;}
	public Type getType(){return miss?Type.MISS:Type.BLOCK;}
}
