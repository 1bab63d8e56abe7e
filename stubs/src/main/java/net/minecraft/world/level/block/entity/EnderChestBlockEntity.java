// Stand-in for Minecraft 26.1 (EnderChestBlockEntity: contents live in each player's ender inventory), not the real game code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class EnderChestBlockEntity extends BlockEntity {
    public EnderChestBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
}
