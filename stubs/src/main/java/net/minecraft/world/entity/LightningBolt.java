// Stand-in for Minecraft 26.1 (LightningBolt), not the real game code.
package net.minecraft.world.entity;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.*;
public class LightningBolt extends Entity {
    private ServerPlayer cause;
    public LightningBolt(EntityType t, net.minecraft.world.level.Level l) { super(t, l); }
    public void setCause(ServerPlayer p) { cause = p; }
    public ServerPlayer getCause() { return cause; }
    public void tick() {
        if (level() instanceof ServerLevel s) for (Entity e : s.getEntities(this, new AABB(getX() - 3, getY() - 3, getZ() - 3, getX() + 3, getY() + 9, getZ() + 3), Entity::isAlive)) e.thunderHit(s, this);
        // Gone after one tick; the game's bolt lasts several ticks and also sets fire.
        discard();
    }
}
