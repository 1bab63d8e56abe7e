// Stand-in for Minecraft 26.1 (UseOnContext), not the real game code.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Level level; private final Player player; private final InteractionHand hand; private final ItemStack stack; final BlockHitResult hit;

    public UseOnContext(Player p, InteractionHand hand, BlockHitResult hit) { this(p.level(), p, hand, p.getItemInHand(hand), hit); }
    public UseOnContext(Level l, Player p, InteractionHand hand, ItemStack s, BlockHitResult hit) { level = l; player = p; this.hand = hand; stack = s; this.hit = hit; }
    public BlockPos getClickedPos() { return hit.getBlockPos(); }
    public ItemStack getItemInHand() { return stack; }
    public Player getPlayer() { return player; }
    public InteractionHand getHand() { return hand; }
    public Level getLevel() { return level; }
}
