// Stand-in for Minecraft 26.1 (ItemLike), not the real game code.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike { Item asItem(); }
