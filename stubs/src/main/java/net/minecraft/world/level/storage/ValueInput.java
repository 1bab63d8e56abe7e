// Stand-in for Minecraft 26.1 (save-data reader, backed by a CompoundTag), not the real game code.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.nbt.CompoundTag;

public class ValueInput {
	private final CompoundTag tag;
	ValueInput(CompoundTag tag) { this.tag = tag; }
	public <T> Optional<T> read(String key, Codec<T> codec) { return tag.read(key, codec); }
	public boolean getBooleanOr(String key, boolean or) { return tag.getBooleanOr(key, or); }
	public Optional<Integer> getInt(String key) { return tag.getInt(key); }
	public int getIntOr(String key, int or) { return tag.getIntOr(key, or); }
	public long getLongOr(String key, long or) { return tag.getLongOr(key, or); }
	public float getFloatOr(String key, float or) { return tag.getFloatOr(key, or); }
	public double getDoubleOr(String key, double or) { return tag.getDoubleOr(key, or); }
	public Optional<String> getString(String key) { return tag.getString(key); }
	public String getStringOr(String key, String or) { return tag.getStringOr(key, or); }
	public Optional<int[]> getIntArray(String key) { return tag.getIntArray(key); }
}
