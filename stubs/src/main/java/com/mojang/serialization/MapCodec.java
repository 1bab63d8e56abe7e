// Stand-in for DataFixerUpper (MapCodec: fields of a compound tag), not the real library.
package com.mojang.serialization;

import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;

public interface MapCodec<T> {
	void encode(T value, CompoundTag into);
	T decode(CompoundTag from);

	static <T> MapCodec<T> of(BiConsumer<T, CompoundTag> encoder, Function<CompoundTag, T> decoder) {
		return new MapCodec<>() {
			public void encode(T value, CompoundTag into) { encoder.accept(value, into); }
			public T decode(CompoundTag from) { return decoder.apply(from); }
		};
	}
}
