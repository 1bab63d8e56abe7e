// Stand-in for Minecraft 26.1 (RegionFile), not the real game code.
package net.minecraft.world.level.chunk.storage;

import static java.nio.file.StandardOpenOption.*;
import java.io.*;
import java.nio.*;
import java.nio.channels.*;
import java.util.zip.*;
import net.minecraft.world.level.*;

public class RegionFile implements AutoCloseable{
    FileChannel file;
    ByteBuffer header=ByteBuffer.allocate(4096);
    public RegionFile(RegionStorageInfo i,java.nio.file.Path path,java.nio.file.Path d,boolean s)throws IOException{
        file=FileChannel.open(path,CREATE,READ,WRITE);
        if(file.size()<8192)file.write(ByteBuffer.allocate(8192),0);
        file.read(header,0);
    }
    static int index(ChunkPos p){return 4*((p.x()&31)+(p.z()&31)*32);}
    public boolean hasChunk(ChunkPos p){return header.getInt(index(p))!=0;}
    public DataInputStream getChunkDataInputStream(ChunkPos p)throws IOException{
        long at=(header.getInt(index(p))>>>8)*4096L;
        if(at==0)return null;
        var head=ByteBuffer.allocate(5);file.read(head,at);
        var data=ByteBuffer.allocate(head.getInt(0)-1);file.read(data,at+5);
        return new DataInputStream(new InflaterInputStream(new ByteArrayInputStream(data.array())));
    }
    /**
     * Each saved chunk is appended past the file's end and old sectors are never reused, unlike
     * Minecraft's sector allocator.
     */
    public DataOutputStream getChunkDataOutputStream(ChunkPos p){
        var buf=new ByteArrayOutputStream();
        return new DataOutputStream(new DeflaterOutputStream(buf)){public void close()throws IOException{
            super.close();
            var data=buf.toByteArray();int n=(data.length+4100) / 4096,at=(int)((file.size()+4095) / 4096);
            file.write(ByteBuffer.allocate(n*4096).putInt(data.length+1).put((byte)2).put(data).rewind(),at*4096L);
            header.putInt(index(p),at<<8|n);
            file.write(header.duplicate().rewind(),0);
        }};
    }
    public void flush()throws IOException{file.force(true);}
    public void close()throws IOException{flush();file.close();}
}
