// Stand-in for Minecraft 26.1 (numeric NBT tag), not the real game code.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface NumericTag extends Tag {
	Number box();
	default int intValue() { return box().intValue(); }
	default NumericTag copy() { return this; }
	default void write(DataOutput out) throws IOException {
		switch (getId()) {
			case 1 -> out.writeByte(box().byteValue());
			case 3 -> out.writeInt(box().intValue());
			case 4 -> out.writeLong(box().longValue());
			case 5 -> out.writeFloat(box().floatValue());
			default -> out.writeDouble(box().doubleValue());
		}
	}
	record Num(byte getId, Number box) implements NumericTag {}
}
