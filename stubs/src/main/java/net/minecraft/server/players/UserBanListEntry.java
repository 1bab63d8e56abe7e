// Stand-in for Minecraft 26.1 (UserBanListEntry), not the real game code.
package net.minecraft.server.players;

public record UserBanListEntry(NameAndId getUser,java.util.Date created,String getSource,java.util.Date getExpires,String getReason){}
