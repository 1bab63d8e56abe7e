// Stand-in for Minecraft 26.1 (UserBanList: native bans, saved as banned-players.json), not the real game code.
package net.minecraft.server.players;

import com.google.gson.*;

import java.io.*;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;

public class UserBanList {
    private final File file;
    private final Map<UUID, UserBanListEntry> map = new LinkedHashMap<>();
    public UserBanList(File file) { this.file = file; }
    private static SimpleDateFormat format() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ROOT); }

    public void add(UserBanListEntry entry) { map.put(entry.getUser().id(), entry); trySave(); }
    public void remove(NameAndId user) { map.remove(user.id()); trySave(); }
    public UserBanListEntry get(NameAndId user) { map.values().removeIf(e -> e.getExpires() != null && e.getExpires().before(new Date())); return map.get(user.id()); }
    public Collection<UserBanListEntry> getEntries() { return map.values(); }
    private void trySave() { try { save(); } catch (IOException e) { org.slf4j.LoggerFactory.getLogger(UserBanList.class).warn("Could not save the list of banned players", e); } }

    public void save() throws IOException {
        JsonArray array = new JsonArray();
        for (UserBanListEntry e : map.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("uuid", e.getUser().id().toString()); o.addProperty("name", e.getUser().name());
            o.addProperty("created", format().format(e.created)); o.addProperty("source", e.getSource());
            o.addProperty("expires", e.getExpires() == null ? "forever" : format().format(e.getExpires())); o.addProperty("reason", e.getReason());
            array.add(o);
        }
        Files.writeString(file.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(array));
    }
    public void load() throws IOException {
        map.clear();
        if (file.exists()) for (JsonElement element : JsonParser.parseString(Files.readString(file.toPath())).getAsJsonArray()) {
            JsonObject o = element.getAsJsonObject();
            NameAndId user = new NameAndId(UUID.fromString(o.get("uuid").getAsString()), o.get("name").getAsString());
            map.put(user.id(), new UserBanListEntry(user, date(o, "created"), string(o, "source"), date(o, "expires"), string(o, "reason")));
        }
    }
    private static String string(JsonObject o, String key) { return o.has(key) ? o.get(key).getAsString() : null; }
    private static Date date(JsonObject o, String key) {
        try { return o.has(key) && !o.get(key).getAsString().equals("forever") ? format().parse(o.get(key).getAsString()) : null; } catch (java.text.ParseException e) { return null; }
    }
}
