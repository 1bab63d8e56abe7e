// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;
public interface ContainerLevelAccess {
    ContainerLevelAccess NULL = a -> {};
    void execute(java.util.function.BiConsumer<net.minecraft.world.level.Level, net.minecraft.core.BlockPos> a);
}
