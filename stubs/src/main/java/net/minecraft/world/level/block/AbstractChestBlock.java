// Stand-in for Minecraft 26.1 (AbstractChestBlock), not the real game code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class AbstractChestBlock<E extends BlockEntity> extends Block implements EntityBlock {
    protected AbstractChestBlock(Properties properties) { super(properties); }
}
