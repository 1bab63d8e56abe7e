// Stand-in for Minecraft 26.1 (save-data writer, backed by a CompoundTag), not the real game code.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import net.minecraft.nbt.CompoundTag;

public class ValueOutput {
	protected final CompoundTag tag = new CompoundTag();
	public void putBoolean(String key, boolean v) { tag.putBoolean(key, v); }
	public void putInt(String key, int v) { tag.putInt(key, v); }
	public void putLong(String key, long v) { tag.putLong(key, v); }
	public void putFloat(String key, float v) { tag.putFloat(key, v); }
	public void putDouble(String key, double v) { tag.putDouble(key, v); }
	public void putString(String key, String v) { tag.putString(key, v); }
	public void putIntArray(String key, int[] v) { tag.putIntArray(key, v); }
	public <T> void store(String key, Codec<T> codec, T value) { tag.store(key, codec, value); }
	public void discard(String key) { tag.remove(key); }
}
