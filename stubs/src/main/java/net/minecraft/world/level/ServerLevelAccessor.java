// Stand-in for Minecraft 26.1 (ServerLevelAccessor), not the real game code.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends BlockGetter { ServerLevel getLevel(); }
