// Stand-in for Minecraft 26.1 (EmptyBlockGetter), not the real game code.
package net.minecraft.world.level;

public enum EmptyBlockGetter implements BlockGetter{INSTANCE}
