// Stand-in for Minecraft 26.1 (component type -> value map), not the real game code.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DataComponentMap {
	public static final DataComponentMap EMPTY = new DataComponentMap();
	private final Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();

	@SuppressWarnings("unchecked") public <T> T get(DataComponentType<? extends T> type) { return (T) values.get(type); }
	public Set<DataComponentType<?>> keySet() { return Set.copyOf(values.keySet()); }
	public DataComponentMap copy() { return builder().addAll(this).build(); }
	public static Builder builder() { return new Builder(); }

	public static final class Builder {
		private final DataComponentMap map = new DataComponentMap();
		public <T> Builder set(DataComponentType<T> type, T value) { map.values.put(type, value); return this; }
		public Builder addAll(DataComponentMap other) { map.values.putAll(other.values); return this; }
		public DataComponentMap build() { return map; }
	}
}
