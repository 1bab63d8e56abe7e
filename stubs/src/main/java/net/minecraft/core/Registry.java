// Stand-in for Minecraft 26.1 (registry), not the real game code.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public class Registry<T> implements HolderLookup.RegistryLookup<T>{
	final ResourceKey<? extends Registry<T>> key;
	final Map<Identifier,Holder.Reference<T>> byId=new LinkedHashMap<>();
	final Map<T,Holder.Reference<T>> byValue=new IdentityHashMap<>();
	String filler;
	Registry(ResourceKey<? extends Registry<T>> k){key=k;filler=switch(k.identifier().getPath()){
		case "item"->"net.minecraft.world.item.Items";case "block"->"net.minecraft.world.level.block.Blocks";
		case "enchantment"->"net.minecraft.world.item.enchantment.Enchantments";case "data_component_type"->"net.minecraft.core.component.DataComponents";default->null;};}
	Registry<T> boot(){var f=filler;filler=null;if(f!=null)try{Class.forName(f);}catch(Exception e){}return this;}
	public static<V,T extends V> T register(Registry<V> r,Identifier id,T v){return register(r,ResourceKey.create(r.key,id),v);}
	/**
	 * A duplicate key replaces the earlier entry here, while the game's registry rejects it.
	 */
	public static<V,T extends V> T register(Registry<V> r,ResourceKey<V> k,T v){var h=new Holder.Reference<V>(k,v);r.byId.put(k.identifier(),h);r.byValue.put(v,h);return v;}
	public java.util.stream.Stream<Holder.Reference<T>> listElements(){return boot().byId.values().stream();}
	public Optional<Holder.Reference<T>> get(ResourceKey<T> k){return get(k.identifier());}
	public Optional<Holder.Reference<T>> get(Identifier id){return Optional.ofNullable(boot().byId.get(id));}
	/**
	 * Unknown ids give null, unlike the game's defaulted registries such as items.
	 */
	public T getValue(Identifier id){return get(id).map(Holder::value).orElse(null);}
	public Identifier getKey(T v){var h=boot().byValue.get(v);return h==null?null:h.key().identifier();}
}
