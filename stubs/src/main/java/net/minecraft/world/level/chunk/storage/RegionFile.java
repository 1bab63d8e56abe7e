// Stand-in for Minecraft 26.1 (RegionFile: .mca = 4 KiB offsets + 4 KiB timestamps, then sectors of length, compression, data), not the real game code.
package net.minecraft.world.level.chunk.storage;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.zip.*;

import net.minecraft.world.level.ChunkPos;

public class RegionFile implements AutoCloseable {
    private static final int SECTOR = 4096;
    private final FileChannel file;
    private final ByteBuffer header = ByteBuffer.allocate(2 * SECTOR);

    public RegionFile(RegionStorageInfo info, Path path, Path folder, boolean sync) throws IOException {
        file = FileChannel.open(path, StandardOpenOption.CREATE, StandardOpenOption.READ, StandardOpenOption.WRITE);
        if (file.size() >= 2 * SECTOR) file.read(header, 0); else file.write(header.duplicate(), 0);
    }
    private static int index(ChunkPos pos) { return 4 * ((pos.x() & 31) + (pos.z() & 31) * 32); }
    public boolean hasChunk(ChunkPos pos) { return header.getInt(index(pos)) != 0; }
    public synchronized DataInputStream getChunkDataInputStream(ChunkPos pos) throws IOException {
        long start = (long) (header.getInt(index(pos)) >>> 8) * SECTOR;
        if (start == 0) return null;
        ByteBuffer head = ByteBuffer.allocate(5);
        file.read(head, start);
        int length = head.getInt(0); byte compression = head.get(4);
        ByteBuffer data = ByteBuffer.allocate(Math.max(0, length - 1));
        file.read(data, start + 5);
        InputStream raw = new ByteArrayInputStream(data.array());
        return new DataInputStream(switch (compression) { case 1 -> new GZIPInputStream(raw); case 2 -> new InflaterInputStream(raw); case 3 -> raw; default -> throw new IOException("Unknown compression " + compression); });
    }
    /** What is written is stored zlib-compressed at the end of the file when the stream is closed. */
    public DataOutputStream getChunkDataOutputStream(ChunkPos pos) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        return new DataOutputStream(new DeflaterOutputStream(buffer)) {
            @Override public void close() throws IOException { super.close(); store(pos, buffer.toByteArray()); }
        };
    }
    private synchronized void store(ChunkPos pos, byte[] data) throws IOException {
        int sectors = (data.length + 5 + SECTOR - 1) / SECTOR, start = (int) ((Math.max(file.size(), 2L * SECTOR) + SECTOR - 1) / SECTOR);
        file.write(ByteBuffer.allocate(sectors * SECTOR).putInt(data.length + 1).put((byte) 2).put(data).rewind(), (long) start * SECTOR);
        header.putInt(index(pos), start << 8 | sectors).putInt(SECTOR + index(pos), (int) (System.currentTimeMillis() / 1000));
        file.write(header.duplicate().rewind(), 0);
    }
    public void flush() throws IOException { file.force(true); }
    @Override public void close() throws IOException { try { flush(); } finally { file.close(); } }
}
