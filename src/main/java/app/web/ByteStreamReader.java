package app.web;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads back, from the record saved under a key, what ByteStreamWriter wrote.
 */
public class ByteStreamReader {
    public final String key;
    private final DataInputStream in;

    public ByteStreamReader(String key, byte[] data) {
        this.key = key;
        this.in = new DataInputStream(new ByteArrayInputStream(data));
    }

    public int readInt() throws IOException {
        // Throws EOFException when the record ends early.
        return in.readInt();
    }

    public String readString() throws IOException {
        // A short length, then that many two-byte chars: the layout writeString uses.
        char[] chars = new char[in.readShort()];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = in.readChar();
        }
        return new String(chars);
    }

    public void close() throws IOException {
        in.close();
    }
}
