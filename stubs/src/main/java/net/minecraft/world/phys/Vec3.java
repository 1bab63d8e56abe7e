// Stand-in for Minecraft 26.1 (vector), not the real game code.
package net.minecraft.world.phys;
public class Vec3{
	public static final Vec3 ZERO=new Vec3(0,0,0);
	public final double x,y,z;
	public Vec3(double x,double y,double z){this.x=x;this.y=y;this.z=z;}
	public static Vec3 atCenterOf(net.minecraft.core.BlockPos p){return new Vec3(p.getX()+.5,p.getY()+.5,p.getZ()+.5);}
	public Vec3 add(Vec3 v){return add(v.x,v.y,v.z);}
	public Vec3 add(double a,double b,double c){return new Vec3(x+a,y+b,z+c);}
	public Vec3 subtract(Vec3 v){return add(-v.x,-v.y,-v.z);}
	public Vec3 scale(double f){return multiply(f,f,f);}
	public Vec3 multiply(double a,double b,double c){return new Vec3(x*a,y*b,z*c);}
	public Vec3 normalize(){double l=length();return l<1e-5?ZERO:scale(1/l);}
	public double lengthSqr(){return x*x+y*y+z*z;}
	public double length(){return Math.sqrt(lengthSqr());}
	public double distanceToSqr(Vec3 v){return subtract(v).lengthSqr();}
	public double distanceTo(Vec3 v){return Math.sqrt(distanceToSqr(v));}
	public Vec3 lerp(Vec3 v,double t){return add(v.subtract(this).scale(t));}
	/**
	 * Uses ==, so 0.0 equals -0.0 and NaN never matches, unlike the game's Double.compare; no
	 * matching hashCode here.
	 */
	public boolean equals(Object o){return o instanceof Vec3 v&&v.x==x&&v.y==y&&v.z==z;}
}
