// Stand-in for Minecraft 26.1 (Rotation), not the real game code.
package net.minecraft.world.level.block;

import com.mojang.serialization.Codec;

public enum Rotation{
    NONE,CLOCKWISE_90,CLOCKWISE_180,COUNTERCLOCKWISE_90;
    /**
     * An unknown name throws here, whereas the game's legacy codec reports a decode error.
     */
    public static final Codec<Rotation>LEGACY_CODEC=Codec.STRING.xmap(Rotation::valueOf,Rotation::name);
    public static Rotation getRandom(net.minecraft.util.RandomSource r){return values()[r.nextInt(4)];}
}
