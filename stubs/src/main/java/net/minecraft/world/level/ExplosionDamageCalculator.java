// Stand-in for Minecraft 26.1 (ExplosionDamageCalculator), not the real game code.
package net.minecraft.world.level;

import net.minecraft.world.entity.*;

public class ExplosionDamageCalculator{
    public boolean shouldBlockExplode(Explosion x,BlockGetter l,net.minecraft.core.BlockPos p,net.minecraft.world.level.block.state.BlockState s,float power){return true;}
    public boolean shouldDamageEntity(Explosion x,Entity e){return true;}
    public float getKnockbackMultiplier(Entity e){return 1;}
    public float getEntityDamageAmount(Explosion x,Entity e,float seen){float d=x.radius()*2;double i=(1-Math.sqrt(e.distanceToSqr(x.center())) / d)*seen;return(float)((i*i+i)*3.5*d+1);}
}
