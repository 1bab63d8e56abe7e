// Stand-in for Minecraft 26.1 (ClipContext), not the real game code.
package net.minecraft.world.level;

import net.minecraft.world.phys.*;

public record ClipContext(Vec3 getFrom,Vec3 getTo,Block block,Fluid fluid,net.minecraft.world.entity.Entity entity){
    public boolean stopsAt(net.minecraft.world.level.block.state.BlockState s){return s.getFluidState().isEmpty()?s.blocksMotion():fluid!=Fluid.NONE;}
    public enum Block{COLLIDER,OUTLINE}
    /**
     * Only NONE and ANY exist in this stub; the game's Fluid enum also has SOURCE_ONLY and WATER.
     */
    public enum Fluid{NONE,ANY}
}
