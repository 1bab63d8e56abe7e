// Stand-in for Minecraft 26.1 (the dedicated server start), not the real game code.
package net.minecraft.server;

import java.io.*;

public final class Main{
    /**
     * Takes only an optional world path, then logs in one operator who runs each typed line as a
     * command; the game's main parses options and checks the eula file.
     */
    public static void main(String[]a)throws Exception{
        var s=new MinecraftServer(java.nio.file.Path.of(a.length>0?a[0]:"run/world"));
        net.minecraft.server.level.ServerPlayer.MESSAGES=(p,m)->System.out.println("["+p.getGameProfile().name()+"] "+m.getString());
        s.start();
        if(s.join("Player",true)==null)System.out.println("Login refused: "+s.lastLoginRejection.getString());
        else{
            System.out.println("Player (op) joined. Type commands; end of input stops the server.");
            var q=new java.util.concurrent.LinkedBlockingQueue<String>();
            Thread.ofPlatform().daemon().start(()->{new BufferedReader(new InputStreamReader(System.in)).lines().forEach(q::add);q.add("\0");});
            for(String l="";!"\0".equals(l);Thread.sleep(50),s.tick())
                while((l=q.poll())!=null&&!l.equals("\0"))if(!l.isBlank()&&!s.getPlayerList().getPlayers().isEmpty())s.runCommand(s.getPlayerList().getPlayers().getFirst(),l.strip());
        }
        s.stop();
        System.out.println("Server stopped.");
    }
}
