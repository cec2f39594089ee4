/*
 * A RandomAccessFile opened read-only, with little-endian readers for MD2 data, since the
 * inherited readInt and readShort read big-endian. byteCount grows only through readBytes and
 * skip, so rd and rdString are not counted.
 */
package glacier.models.geom.meshes.imports;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MD2File extends RandomAccessFile {

    private int byteCount;

    public MD2File(String fname) throws FileNotFoundException {
        super(fname, "r");
    }

    public void seek(int pos) throws IOException {
        seek((long) pos);
    }

    public int rd() throws IOException {
        return read();
    }

    public byte[] readBytes(int numBytes) throws IOException {
        byte[] bytes = new byte[numBytes];
        readFully(bytes);
        byteCount += numBytes;
        return bytes;
    }

    // little-endian int
    public int rdInt() throws IOException {
        // Bytes 01 00 00 00 give 1; masking each byte stops sign extension from spreading into the
        // higher bits.
        byte[] bytes = readBytes(4);
        return (bytes[0]&0xFF) | ((bytes[1]&0xFF) << 8) | ((bytes[2]&0xFF) << 16) | ((bytes[3]&0xFF) << 24);
    }

    public float rdFloat() throws IOException {
        return Float.intBitsToFloat(rdInt());
    }

    public String readString(int length) throws IOException {
        return new String(readBytes(length));
    }

    // reads a zero-terminated string
    public String rdString() throws IOException {
        String string = "";
        char symbol;
        // Reads until a zero byte; readByte throws EOFException if the file ends first.
        while (((symbol = (char) readByte()) != (char) 0)) {
            string += symbol;
        }
        return string;
    }

    public short rdShort() throws IOException {
        byte[] bytes = readBytes(2);
        // Only the low byte is masked, so the high byte carries the sign: bytes FF FF give -1 and
        // bytes 00 80 give -32768.
        return (short) ((bytes[0]&0xFF) | ((bytes[1]) << 8));
    }

    public void skip(int numBytes) throws IOException {
        super.skipBytes(numBytes);
        byteCount += numBytes;
    }

    public int getByteCount() {
        return byteCount;
    }
}
