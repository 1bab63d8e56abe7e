// Stand-in for Minecraft 26.1 (string NBT tag), not the real game code.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Optional;

public record StringTag(String value) implements Tag {
	public static StringTag valueOf(String value) { return new StringTag(value); }
	public byte getId() { return 8; }
	public StringTag copy() { return this; }
	public void write(DataOutput out) throws IOException { out.writeUTF(value); }
	@Override public Optional<String> asString() { return Optional.of(value); }
}
