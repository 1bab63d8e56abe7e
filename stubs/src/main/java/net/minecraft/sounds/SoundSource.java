// Stand-in for Minecraft 26.1 (sound category), not the real game code.
package net.minecraft.sounds;
public enum SoundSource{PLAYERS}
