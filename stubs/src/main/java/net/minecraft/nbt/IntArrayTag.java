// Stand-in for Minecraft 26.1 (int array NBT tag), not the real game code.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public record IntArrayTag(int[] getAsIntArray) implements Tag {
	public byte getId() { return 11; }
	public IntArrayTag copy() { return new IntArrayTag(getAsIntArray.clone()); }
	public void write(DataOutput out) throws IOException { out.writeInt(getAsIntArray.length); for (int v : getAsIntArray) out.writeInt(v); }
	@Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.getAsIntArray, getAsIntArray); }
	@Override public int hashCode() { return Arrays.hashCode(getAsIntArray); }
}
