// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess NULL = action -> {};
    static ContainerLevelAccess create(Level level, BlockPos pos) { return action -> action.accept(level, pos); }
    void execute(BiConsumer<Level, BlockPos> action);
}
