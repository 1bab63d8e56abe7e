package com.example;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** The Orbital Sword: use fires the stab column; the attack key's payload fires the full strike (OrbitalSword). */
public class OrbitalSwordItem extends Item {
    public OrbitalSwordItem(Properties properties) { super(properties); }

    @Override public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (player instanceof ServerPlayer serverPlayer) OrbitalSword.fire(serverPlayer, hand, true);
        return InteractionResult.CONSUME;
    }
}
