// Stand-in for Minecraft 26.1 (byte tag), not the real game code.
package net.minecraft.nbt;
public final class ByteTag{
	public static NumericTag valueOf(boolean v){return new NumericTag(1,(byte)(v?1:0));}
}
