// Stand-in for Minecraft 26.1 (BlockGetter), not the real game code.
package net.minecraft.world.level;

import java.util.function.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);
    BlockEntity getBlockEntity(BlockPos pos);

    static <T, C> T traverseBlocks(Vec3 from, Vec3 to, C context, BiFunction<C, BlockPos, T> visitor, Function<C, T> onFail) {
        if (from.equals(to)) return onFail.apply(context);
        double[] s = { from.x + (to.x - from.x) * 1e-7, from.y + (to.y - from.y) * 1e-7, from.z + (to.z - from.z) * 1e-7 };
        double[] d = { to.x - from.x, to.y - from.y, to.z - from.z }, delta = new double[3], next = new double[3];
        int[] b = new int[3], step = new int[3];
        for (int i = 0; i < 3; i++) {
            b[i] = (int) Math.floor(s[i]); step[i] = (int) Math.signum(d[i]);
            delta[i] = step[i] == 0 ? Double.MAX_VALUE : step[i] / d[i];
            double frac = s[i] - Math.floor(s[i]);
            next[i] = delta[i] * (step[i] > 0 ? 1 - frac : frac);
        }
        T result = visitor.apply(context, new BlockPos(b[0], b[1], b[2]));
        while (result == null && (next[0] <= 1 || next[1] <= 1 || next[2] <= 1)) {
            int i = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            b[i] += step[i]; next[i] += delta[i];
            result = visitor.apply(context, new BlockPos(b[0], b[1], b[2]));
        }
        return result != null ? result : onFail.apply(context);
    }
}
