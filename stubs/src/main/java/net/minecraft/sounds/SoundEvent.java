// Stand-in for Minecraft 26.1 (sound event; nothing is played), not the real game code.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {}
