// Stand-in for Minecraft 26.1 (Rotation), not the real game code.
package net.minecraft.world.level.block;

import com.mojang.serialization.Codec;

import net.minecraft.util.RandomSource;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;
    public static final Codec<Rotation> LEGACY_CODEC = Codec.STRING.xmap(Rotation::valueOf, Rotation::name);
    public static Rotation getRandom(RandomSource random) { return values()[random.nextInt(4)]; }
}
