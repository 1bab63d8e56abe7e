// Stand-in for Minecraft 26.1 (component map), not the real game code.
package net.minecraft.core.component;
import java.util.*;
public final class DataComponentMap{
	public static final DataComponentMap EMPTY=new DataComponentMap();
	final Map<DataComponentType<?>,Object> m=new LinkedHashMap<>();
	public<T> T get(DataComponentType<? extends T> t){return(T)m.get(t);}
	public Set<DataComponentType<?>> keySet(){return m.keySet();}
	public DataComponentMap copy(){return builder().addAll(this).build();}
	public static Builder builder(){return new Builder();}
	public static final class Builder{
		final DataComponentMap map=new DataComponentMap();
		/**
		 * Null is kept here; the game's builder drops the entry instead.
		 */
		public<T> Builder set(DataComponentType<T> t,T v){map.m.put(t,v);return this;}
		public Builder addAll(DataComponentMap o){map.m.putAll(o.m);return this;}
		public DataComponentMap build(){return map;}
	}
}
