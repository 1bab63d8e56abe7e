// Stand-in for Minecraft 26.1 (Block: a block type with strength, resistance and shape flags), not the real game code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class Block implements ItemLike {
    protected final Properties properties;
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) { this.properties = properties; }
    public final BlockState defaultBlockState() { return defaultState; }
    public Properties properties() { return properties; }
    public float getExplosionResistance() { return properties.resistance; }
    @Override public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity entity, ItemStack tool) { dropResources(state, level, pos, entity); }
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity entity) {
        ItemStack stack = new ItemStack(state.getBlock());
        if (entity != null) stack.applyComponents(entity.collectComponents());
        popResource(level, pos, stack);
    }
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (level.isClientSide() || stack.isEmpty()) return;
        ItemEntity item = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
    }

    public static class Properties {
        float destroyTime, resistance;
        boolean collision = true, fullCube = true;
        FluidState fluid = FluidState.EMPTY;
        public static Properties of() { return new Properties(); }
        public Properties strength(float time, float resistance) { destroyTime = time; this.resistance = resistance; return this; }
        public Properties strength(float both) { return strength(both, both); }
        public Properties noCollision() { collision = fullCube = false; return this; }
        public Properties notFull() { fullCube = false; return this; }
        public Properties fluid(FluidState state) { fluid = state; return noCollision(); }
        public float destroyTime() { return destroyTime; }
        public boolean collision() { return collision; }
        public boolean fullCube() { return fullCube; }
        public FluidState fluidState() { return fluid; }
    }
}
