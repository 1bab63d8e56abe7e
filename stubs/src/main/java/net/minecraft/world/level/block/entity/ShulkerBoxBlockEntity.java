// Stand-in for Minecraft 26.1 (ShulkerBoxBlockEntity: contents travel with the item as its container component), not the real game code.
package net.minecraft.world.level.block.entity;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.state.BlockState;

public class ShulkerBoxBlockEntity extends BaseContainerBlockEntity {
    public ShulkerBoxBlockEntity(BlockPos pos, BlockState state) { super(pos, state, "Shulker Box"); }
    @Override protected void collectImplicitComponents(DataComponentMap.Builder builder) { builder.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items)); }
    @Override protected void applyImplicitComponents(DataComponentMap components) {
        Collections.fill(items, ItemStack.EMPTY);
        ItemContainerContents contents = components.get(DataComponents.CONTAINER);
        if (contents != null) contents.copyInto(items);
    }
    @Override public void preRemoveSideEffects(BlockPos pos, BlockState state) {}
}
