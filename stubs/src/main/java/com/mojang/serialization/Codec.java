// Stand-in for DataFixerUpper (Codec, reduced to NBT encode/decode), not the real library.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.nbt.*;

public interface Codec<T> {
	Tag encode(T value);
	T decode(Tag tag);

	static <T> Codec<T> of(Function<T, Tag> encoder, Function<Tag, T> decoder) {
		return new Codec<>() {
			public Tag encode(T value) { return encoder.apply(value); }
			public T decode(Tag tag) { return decoder.apply(tag); }
		};
	}

	Codec<String> STRING = of(StringTag::valueOf, t -> t.asString().orElseThrow());
	Codec<Float> FLOAT = of(v -> new NumericTag.Num((byte) 5, v), t -> t.asNumber().orElseThrow().floatValue());
	Codec<Double> DOUBLE = of(v -> new NumericTag.Num((byte) 6, v), t -> t.asDouble().orElseThrow());

	default Codec<List<T>> listOf() {
		return of(list -> { ListTag tag = new ListTag(); for (T v : list) tag.add(encode(v)); return tag; },
			tag -> { List<T> out = new ArrayList<>(); for (Tag t : tag.asList().orElseThrow()) out.add(decode(t)); return List.copyOf(out); });
	}
	default <U> Codec<U> xmap(Function<? super T, ? extends U> to, Function<? super U, ? extends T> from) {
		return of(u -> encode(from.apply(u)), t -> to.apply(decode(t)));
	}
}
