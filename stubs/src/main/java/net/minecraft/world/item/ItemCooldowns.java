// Stand-in for Minecraft 26.1 (ItemCooldowns), not the real game code.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

/** Per cooldown group (the item id) start/end ticks; tick() advances the clock and drops finished cooldowns. */
public class ItemCooldowns {
    private record CooldownInstance(int startTime, int endTime) {}
    private final Map<Identifier, CooldownInstance> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(ItemStack stack) { return getCooldownPercent(stack, 0.0F) > 0.0F; }
    public float getCooldownPercent(ItemStack stack, float partialTick) {
        CooldownInstance c = cooldowns.get(getCooldownGroup(stack));
        if (c == null || c.endTime() <= c.startTime()) return 0.0F;
        return Math.clamp((c.endTime() - (tickCount + partialTick)) / (c.endTime() - c.startTime()), 0.0F, 1.0F);
    }
    public int getRemainingTicks(ItemStack stack) { CooldownInstance c = cooldowns.get(getCooldownGroup(stack)); return c == null ? 0 : Math.max(0, c.endTime() - tickCount); }
    public void tick() { tickCount++; cooldowns.values().removeIf(c -> c.endTime() <= tickCount); }
    public Identifier getCooldownGroup(ItemStack stack) { return stack.getItem().identifier(); }
    public void addCooldown(ItemStack stack, int ticks) { addCooldown(getCooldownGroup(stack), ticks); }
    public void addCooldown(Identifier group, int ticks) { cooldowns.put(group, new CooldownInstance(tickCount, tickCount + ticks)); }
    public void removeCooldown(Identifier group) { cooldowns.remove(group); }
}
