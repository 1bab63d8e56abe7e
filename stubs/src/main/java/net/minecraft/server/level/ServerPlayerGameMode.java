// Stand-in for Minecraft 26.1 (ServerPlayerGameMode), not the real game code.
package net.minecraft.server.level;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class ServerPlayerGameMode {
    final ServerPlayer player;
    GameType type = GameType.SURVIVAL;
    public ServerPlayerGameMode(ServerPlayer p) { player = p; }
    public GameType getGameModeForPlayer() { return type; }
    public InteractionResult useItem(ServerPlayer p, Level l, ItemStack s, InteractionHand h) {
        return type == GameType.SPECTATOR || p.getCooldowns().isOnCooldown(s) ? InteractionResult.PASS : s.use(l, p, h);
    }
    public InteractionResult useItemOn(ServerPlayer p, Level l, ItemStack s, InteractionHand h, BlockHitResult ha) {
        if (type == GameType.SPECTATOR) return InteractionResult.PASS;
        InteractionResult r = UseBlockCallback.EVENT.invoker().interact(p, l, h, ha);
        if (r != InteractionResult.PASS) return r;
        // Only the block's use without an item is tried here; the game first tries the block's use
        // with the held item.
        if ((!p.isShiftKeyDown() || p.getMainHandItem().isEmpty() && p.getOffhandItem().isEmpty()) && (r = l.getBlockState(ha.getBlockPos()).useWithoutItem(l, p, ha)).consumesAction()) return r;
        if (s.isEmpty() || p.getCooldowns().isOnCooldown(s)) return InteractionResult.PASS;
        int n = s.getCount();
        r = s.useOn(new net.minecraft.world.item.context.UseOnContext(p, h, ha));
        if (p.hasInfiniteMaterials() && s.getCount() < n) s.setCount(n);
        return r;
    }
    public boolean destroyBlock(BlockPos p) {
        ServerLevel l = player.level();
        var s = l.getBlockState(p);
        var be = l.getBlockEntity(p);
        if (s.isAir() || type.isBlockPlacingRestricted() || !PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(l, player, p, s, be)) return false;
        var r = s.getBlock().playerWillDestroy(l, p, s, player);
        if (!l.setBlock(p, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3)) return false;
        ItemStack tool = player.getMainHandItem(), copy = tool.copy(); // the game copies the tool, then mining wears it
        var t = tool.get(net.minecraft.core.component.DataComponents.TOOL);
        // Wears the tool on every break, even on blocks that break instantly; the game skips wear
        // when the block's destroy speed is zero.
        if (t != null) tool.hurtAndBreak(t.damagePerBlock(), player, net.minecraft.world.entity.EquipmentSlot.MAINHAND);
        // Drops need no check for the right tool here; the game drops only when the player has the
        // correct tool for the block.
        if (!player.preventsBlockDrops()) r.getBlock().playerDestroy(l, player, p, r, be, copy);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(l, player, p, s, be);
        return true;
    }
}
