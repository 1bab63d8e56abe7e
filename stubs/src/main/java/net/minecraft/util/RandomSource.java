// Stand-in for Minecraft 26.1 (random), not the real game code.
package net.minecraft.util;
public class RandomSource extends java.util.Random{
	public static RandomSource create(){return new RandomSource();}
}
