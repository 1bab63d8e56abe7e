// Stand-in for Minecraft 26.1 (Explosion), not the real game code.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

/**
 * Breaks every block inside the radius whose resistance is under four times the radius, and rates
 * entity exposure as 0 or 1 from a single ray. Minecraft instead uses decaying block rays and a
 * sampled exposure fraction. Blocks here vanish without drops.
 */
public record Explosion(net.minecraft.server.level.ServerLevel level,Entity source,DamageSource damage,ExplosionDamageCalculator calc,Vec3 center,float radius,boolean fire){
    public Explosion{if(damage==null)damage=getDefaultDamageSource(level,source);if(calc==null)calc=new ExplosionDamageCalculator();}
    public static DamageSource getDefaultDamageSource(Level l,Entity e){
        var owner=e instanceof net.minecraft.world.entity.item.PrimedTnt t?t.getOwner():e instanceof net.minecraft.world.entity.projectile.Projectile p?p.getOwner():e;
        return l.damageSources().explosion(e,owner instanceof LivingEntity o?o:null);
    }
    void explode(){
        var blocks=new ArrayList<BlockPos>();int r=(int)radius+1;var c=BlockPos.containing(center);
        for(var p:BlockPos.betweenClosed(c.offset(-r,-r,-r),c.offset(r,r,r))){
            var s=level.getBlockState(p);
            if(Vec3.atCenterOf(p).distanceTo(center)<=radius&&!s.isAir()&&s.getDestroySpeed(level,p)>=0&&level.getWorldBorder().isWithinBounds(p)
                &&s.getBlock().getExplosionResistance()<radius*4&&calc.shouldBlockExplode(this,level,p,s,radius))blocks.add(p);
        }
        for(var e:level.getEntities(source,new AABB(center,center).inflate(radius*2+1),x->true)){
            double d=Math.sqrt(e.distanceToSqr(center)) / radius / 2;
            if(d>1)continue;
            float seen=level.clip(new ClipContext(e.getBoundingBox().getCenter(),center,ClipContext.Block.COLLIDER,ClipContext.Fluid.NONE,e)).getType()==HitResult.Type.MISS?1:0;
            if(calc.shouldDamageEntity(this,e))e.hurtServer(level,damage,calc.getEntityDamageAmount(this,e,seen));
            e.setDeltaMovement(e.getDeltaMovement().add(e.position().subtract(center).normalize().scale((1-d)*seen*calc.getKnockbackMultiplier(e))));
        }
        for(var p:blocks)level.setBlock(p,Blocks.AIR.defaultBlockState(),3);
        if(fire)for(var p:blocks)if(level.getRandom().nextInt(3)==0&&level.getBlockState(p.below()).blocksMotion())level.setBlock(p,Blocks.FIRE.defaultBlockState(),3);
    }
}
