// Stand-in for DataFixerUpper (NBT codec), not the real library.
package com.mojang.serialization;
import java.util.function.Function;
import net.minecraft.nbt.*;
/**
 * Bound to NBT here, and a mismatched tag throws; DataFixerUpper codecs take any DynamicOps and
 * return a DataResult.
 */
public record Codec<T>(Function<T,Tag> encoder,Function<Tag,T> decoder){
	public static final Codec<String> STRING=of(StringTag::valueOf,t->t.asString().get());
	public static final Codec<Float> FLOAT=of(v->new NumericTag(5,v),t->t.asNumber().get().floatValue());
	public static final Codec<Double> DOUBLE=of(v->new NumericTag(6,v),t->t.asNumber().get().doubleValue());
	public static<T> Codec<T> of(Function<T,Tag> e,Function<Tag,T> d){return new Codec<>(e,d);}
	public Tag encode(T v){return encoder.apply(v);}
	public T decode(Tag t){return decoder.apply(t);}
	public Codec<java.util.List<T>> listOf(){return of(l->{var t=new ListTag();l.forEach(v->t.add(encode(v)));return t;},t->t.asList().get().stream().map(this::decode).toList());}
	public<U> Codec<U> xmap(Function<? super T,? extends U> to,Function<? super U,? extends T> from){return of(u->encode(from.apply(u)),t->to.apply(decode(t)));}
}
