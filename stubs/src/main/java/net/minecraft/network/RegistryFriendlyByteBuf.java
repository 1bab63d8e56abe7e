// Stand-in for Minecraft 26.1 (packet byte buffer: written bytes, then read back in order), not the real game code.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ByteBuffer in;
	private final RegistryAccess registryAccess;
	public RegistryFriendlyByteBuf(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }
	public RegistryAccess registryAccess() { return registryAccess; }
	private ByteBuffer in() { return in != null ? in : (in = ByteBuffer.wrap(out.toByteArray())); }

	public RegistryFriendlyByteBuf writeByte(int b) { out.write(b); return this; }
	public byte readByte() { return in().get(); }
	public RegistryFriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
	public boolean readBoolean() { return readByte() != 0; }
	public RegistryFriendlyByteBuf writeLong(long v) { for (int s = 56; s >= 0; s -= 8) writeByte((int) (v >> s)); return this; }
	public long readLong() { return in().getLong(); }
	public RegistryFriendlyByteBuf writeInt(int v) { for (int s = 24; s >= 0; s -= 8) writeByte(v >> s); return this; }
	public int readInt() { return in().getInt(); }
	public RegistryFriendlyByteBuf writeVarInt(int v) { for (; (v & ~0x7F) != 0; v >>>= 7) writeByte(v & 0x7F | 0x80); return writeByte(v); }
	public int readVarInt() {
		int v = 0;
		for (int shift = 0; shift < 35; shift += 7) { byte b = readByte(); v |= (b & 0x7F) << shift; if ((b & 0x80) == 0) return v; }
		throw new IllegalArgumentException("VarInt too big");
	}
	public RegistryFriendlyByteBuf writeUtf(String s) { return writeUtf(s, 32767); }
	public RegistryFriendlyByteBuf writeUtf(String s, int maxLength) {
		if (s.length() > maxLength) throw new IllegalArgumentException("String too big: " + s.length() + " > " + maxLength);
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length).out.writeBytes(bytes);
		return this;
	}
	public String readUtf() { return readUtf(32767); }
	public String readUtf(int maxLength) {
		int n = readVarInt();
		if (n < 0 || n > maxLength * 3) throw new IllegalArgumentException("Bad string length " + n);
		byte[] bytes = new byte[n];
		in().get(bytes);
		String s = new String(bytes, StandardCharsets.UTF_8);
		if (s.length() > maxLength) throw new IllegalArgumentException("String too big: " + s.length() + " > " + maxLength);
		return s;
	}
	public RegistryFriendlyByteBuf writeBlockPos(BlockPos pos) { return writeLong(pos.asLong()); }
	public BlockPos readBlockPos() { return BlockPos.of(readLong()); }
}
