// Stand-in for Minecraft 26.1 (BlockEntity), not the real game code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    protected Level level;
    protected final BlockPos worldPosition;
    private final BlockState blockState;
    private boolean remove;
    private DataComponentMap components = DataComponentMap.EMPTY;

    protected BlockEntity(BlockPos pos, BlockState state) { worldPosition = pos.immutable(); blockState = state; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public void setChanged() {}
    public boolean isRemoved() { return remove; }
    public void setRemoved() { remove = true; }
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {}
    public final DataComponentMap collectComponents() { DataComponentMap.Builder b = DataComponentMap.builder().addAll(components); collectImplicitComponents(b); return b.build(); }
    protected void collectImplicitComponents(DataComponentMap.Builder builder) {}
    protected void applyImplicitComponents(DataComponentMap components) {}
    public final void applyComponents(DataComponentMap components) { this.components = components.copy(); applyImplicitComponents(components); setChanged(); }
    public final void applyComponentsFromItemStack(ItemStack stack) { applyComponents(stack.getComponents()); }
}
