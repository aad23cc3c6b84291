/*
 * Reports a decompression failure as an IOException carrying the stream's message.
 */
package app.zlib;

import java.io.IOException;

public class ZlibStreamException extends IOException {
    public ZlibStreamException(String message) {
        super(message);
    }
}
