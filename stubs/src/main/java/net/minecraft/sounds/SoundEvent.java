// Stand-in for Minecraft 26.1 (sound), not the real game code.
package net.minecraft.sounds;
public record SoundEvent(net.minecraft.resources.Identifier location){}
