// Stand-in for Minecraft 26.1 (ContextIntProviders), not the real game code.
package net.minecraft.world.level.storage.loot.providers.number.ints;

public final class ContextIntProviders{public static int exactly(int value){return value;}}
