// Stand-in for Minecraft 26.1 (ContextIntProviders: ints drawn when loot is generated), not the real game code.
package net.minecraft.world.level.storage.loot.providers.number.ints;

import java.util.function.ToIntFunction;

import net.minecraft.util.RandomSource;

public final class ContextIntProviders {
    public static ToIntFunction<RandomSource> exactly(int value) { return random -> value; }
}
