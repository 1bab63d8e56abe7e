// Stand-in for Minecraft 26.1 (NBT list tag), not the real game code.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public final class ListTag extends ArrayList<Tag> implements Tag {
	public byte getId() { return 9; }
	public ListTag copy() { ListTag copy = new ListTag(); for (Tag t : this) copy.add(t.copy()); return copy; }
	public void write(DataOutput out) throws IOException {
		byte type = isEmpty() ? 0 : get(0).getId();
		for (Tag t : this) if (t.getId() != type) throw new IOException("Mixed NBT list types are not supported");
		out.writeByte(type);
		out.writeInt(size());
		for (Tag t : this) t.write(out);
	}
}
