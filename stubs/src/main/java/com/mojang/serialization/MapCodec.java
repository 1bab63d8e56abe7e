// Stand-in for DataFixerUpper (map codec), not the real library.
package com.mojang.serialization;
import java.util.function.*;
import net.minecraft.nbt.CompoundTag;
public record MapCodec<T>(BiConsumer<T,CompoundTag> encoder,Function<CompoundTag,T> decoder){}
