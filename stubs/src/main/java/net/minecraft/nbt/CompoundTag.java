// Stand-in for Minecraft 26.1 (NBT compound tag), not the real game code.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public Tag put(String key, Tag value) { return tags.put(key, value); }
	public void putString(String key, String v) { put(key, StringTag.valueOf(v)); }
	public void putInt(String key, int v) { put(key, IntTag.valueOf(v)); }
	public void putLong(String key, long v) { put(key, new NumericTag.Num((byte) 4, v)); }
	public void putFloat(String key, float v) { put(key, new NumericTag.Num((byte) 5, v)); }
	public void putDouble(String key, double v) { put(key, new NumericTag.Num((byte) 6, v)); }
	public void putBoolean(String key, boolean v) { put(key, ByteTag.valueOf(v)); }
	public void putIntArray(String key, int[] v) { put(key, new IntArrayTag(v)); }
	public <T> void store(String key, Codec<T> codec, T value) { put(key, codec.encode(value)); }
	public <T> Optional<T> read(String key, Codec<T> codec) {
		try { return opt(key).map(codec::decode); } catch (RuntimeException e) { return Optional.empty(); }
	}

	public Tag get(String key) { return tags.get(key); }
	public boolean contains(String key) { return tags.containsKey(key); }
	public Tag remove(String key) { return tags.remove(key); }
	public Set<String> keySet() { return tags.keySet(); }
	public Set<Map.Entry<String, Tag>> entrySet() { return tags.entrySet(); }
	public int size() { return tags.size(); }
	public boolean isEmpty() { return tags.isEmpty(); }

	private Optional<Tag> opt(String key) { return Optional.ofNullable(tags.get(key)); }
	public Optional<String> getString(String key) { return opt(key).flatMap(Tag::asString); }
	public Optional<Integer> getInt(String key) { return opt(key).flatMap(Tag::asInt); }
	public Optional<Boolean> getBoolean(String key) { return opt(key).flatMap(Tag::asBoolean); }
	public Optional<int[]> getIntArray(String key) { return opt(key).map(t -> t instanceof IntArrayTag a ? a.getAsIntArray() : null); }
	public Optional<CompoundTag> getCompound(String key) { return opt(key).flatMap(Tag::asCompound); }
	public CompoundTag getCompoundOrEmpty(String key) { return getCompound(key).orElseGet(CompoundTag::new); }
	public String getStringOr(String key, String or) { return getString(key).orElse(or); }
	public int getIntOr(String key, int or) { return getInt(key).orElse(or); }
	public long getLongOr(String key, long or) { return opt(key).flatMap(Tag::asLong).orElse(or); }
	public double getDoubleOr(String key, double or) { return opt(key).flatMap(Tag::asDouble).orElse(or); }
	public float getFloatOr(String key, float or) { return (float) getDoubleOr(key, or); }
	public boolean getBooleanOr(String key, boolean or) { return getBoolean(key).orElse(or); }

	public byte getId() { return 10; }
	public CompoundTag copy() { CompoundTag copy = new CompoundTag(); tags.forEach((k, v) -> copy.put(k, v.copy())); return copy; }
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> e : tags.entrySet()) { out.writeByte(e.getValue().getId()); out.writeUTF(e.getKey()); e.getValue().write(out); }
		out.writeByte(0);
	}
	@Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
	@Override public int hashCode() { return tags.hashCode(); }
	@Override public String toString() { return tags.toString(); }
}
