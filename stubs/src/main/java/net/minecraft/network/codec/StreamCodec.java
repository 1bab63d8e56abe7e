// Stand-in for Minecraft 26.1 (packet codec), not the real game code.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
	V decode(B buffer);
	void encode(B buffer, V value);

	static <B, V> StreamCodec<B, V> unit(V instance) {
		return new StreamCodec<>() {
			public V decode(B buffer) { return instance; }
			public void encode(B buffer, V value) { if (!value.equals(instance)) throw new IllegalStateException("Can't encode '" + value + "', expected '" + instance + "'"); }
		};
	}
}
