// Stand-in for Minecraft 26.1 (block position), not the real game code.
package net.minecraft.core;
import java.util.*;
public record BlockPos(int getX,int getY,int getZ){
	public static final BlockPos ZERO=new BlockPos(0,0,0);
	public static BlockPos containing(double x,double y,double z){return new BlockPos((int)Math.floor(x),(int)Math.floor(y),(int)Math.floor(z));}
	public static BlockPos containing(net.minecraft.world.phys.Vec3 v){return containing(v.x,v.y,v.z);}
	public BlockPos offset(int x,int y,int z){return new BlockPos(getX+x,getY+y,getZ+z);}
	public BlockPos relative(Direction d){return offset(d.x,d.y,d.z);}
	public BlockPos below(){return offset(0,-1,0);}
	public BlockPos immutable(){return this;}
	public long asLong(){return((long)getX&0x3FFFFFF)<<38|((long)getZ&0x3FFFFFF)<<12|getY&0xFFFL;}
	/**
	 * Returns a list of distinct positions, where the game reuses one mutable position across
	 * iteration.
	 */
	public static Iterable<BlockPos> betweenClosed(BlockPos a,BlockPos b){
		List<BlockPos> l=new ArrayList<>();
		for(int y=Math.min(a.getY,b.getY);y<=Math.max(a.getY,b.getY);y++)for(int z=Math.min(a.getZ,b.getZ);z<=Math.max(a.getZ,b.getZ);z++)
			for(int x=Math.min(a.getX,b.getX);x<=Math.max(a.getX,b.getX);x++)l.add(new BlockPos(x,y,z));
		return l;
	}
}
