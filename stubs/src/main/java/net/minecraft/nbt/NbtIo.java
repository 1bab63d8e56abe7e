// Stand-in for Minecraft 26.1 (NBT files), not the real game code.
package net.minecraft.nbt;
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;
public final class NbtIo{
	public static CompoundTag read(DataInput in)throws IOException{byte t=in.readByte();in.readUTF();return(CompoundTag)r(t,in);}
	public static void write(CompoundTag c,DataOutput o)throws IOException{o.writeByte(10);o.writeUTF("");w(c,o);}
	/**
	 * Ignores the accounter, so no size limit is enforced, unlike the game.
	 */
	public static CompoundTag readCompressed(Path p,NbtAccounter a)throws IOException{try(var in=new DataInputStream(new GZIPInputStream(Files.newInputStream(p)))){return read(in);}}
	public static void writeCompressed(CompoundTag c,Path p)throws IOException{try(var o=new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(p)))){write(c,o);}}
	static Tag r(int t,DataInput in)throws IOException{
		return switch(t){
			case 1->new NumericTag(1,in.readByte());
			case 3->new NumericTag(3,in.readInt());
			case 4->new NumericTag(4,in.readLong());
			case 5->new NumericTag(5,in.readFloat());
			case 6->new NumericTag(6,in.readDouble());
			case 8->new StringTag(in.readUTF());
			case 9->{byte e=in.readByte();var l=new ListTag();for(int i=in.readInt();i>0;i--)l.add(r(e,in));yield l;}
			case 10->{var c=new CompoundTag();for(byte b;(b=in.readByte())!=0;)c.put(in.readUTF(),r(b,in));yield c;}
			case 11->{var a=new int[in.readInt()];for(int i=0;i<a.length;i++)a[i]=in.readInt();yield new CompoundTag.IntArrayTag(a);}
			// Short, byte-array and long-array tags are rejected here, though the game reads them.
			default->throw new IOException("NBT type "+t);
		};
	}
	static void w(Tag t,DataOutput o)throws IOException{
		if(t instanceof CompoundTag c){for(var e:c.entrySet()){o.writeByte(e.getValue().getId());o.writeUTF(e.getKey());w(e.getValue(),o);}o.writeByte(0);}
		else if(t instanceof ListTag l){o.writeByte(l.isEmpty()?0:l.get(0).getId());o.writeInt(l.size());for(Tag x:l)w(x,o);}
		else if(t instanceof CompoundTag.IntArrayTag(int[] a)){o.writeInt(a.length);for(int v:a)o.writeInt(v);}
		else if(t instanceof StringTag s)o.writeUTF(s.value());
		else if(t instanceof NumericTag(int id,Number n))switch(id){
			case 1->o.writeByte(n.intValue());
			case 3->o.writeInt(n.intValue());
			case 4->o.writeLong(n.longValue());
			case 5->o.writeFloat(n.floatValue());
			default->o.writeDouble(n.doubleValue());
		}
	}
}
