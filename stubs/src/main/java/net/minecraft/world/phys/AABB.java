// Stand-in for Minecraft 26.1 (bounding box), not the real game code.
package net.minecraft.world.phys;
import java.util.Optional;
public class AABB{
	public final double minX,minY,minZ,maxX,maxY,maxZ;
	public AABB(double a,double b,double c,double d,double e,double f){minX=Math.min(a,d);minY=Math.min(b,e);minZ=Math.min(c,f);maxX=Math.max(a,d);maxY=Math.max(b,e);maxZ=Math.max(c,f);}
	public AABB(Vec3 a,Vec3 b){this(a.x,a.y,a.z,b.x,b.y,b.z);}
	public AABB inflate(double d){return inflate(d,d,d);}
	public AABB inflate(double x,double y,double z){return new AABB(minX-x,minY-y,minZ-z,maxX+x,maxY+y,maxZ+z);}
	public AABB move(Vec3 v){return move(v.x,v.y,v.z);}
	public AABB move(double x,double y,double z){return new AABB(minX+x,minY+y,minZ+z,maxX+x,maxY+y,maxZ+z);}
	public boolean intersects(AABB o){return minX<o.maxX&&maxX>o.minX&&minY<o.maxY&&maxY>o.minY&&minZ<o.maxZ&&maxZ>o.minZ;}
	public boolean contains(Vec3 v){return v.x>=minX&&v.x<maxX&&v.y>=minY&&v.y<maxY&&v.z>=minZ&&v.z<maxZ;}
	public Vec3 getCenter(){return new Vec3((minX+maxX)/2,(minY+maxY)/2,(minZ+maxZ)/2);}
	public Optional<Vec3> clip(Vec3 f,Vec3 t){
		double lo=0,hi=1;double[] a={minX,minY,minZ},b={maxX,maxY,maxZ},o={f.x,f.y,f.z},d={t.x-f.x,t.y-f.y,t.z-f.z};
		for(int i=0;i<3;i++){double e=d[i]==0?1e-300:d[i],p=(a[i]-o[i])/e,q=(b[i]-o[i])/e;lo=Math.max(lo,Math.min(p,q));hi=Math.min(hi,Math.max(p,q));}
		return lo<=hi?Optional.of(f.lerp(t,lo)):Optional.empty();
	}
}
