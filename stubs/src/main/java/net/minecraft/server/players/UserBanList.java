// Stand-in for Minecraft 26.1 (UserBanList), not the real game code.
package net.minecraft.server.players;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class UserBanList{
    static final java.text.SimpleDateFormat DATE=new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z",Locale.ROOT);
    record Row(String uuid,String name,String created,String source,String expires,String reason){}
    Path file;
    Map<UUID,UserBanListEntry>map=new LinkedHashMap<>();
    public UserBanList(File f){
        file=f.toPath();
        try{if(f.exists())for(var r:new com.google.gson.Gson().fromJson(Files.readString(file),Row[].class))add(new UserBanListEntry(new NameAndId(UUID.fromString(r.uuid),r.name),date(r.created),r.source,date(r.expires),r.reason));}
        catch(IOException e){throw new UncheckedIOException(e);}
    }
    static Date date(String s){try{return DATE.parse(s);}catch(Exception e){return null;}}
    static String date(Date d){return d==null?"forever":DATE.format(d);}
    public void add(UserBanListEntry e){map.put(e.getUser().id(),e);trySave();}
    public void remove(NameAndId u){map.remove(u.id());trySave();}
    public UserBanListEntry get(NameAndId u){map.values().removeIf(e->e.getExpires()!=null&&e.getExpires().before(new Date()));return map.get(u.id());}
    public Collection<UserBanListEntry>getEntries(){return map.values();}
    /**
     * Turns a failed write into an exception, where the game only logs a warning.
     */
    void trySave(){try{save();}catch(IOException e){throw new IllegalStateException(e);}}
    public void save()throws IOException{
        Files.writeString(file,new com.google.gson.Gson().toJson(map.values().stream().map(e->new Row(e.getUser().id().toString(),e.getUser().name(),date(e.created()),e.getSource(),date(e.getExpires()),e.getReason())).toList()));
    }
}
