// Stand-in for Minecraft 26.1 (packet codec), not the real game code.
package net.minecraft.network.codec;
public interface StreamCodec<B,V>{
	V decode(B b);
	void encode(B b,V v);
	static<B,V> StreamCodec<B,V> unit(V v){
		return new StreamCodec<>(){
			public V decode(B b){return v;}
			public void encode(B b,V x){}
		};
	}
}
