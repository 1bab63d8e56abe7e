// Stand-in for Minecraft 26.1 (the dedicated server start: one op player, stdin lines as its commands), not the real game code.
package net.minecraft.server;

import java.io.*;
import java.nio.file.Path;
import java.util.concurrent.locks.LockSupport;

import net.minecraft.server.level.ServerPlayer;

public final class Main {
    public static void main(String[] args) throws Exception {
        Path world = Path.of(args.length > 0 ? args[0] : "run/world");
        ServerPlayer.MESSAGES = (player, message) -> System.out.println("[" + player.getGameProfile().name() + "] " + message.getString());
        MinecraftServer server = new MinecraftServer(world);
        server.start();
        if (server.join("Player", true) == null) { System.out.println("Login refused: " + server.lastLoginRejection.getString()); server.stop(); return; }
        System.out.println("Server started in " + world.toAbsolutePath() + "; Player (op) joined. Type commands; end of input stops the server.");
        boolean[] done = { false };
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) if (!line.isBlank()) {
                    String command = line.strip();
                    server.execute(() -> {
                        ServerPlayer player = server.getPlayerList().getPlayerByName("Player");
                        if (player == null) System.out.println("(Player is not online)"); else server.runCommand(player, command);
                    });
                }
            } catch (Exception e) { e.printStackTrace(); }
            synchronized (done) { done[0] = true; }
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        for (long next = System.nanoTime(); ; next += 50_000_000L) {
            synchronized (done) { if (done[0] && !server.hasPendingTasks()) break; }
            server.tick();
            LockSupport.parkNanos(next + 50_000_000L - System.nanoTime());
        }
        server.stop();
        System.out.println("Server stopped.");
    }
}
