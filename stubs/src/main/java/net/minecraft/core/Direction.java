// Stand-in for Minecraft 26.1 (block faces), not the real game code.
package net.minecraft.core;
import java.util.*;
public enum Direction{
	DOWN(0,-1,0),UP(0,1,0),NORTH(0,0,-1),SOUTH(0,0,1),WEST(-1,0,0),EAST(1,0,0);
	final int x,y,z;
	Direction(int x,int y,int z){this.x=x;this.y=y;this.z=z;}
	public Axis getAxis(){return x!=0?Axis.X:y!=0?Axis.Y:Axis.Z;}
	public Direction getOpposite(){return values()[ordinal()^1];}
	public static Direction getApproximateNearest(net.minecraft.world.phys.Vec3 v){return Arrays.stream(values()).max(Comparator.comparingDouble(d->v.x*d.x+v.y*d.y+v.z*d.z)).get();}
	public enum Axis{X,Y,Z}
}
