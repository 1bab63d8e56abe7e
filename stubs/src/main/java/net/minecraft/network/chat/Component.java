// Stand-in for Minecraft 26.1 (chat text; plain literal text only), not the real game code.
package net.minecraft.network.chat;

public interface Component extends com.mojang.brigadier.Message {
	MutableComponent copy();
	static MutableComponent literal(String text) { return new MutableComponent(text); }
	static MutableComponent empty() { return new MutableComponent(""); }
}
