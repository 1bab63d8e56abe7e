// Stand-in for Minecraft 26.1 (Tool component), not the real game code.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.Set;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Rules name their blocks directly (the stand-in has no block tags). */
public record Tool(List<Rule> rules, float defaultMiningSpeed, int damagePerBlock, boolean canDestroyBlocksInCreative) {
    public record Rule(Set<Block> blocks, float speed) {}

    public float getMiningSpeed(BlockState state) {
        for (Rule rule : rules) if (rule.blocks().contains(state.getBlock())) return rule.speed();
        return defaultMiningSpeed;
    }
}
