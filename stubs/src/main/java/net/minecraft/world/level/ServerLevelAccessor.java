// Stand-in for Minecraft 26.1 (ServerLevelAccessor), not the real game code.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends BlockGetter{net.minecraft.server.level.ServerLevel getLevel();}
