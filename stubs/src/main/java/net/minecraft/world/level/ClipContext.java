// Stand-in for Minecraft 26.1 (ClipContext), not the real game code.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public record ClipContext(Vec3 getFrom, Vec3 getTo, Block block, Fluid fluid, Entity entity) {
    public boolean stopsAt(BlockState state) {
        if (!state.getFluidState().isEmpty()) return fluid != Fluid.NONE;
        return !state.isAir() && (block == Block.OUTLINE || block == Block.VISUAL || state.blocksMotion());
    }
    public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }
    public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }
}
