// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.event.player;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
/**
 * Fabric also has a CANCELED event, which this stub lacks.
 */
public interface PlayerBlockBreakEvents {
    Event<Before> BEFORE = new Event<>(Before.class);
    Event<After> AFTER = new Event<>(After.class);
    interface Before { boolean beforeBlockBreak(Level l, Player p, BlockPos pos, BlockState s, BlockEntity e); }
    interface After { void afterBlockBreak(Level l, Player p, BlockPos pos, BlockState s, BlockEntity e); }
}
