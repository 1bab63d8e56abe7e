/*
 * Classifies blocks and dropped items: block tests a state's block type, and item reuses that test
 * on the default state of the block a dropped item would place.
 */
package com.example;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.AbstractChestBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.state.BlockState;

/** Detects chest and shulker box blocks, and dropped items that place them. */
public final class OrbitalStorageProtection {
  /**
   * Instanceof checks, so subclasses of either block class also match.
   */
  public static boolean block(BlockState state) {
    return state.getBlock() instanceof AbstractChestBlock || state.getBlock() instanceof ShulkerBoxBlock;
  }

  /**
   * Entities that are not item drops, and items that do not place a block, return false.
   */
  public static boolean item(Entity entity) {
    return entity instanceof ItemEntity drop && drop.getItem().getItem() instanceof BlockItem item
        && block(item.getBlock().defaultBlockState());
  }
}
