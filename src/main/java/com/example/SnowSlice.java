/*
 * Snow Slice lets an enchanted snowball clear blocks where it lands or along its flight path on
 * the server. spend moves the enchantment off the thrown snowball, or else off the off-hand item,
 * onto a fresh snowball stack that becomes the projectile's item, and moves its ledger claims to
 * that stack. inFlight and nerfed read per-projectile flags through ProjectileState; on the client
 * they fall back to the item's glint and custom-data markers that spend writes. travel and hit do
 * the removal, with area giving the plane of target positions.
 */
package com.example;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class SnowSlice {
    public static final ResourceKey<Enchantment> KEY = ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse("uniqueenchants:snow_slice"));
    /**
     * Snowballs are cast to this interface, so every Snowball instance must implement it; the
     * snowSlice flag marks an active slicing ball and snowNerfed limits hits to a single block.
     */
    public interface ProjectileState { boolean uniqueenchants$snowSlice(); void uniqueenchants$snowSlice(boolean value); boolean uniqueenchants$snowNerfed(); void uniqueenchants$snowNerfed(boolean value); }
    /**
     * Only counts when the stack is a snowball, and checks the view from OffhandSupport.effective,
     * so an enchantment level of 0 still reports false.
     */
    public static boolean active(ItemStack stack, Player player) { if (!stack.is(Items.SNOWBALL)) return false; var view = OffhandSupport.effective(stack,player); for (Holder<Enchantment> enchant : view.getEnchantments().keySet()) if (enchant.is(KEY) && view.getEnchantments().getLevel(enchant)>0) return true; return false; }
    /**
     * The client cannot see the server-side flag, so it treats a thrown item with glint forced on
     * as in flight.
     */
    public static boolean inFlight(Snowball snowball) { return ((ProjectileState)snowball).uniqueenchants$snowSlice() || snowball.level().isClientSide() && Boolean.TRUE.equals(snowball.getItem().get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE)); }
    public static boolean nerfed(Snowball ball) { return ((ProjectileState)ball).uniqueenchants$snowNerfed() || ball.level().isClientSide() && Boolean.TRUE.equals(ball.getItem().getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("uniqueenchants_snow_nerfed").orElse(false)); }
    /**
     * The ledger is checked for every level before anything is changed, so a level owned by
     * another identity returns false and leaves the donor untouched. Unclaimed levels are claimed
     * by the new stack and owned ones are transferred to it. A donor left with no enchantments is
     * cleared, and an off-hand enchanted book turns back into a plain book. The projectile is
     * always marked nerfed, so a spent ball clears only one block per hit.
     */
    public static boolean spend(Snowball projectile, Player player, ItemStack thrown) { ItemStack donor=thrown; var parts=CombinedEnchantments.parts(donor); var enchant=parts.keySet().stream().filter(e->e.is(KEY)).findFirst(); if (enchant.isEmpty()){donor=player.getOffhandItem();parts=CombinedEnchantments.parts(donor);enchant=parts.keySet().stream().filter(e->e.is(KEY)).findFirst();} if (enchant.isEmpty()) return false; var holder=enchant.get(); var from=UniqueEnchants.identify(donor); for(int level:parts.get(holder)){var owner=UniqueEnchants.LEDGER.owner(UniqueEnchants.claimKey(holder,level)); if(owner!=null&&!owner.equals(from)) return false;} var physical=new ItemStack(Items.SNOWBALL); CombinedEnchantments.write(physical,Map.of(holder,new TreeSet<>(parts.get(holder)))); UniqueEnchants.activate(physical); var to=UniqueEnchants.identify(physical); for(int level:parts.get(holder)){var claim=UniqueEnchants.claimKey(holder,level); if(UniqueEnchants.LEDGER.owner(claim)==null)UniqueEnchants.LEDGER.claim(claim,to); else UniqueEnchants.LEDGER.transfer(claim,from,to);} parts.remove(holder); CombinedEnchantments.write(donor,parts); if(parts.isEmpty()){ItemActions.clearAdded(donor); if(donor.is(Items.ENCHANTED_BOOK)&&donor==player.getOffhandItem()) player.setItemInHand(InteractionHand.OFF_HAND,donor.transmuteCopy(Items.BOOK));} physical.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE,true); CustomData.update(DataComponents.CUSTOM_DATA,physical,t->t.putBoolean("uniqueenchants_snow_nerfed",true)); projectile.setItem(physical); UniqueEnchants.save(); return true; }
    /**
     * Each loaded, non-air block crossed between the two points gets a synthetic hit facing
     * against the motion. The visitor returns null so that traversal continues through the whole
     * segment.
     */
    public static void travel(Snowball snowball, Vec3 from, Vec3 to) { if(snowball.level().isClientSide()) return; BlockGetter.traverseBlocks(from,to,snowball,(ball,pos)->{if(!ball.level().isOutsideBuildHeight(pos)&&ball.level().hasChunkAt(pos)&&!ball.level().getBlockState(pos).isAir())hit(ball,new BlockHitResult(Vec3.atCenterOf(pos),Direction.getApproximateNearest(ball.getDeltaMovement()).getOpposite(),pos.immutable(),false));return null;},ball->false); }
    /**
     * Builds a 16×16 plane perpendicular to the dominant velocity axis, with offsets -7..8 on both
     * other axes. For example, velocity (0,-1,0) picks Y, giving 256 horizontal positions around
     * origin. Near-zero velocity gives an empty list.
     */
    public static List<BlockPos> area(BlockPos origin, Vec3 velocity){ if(velocity.lengthSqr()<1.0E-9)return List.of(); var axis=Direction.getApproximateNearest(velocity).getAxis(); var result=new ArrayList<BlockPos>(256); for(int u=-7;u<=8;++u)for(int v=-7;v<=8;++v) result.add(switch(axis){case X->origin.offset(0,u,v);case Y->origin.offset(u,0,v);case Z->origin.offset(u,v,0);}); return result; }
    /**
     * Returns 0 without a live, non-spectator, non-adventure owner in the same level. Positions
     * that are unloaded, outside the border, or protected are skipped, as are air, containers and
     * protected storage. Unbreakable blocks are also skipped, but bedrock is not. Each removal
     * must pass Fabric's BEFORE break event first. Flags 35 are 1|2|32: update neighbours, sync
     * clients and suppress drops. Particles appear only if something was removed.
     */
    public static int hit(Snowball snowball, HitResult hit){ if(!(snowball.level() instanceof ServerLevel level)||!(snowball.getOwner() instanceof ServerPlayer player)||hit.getType()==HitResult.Type.MISS||player.level()!=level||!player.isAlive()||player.isSpectator()||player.gameMode.getGameModeForPlayer()==GameType.ADVENTURE)return 0; var center=hit instanceof BlockHitResult block?block.getBlockPos():BlockPos.containing(hit.getLocation()); int removed=0; for(var pos:nerfed(snowball)?List.of(center):area(center,snowball.getDeltaMovement())){if(level.isOutsideBuildHeight(pos)||!level.hasChunkAt(pos)||!level.getWorldBorder().isWithinBounds(pos)||!level.mayInteract(player,pos)||level.getServer().isUnderSpawnProtection(level,pos,player))continue; BlockState state=level.getBlockState(pos); BlockEntity entity=level.getBlockEntity(pos); if(state.isAir()||state.getDestroySpeed(level,pos)<0&&!state.is(Blocks.BEDROCK)||OrbitalStorageProtection.block(state)||entity instanceof Container)continue; if(PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level,player,pos,state,entity)&&level.setBlock(pos,Blocks.AIR.defaultBlockState(),35))removed++;} if(removed>0)level.sendParticles(ParticleTypes.SNOWFLAKE,center.getX()+.5,center.getY()+.5,center.getZ()+.5,24,2,2,2,.03); return removed; }
}
