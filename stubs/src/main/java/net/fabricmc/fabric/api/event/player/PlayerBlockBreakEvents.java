// Stand-in for Fabric API (PlayerBlockBreakEvents), not the real library code.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class PlayerBlockBreakEvents {
    /** False from any listener cancels the break. */
    public static final Event<Before> BEFORE = Event.create(l -> (w, p, pos, s, e) -> { for (Before x : l) if (!x.beforeBlockBreak(w, p, pos, s, e)) return false; return true; });
    public static final Event<After> AFTER = Event.create(l -> (w, p, pos, s, e) -> l.forEach(x -> x.afterBlockBreak(w, p, pos, s, e)));
    @FunctionalInterface public interface Before { boolean beforeBlockBreak(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity); }
    @FunctionalInterface public interface After { void afterBlockBreak(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity); }
}
