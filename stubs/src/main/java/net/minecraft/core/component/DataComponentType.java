// Stand-in for Minecraft 26.1 (component type), not the real game code.
package net.minecraft.core.component;
public final class DataComponentType<T>{}
