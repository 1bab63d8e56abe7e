// Stand-in for Minecraft 26.1 (int NBT tag), not the real game code.
package net.minecraft.nbt;

public record IntTag(Integer box) implements NumericTag {
	public static IntTag valueOf(int v) { return new IntTag(v); }
	public byte getId() { return 3; }
}
