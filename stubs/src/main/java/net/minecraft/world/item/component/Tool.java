// Stand-in for Minecraft 26.1 (Tool), not the real game code.
package net.minecraft.world.item.component;

import java.util.List;

public record Tool(List<?> rules, float defaultMiningSpeed, int damagePerBlock, boolean canDestroyBlocksInCreative) {}
