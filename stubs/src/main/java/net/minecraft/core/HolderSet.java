// Stand-in for Minecraft 26.1 (entry list), not the real game code.
package net.minecraft.core;
import java.util.List;
public record HolderSet<T>(List<Holder<T>> contents){
	public static<T> HolderSet<T> direct(List<? extends Holder<T>> l){return new HolderSet<>(List.copyOf(l));}
}
