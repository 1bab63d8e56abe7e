// Stand-in for Minecraft 26.1 (compound tag), not the real game code.
package net.minecraft.nbt;
import com.mojang.serialization.Codec;
import java.util.*;
/**
 * Keeps insertion order because it extends LinkedHashMap, whereas the game's compound tag wraps a
 * plain HashMap whose order is not kept.
 */
public class CompoundTag extends LinkedHashMap<String,Tag> implements Tag{
	public void putString(String k,String v){put(k,StringTag.valueOf(v));}
	public void putInt(String k,int v){put(k,IntTag.valueOf(v));}
	public void putLong(String k,long v){put(k,new NumericTag(4,v));}
	public void putFloat(String k,float v){put(k,new NumericTag(5,v));}
	public void putBoolean(String k,boolean v){put(k,ByteTag.valueOf(v));}
	public void putIntArray(String k,int[] v){put(k,new IntArrayTag(v));}
	public<T> void store(String k,Codec<T> c,T v){put(k,c.encode(v));}
	public<T> Optional<T> read(String k,Codec<T> c){try{return o(k).map(c::decode);}catch(RuntimeException e){return Optional.empty();}}
	public boolean contains(String k){return containsKey(k);}
	Optional<Tag> o(String k){return Optional.ofNullable(get(k));}
	public Optional<String> getString(String k){return o(k).flatMap(Tag::asString);}
	public Optional<Integer> getInt(String k){return o(k).flatMap(Tag::asInt);}
	public Optional<Boolean> getBoolean(String k){return o(k).flatMap(Tag::asBoolean);}
	public Optional<int[]> getIntArray(String k){return o(k).map(t->t instanceof IntArrayTag a?a.a:null);}
	public CompoundTag getCompoundOrEmpty(String k){return o(k).flatMap(Tag::asCompound).orElseGet(CompoundTag::new);}
	public String getStringOr(String k,String d){return getString(k).orElse(d);}
	public int getIntOr(String k,int d){return getInt(k).orElse(d);}
	public boolean getBooleanOr(String k,boolean d){return getBoolean(k).orElse(d);}
	Number n(String k,Number d){return o(k).flatMap(Tag::asNumber).orElse(d);}
	public long getLongOr(String k,long d){return n(k,d).longValue();}
	public float getFloatOr(String k,float d){return n(k,d).floatValue();}
	public byte getId(){return 10;}
	public CompoundTag copy(){var c=new CompoundTag();forEach((k,v)->c.put(k,v.copy()));return c;}
	record IntArrayTag(int[] a)implements Tag{
		public byte getId(){return 11;}
		public Tag copy(){return new IntArrayTag(a.clone());}
		public boolean equals(Object o){return o instanceof IntArrayTag t&&Arrays.equals(t.a,a);}
		public int hashCode(){return Arrays.hashCode(a);}
	}
}
