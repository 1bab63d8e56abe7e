// Stand-in for Minecraft 26.1 (int tag), not the real game code.
package net.minecraft.nbt;
public final class IntTag{
	public static NumericTag valueOf(int v){return new NumericTag(3,v);}
}
