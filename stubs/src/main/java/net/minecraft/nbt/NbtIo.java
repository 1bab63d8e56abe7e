// Stand-in for Minecraft 26.1 (NBT binary read/write, plain and gzip), not the real game code.
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class NbtIo {
	public static CompoundTag read(DataInput in) throws IOException {
		if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (CompoundTag) readPayload(10, in, 0);
	}
	public static void write(CompoundTag tag, DataOutput out) throws IOException { out.writeByte(10); out.writeUTF(""); tag.write(out); }
	public static CompoundTag readCompressed(Path path, NbtAccounter accounter) throws IOException {
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(path))))) { return read(in); }
	}
	public static void writeCompressed(CompoundTag tag, Path path) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(Files.newOutputStream(path))))) { write(tag, out); }
	}

	private static Tag readPayload(int type, DataInput in, int depth) throws IOException {
		if (depth > 512) throw new IOException("NBT tree too deep");
		switch (type) {
			case 1: return ByteTag.valueOf(in.readByte());
			case 3: return IntTag.valueOf(in.readInt());
			case 4: return new NumericTag.Num((byte) 4, in.readLong());
			case 5: return new NumericTag.Num((byte) 5, in.readFloat());
			case 6: return new NumericTag.Num((byte) 6, in.readDouble());
			case 8: return StringTag.valueOf(in.readUTF());
			case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new IntArrayTag(a); }
			case 9: {
				byte element = in.readByte(); ListTag list = new ListTag();
				for (int i = in.readInt(); i > 0; i--) list.add(readPayload(element, in, depth + 1));
				return list;
			}
			case 10: {
				CompoundTag tag = new CompoundTag();
				for (byte t; (t = in.readByte()) != 0; ) { String key = in.readUTF(); tag.put(key, readPayload(t, in, depth + 1)); }
				return tag;
			}
			default: throw new IOException("Unsupported NBT tag type " + type);
		}
	}
}
