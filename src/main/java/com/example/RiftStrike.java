/*
 * Lets a sneaking player holding a Rift-enchanted item in either hand teleport behind the nearest
 * valid enemy in their line of sight, then deal extra damage on their next melee hit. A network
 * packet from the client calls activate. It finds the enemy with target, then picks a landing spot
 * with landing, which checks each candidate with safe and clearPath. It then teleports the player
 * and stamps two wall-clock deadlines on the player through State. The damage hook reads the bonus
 * deadline later and clears it on the first qualifying hit.
 */
package com.example;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class RiftStrike {
    /**
     * RANGE is in blocks. The two durations are milliseconds, added to System.currentTimeMillis()
     * to form deadlines.
     */
    public static final double RANGE = 8; public static final long COOLDOWN=15_000L, BONUS_WINDOW=2_000L;
    /**
     * Per-player deadlines in epoch milliseconds: when the cooldown ends and when the damage bonus
     * expires, where 0 means no bonus. The ServerPlayer itself must implement this interface,
     * because activate and damage cast the player to it.
     */
    public interface State { long uniqueenchants$riftCooldown(); void uniqueenchants$riftCooldown(long value); long uniqueenchants$riftBonus(); void uniqueenchants$riftBonus(long value); }
    public static boolean held(Player p){return RareEnchantments.has(p.getMainHandItem(),RareEnchantments.RIFT)||RareEnchantments.has(p.getOffhandItem(),RareEnchantments.RIFT);}
    /**
     * Each packet of this type received from a client runs activate for the sending player; the
     * boolean it returns is ignored here.
     */
    public static void register(){PayloadTypeRegistry.serverboundPlay().register(RiftPayload.TYPE,RiftPayload.CODEC);ServerPlayNetworking.registerGlobalReceiver(RiftPayload.TYPE,(payload,context)->activate(context.player()));}
    /**
     * Only living, non-spectating mobs or other server players count. Players must also pass
     * canHarmPlayer, so PvP rules can exclude them, and allies are never targets.
     */
    public static boolean validTarget(ServerPlayer p,LivingEntity target){return target!=p&&target.isAlive()&&!target.isSpectator()&&(target instanceof Mob||target instanceof ServerPlayer)&&!p.isAlliedTo(target)&&(!(target instanceof Player player)||p.canHarmPlayer(player));}
    /**
     * Casts an 8-block ray from the eyes along the look direction, shortened to the first block
     * collider hit, with fluids ignored. Candidates come from the ray's box grown by 0.3, and each
     * one's own box, grown by 0.12, is clipped against the ray. The closest hit wins. Since
     * distance starts as the squared ray length, a wall 5 blocks away (25) lets an entity hit at 3
     * blocks (9) through but not one behind the wall.
     */
    public static Optional<LivingEntity> target(ServerPlayer p){Vec3 from=p.getEyePosition(),end=from.add(p.getLookAngle().scale(RANGE));BlockHitResult block=p.level().clip(new ClipContext(from,end,ClipContext.Block.COLLIDER,ClipContext.Fluid.NONE,p));if(block.getType()!=HitResult.Type.MISS)end=block.getLocation();LivingEntity best=null;double distance=from.distanceToSqr(end);Vec3 rayEnd=end;for(LivingEntity e:p.level().getEntitiesOfClass(LivingEntity.class,new AABB(from,end).inflate(.3),e->validTarget(p,e))){Optional<Vec3>point=e.getBoundingBox().inflate(.12).clip(from,rayEnd);if(point.isPresent()&&point.get().distanceToSqr(from)<distance){best=e;distance=point.get().distanceToSqr(from);}}return Optional.ofNullable(best);}
    // A landing spot must be loaded, inside the world, on a sturdy non-hazardous floor and free of fluids, fire and other harmful blocks.
    private static boolean safe(ServerPlayer p,Vec3 at){ServerLevel level=p.level();AABB box=p.getBoundingBox().move(at.subtract(p.position()));for(BlockPos corner:List.of(BlockPos.containing(box.minX,box.minY-.01,box.minZ),BlockPos.containing(box.maxX,box.maxY,box.maxZ)))if(level.isOutsideBuildHeight(corner)||!level.hasChunkAt(corner)||!level.getWorldBorder().isWithinBounds(corner))return false;BlockPos floor=BlockPos.containing(at.x,at.y-.01,at.z);BlockState ground=level.getBlockState(floor);if(!ground.isFaceSturdy(level,floor,Direction.UP)||ground.is(Blocks.MAGMA_BLOCK)||ground.is(Blocks.CACTUS))return false;for(BlockPos pos:BlockPos.betweenClosed(BlockPos.containing(box.minX,box.minY,box.minZ),BlockPos.containing(box.maxX,box.maxY,box.maxZ))){BlockState state=level.getBlockState(pos);if(!state.getFluidState().isEmpty()||state.is(Blocks.FIRE)||state.is(Blocks.SOUL_FIRE)||state.is(Blocks.POWDER_SNOW)||state.is(Blocks.SWEET_BERRY_BUSH)||state.is(Blocks.WITHER_ROSE))return false;}return level.noCollision(p,box);}
    /**
     * Samples the straight line from the player to the destination about every quarter block.
     * Example: 5 blocks gives ceil(20) = 20 samples. At each sample it tests the player's box for
     * block collisions. A zero-length move still checks the destination once.
     */
    private static boolean clearPath(ServerPlayer p,Vec3 at){Vec3 start=p.position();int steps=Math.max(1,(int)Math.ceil(start.distanceTo(at)*4));for(int i=1;i<=steps;i++){Vec3 point=start.lerp(at,i/(double)steps);AABB box=p.getBoundingBox().move(point.subtract(start));if(p.level().getBlockCollisions(p,box).iterator().hasNext())return false;}return true;}
    /**
     * The behind vector points opposite the target's body yaw. Nine candidates are tried in order:
     * distances 1.7, 2.1 and 1.3, each at height offsets 0, +1 and −1. The first that is both safe
     * and reachable is returned.
     */
    public static Optional<Vec3> landing(ServerPlayer p,LivingEntity target){double yaw=Math.toRadians(target.getYRot());Vec3 behind=new Vec3(Math.sin(yaw),0,-Math.cos(yaw));for(double distance:new double[]{1.7,2.1,1.3})for(int dy:new int[]{0,1,-1}){Vec3 at=target.position().add(behind.scale(distance)).add(0,dy,0);if(safe(p,at)&&clearPath(p,at))return Optional.of(at);}return Optional.empty();}
    /**
     * Cooldown seconds round up, so 1001 ms left shows "2s". Yaw and pitch make the player face
     * the target's box center from their eye height at the landing spot. If the teleport fails, no
     * cooldown or bonus is set. Fall distance and velocity are zeroed so the jump carries no
     * momentum. Particles mark 17 points, i from 0 to 16, along the path one block up.
     */
    public static boolean activate(ServerPlayer p){State state=(State)p;long now=System.currentTimeMillis();if(!p.isAlive()||p.isSpectator()||!p.isShiftKeyDown()||p.isUsingItem()||p.isPassenger()||p.isSleeping()||!held(p))return false;if(state.uniqueenchants$riftCooldown()>now){p.sendOverlayMessage(Component.literal("Rift Strike: "+((state.uniqueenchants$riftCooldown()-now+999)/1000)+"s cooldown"));return false;}Optional<LivingEntity>enemy=target(p);if(enemy.isEmpty()){p.sendOverlayMessage(Component.literal("Aim at an enemy within 8 blocks."));return false;}Optional<Vec3>destination=landing(p,enemy.get());if(destination.isEmpty()){p.sendOverlayMessage(Component.literal("No safe path behind that target."));return false;}Vec3 from=p.position(),at=destination.get();Vec3 delta=enemy.get().getBoundingBox().getCenter().subtract(at.add(0,p.getEyeHeight(),0));float yaw=(float)Math.toDegrees(Math.atan2(-delta.x,delta.z));float pitch=(float)-Math.toDegrees(Math.atan2(delta.y,Math.sqrt(delta.x*delta.x+delta.z*delta.z)));if(!p.teleportTo(p.level(),at.x,at.y,at.z,Set.of(),yaw,pitch,true))return false;p.fallDistance=0;p.setDeltaMovement(Vec3.ZERO);state.uniqueenchants$riftCooldown(now+COOLDOWN);state.uniqueenchants$riftBonus(now+BONUS_WINDOW);for(int i=0;i<=16;i++){Vec3 point=from.lerp(at,i/16.0).add(0,1,0);p.level().sendParticles(ParticleTypes.REVERSE_PORTAL,point.x,point.y,point.z,3,.08,.2,.08,.02);}p.playSound(SoundEvents.ENDERMAN_TELEPORT,1,1.2f);p.sendOverlayMessage(Component.literal("Rift Strike! +25% damage on your next melee hit (2s)"));return true;}
    /**
     * Only direct melee or mace-smash hits by the player count, not projectiles, and only on a
     * valid, non-invulnerable victim within the bonus window. The bonus is zeroed so it applies
     * once. Example: 8 damage becomes 10.
     */
    public static float damage(LivingEntity victim,DamageSource source,float amount){if(amount<=0||!(source.getEntity() instanceof ServerPlayer p)||source.getDirectEntity()!=p||(!source.is(DamageTypes.PLAYER_ATTACK)&&!source.is(DamageTypes.MACE_SMASH))||!validTarget(p,victim)||victim.isInvulnerableTo(p.level(),source))return amount;State state=(State)p;if(!p.isAlive()||state.uniqueenchants$riftBonus()<=System.currentTimeMillis())return amount;state.uniqueenchants$riftBonus(0);return amount*1.25f;}
}
