package app.web;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes ints and strings (a 16-bit length, then the chars) that ByteStreamReader reads back.
 */
public class ByteStreamWriter {
    /**
     * Holds everything written; read it after the last write.
     */
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(buffer);

    public void writeInt(int value) throws IOException {
        out.writeInt(value);
    }

    public void writeString(String value) throws IOException {
        // The length goes as a 16-bit short, then each char as two bytes; value must not be null.
        out.writeShort(value.length());
        out.writeChars(value);
    }

    public void close() throws IOException {
        out.close();
    }
}
