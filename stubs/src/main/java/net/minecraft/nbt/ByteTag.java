// Stand-in for Minecraft 26.1 (byte NBT tag), not the real game code.
package net.minecraft.nbt;

public record ByteTag(Byte box) implements NumericTag {
	public static ByteTag valueOf(byte v) { return new ByteTag(v); }
	public static ByteTag valueOf(boolean v) { return new ByteTag((byte) (v ? 1 : 0)); }
	public byte getId() { return 1; }
}
