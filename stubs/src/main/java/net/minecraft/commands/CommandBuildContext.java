// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.commands;
public record CommandBuildContext(net.minecraft.core.HolderLookup.Provider registries) {}
