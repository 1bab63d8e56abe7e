// Stand-in for Minecraft 26.1 (RegionStorageInfo), not the real game code.
package net.minecraft.world.level.chunk.storage;

public record RegionStorageInfo(String level,net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level>dimension,String type){}
