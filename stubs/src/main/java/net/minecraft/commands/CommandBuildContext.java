// Stand-in for Minecraft 26.1 (CommandBuildContext: registries available while building commands), not the real game code.
package net.minecraft.commands;

import net.minecraft.core.HolderLookup;

public record CommandBuildContext(HolderLookup.Provider registries) {}
