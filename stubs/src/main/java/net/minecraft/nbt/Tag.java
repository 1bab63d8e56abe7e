// Stand-in for Minecraft 26.1 (NBT tag), not the real game code.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Optional;

public interface Tag {
	byte getId();
	Tag copy();
	void write(DataOutput out) throws IOException;
	default Optional<String> asString() { return Optional.empty(); }
	default Optional<Number> asNumber() { return this instanceof NumericTag n ? Optional.of(n.box()) : Optional.empty(); }
	default Optional<Integer> asInt() { return asNumber().map(Number::intValue); }
	default Optional<Long> asLong() { return asNumber().map(Number::longValue); }
	default Optional<Double> asDouble() { return asNumber().map(Number::doubleValue); }
	default Optional<Boolean> asBoolean() { return asNumber().map(n -> n.byteValue() != 0); }
	default Optional<CompoundTag> asCompound() { return this instanceof CompoundTag c ? Optional.of(c) : Optional.empty(); }
	default Optional<ListTag> asList() { return this instanceof ListTag l ? Optional.of(l) : Optional.empty(); }
}
