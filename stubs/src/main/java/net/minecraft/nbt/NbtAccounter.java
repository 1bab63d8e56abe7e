// Stand-in for Minecraft 26.1 (NBT limits), not the real game code.
package net.minecraft.nbt;
public final class NbtAccounter{
	public static NbtAccounter unlimitedHeap(){return new NbtAccounter();}
}
