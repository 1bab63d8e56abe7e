// Stand-in for Minecraft 26.1 (UserBanListEntry), not the real game code.
package net.minecraft.server.players;

import java.util.Date;

public class UserBanListEntry {
    final NameAndId user;
    final Date created, expires;
    private final String source, reason;
    public UserBanListEntry(NameAndId user, Date created, String source, Date expires, String reason) {
        this.user = user; this.created = created == null ? new Date() : created; this.source = source == null ? "(Unknown)" : source;
        this.expires = expires; this.reason = reason == null ? "Banned by an operator." : reason;
    }
    public NameAndId getUser() { return user; }
    public String getSource() { return source; }
    public Date getExpires() { return expires; }
    public String getReason() { return reason; }
}
