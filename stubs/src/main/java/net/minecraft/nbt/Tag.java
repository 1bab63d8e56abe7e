// Stand-in for Minecraft 26.1 (NBT tag), not the real game code.
package net.minecraft.nbt;
import java.util.Optional;
public interface Tag{
	byte getId();
	default Tag copy(){return this;}
	private<X> Optional<X> as(Class<X> c){return Optional.of(this).filter(c::isInstance).map(c::cast);}
	default Optional<String> asString(){return as(StringTag.class).map(StringTag::value);}
	default Optional<Number> asNumber(){return as(NumericTag.class).map(NumericTag::box);}
	default Optional<Integer> asInt(){return asNumber().map(Number::intValue);}
	default Optional<Boolean> asBoolean(){return asNumber().map(n->n.byteValue()!=0);}
	default Optional<CompoundTag> asCompound(){return as(CompoundTag.class);}
	default Optional<ListTag> asList(){return as(ListTag.class);}
}
