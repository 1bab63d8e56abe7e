// Stand-in for Minecraft 26.1 (a set of registry entries), not the real game code.
package net.minecraft.core;

import java.util.List;

public record HolderSet<T>(List<Holder<T>> contents) {
	public int size() { return contents.size(); }
	public Holder<T> get(int i) { return contents.get(i); }
	public static <T> HolderSet<T> direct(List<? extends Holder<T>> values) { return new HolderSet<>(List.copyOf(values)); }
}
