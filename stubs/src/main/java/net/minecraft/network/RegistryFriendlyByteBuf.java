// Stand-in for Minecraft 26.1 (packet buffer), not the real game code.
package net.minecraft.network;
import net.minecraft.core.*;
public class RegistryFriendlyByteBuf{
	final java.util.ArrayDeque<Object> q=new java.util.ArrayDeque<>();
	public RegistryFriendlyByteBuf(RegistryAccess r){}
	RegistryFriendlyByteBuf w(Object v){q.add(v);return this;}
	<T> T r(){return(T)q.remove();}
	public RegistryFriendlyByteBuf writeBoolean(boolean v){return w(v);}
	public boolean readBoolean(){return r();}
	public RegistryFriendlyByteBuf writeVarInt(int v){return w(v);}
	public int readVarInt(){return r();}
	/**
	 * Ignores max, where the game throws on an overlong string.
	 */
	public RegistryFriendlyByteBuf writeUtf(String s,int max){return w(s);}
	public String readUtf(int max){return r();}
	public RegistryFriendlyByteBuf writeBlockPos(BlockPos p){return w(p);}
	public BlockPos readBlockPos(){return r();}
}
