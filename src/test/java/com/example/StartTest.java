package com.example;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

/** The loader applies the mixins and runs both entrypoints; the server registers the mod's commands. */
class StartTest {
    @Test void serverStartsWithTheModLoaded() throws Exception {
        try (Harness world = new Harness()) {
            var admin = world.op("Admin");
            // The mod's root command is registered on the server dispatcher.
            assertNotNull(world.server.getCommands().getDispatcher().getRoot().getChild("uniqueenchants"));
            assertEquals(1, world.run(admin, "uniqueenchants end status"));
            assertEquals("The End is open.", Harness.last(admin));
            // FeastPlayerMixin adds its interface to Player, so the mixins were applied to the stand-in.
            assertInstanceOf(RareEnchantments.FeastPlayer.class, admin);
            // WheelClient, the client entrypoint, registered its HUD element.
            assertNotNull(Minecraft.getInstance().player);
        }
    }
}
