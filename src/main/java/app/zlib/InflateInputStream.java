/*
 * Wraps another input stream and decompresses its bytes through a ZlibStream, refilling a 512-byte
 * input buffer from the source as the decompressor drains it. The constructor points the
 * ZlibStream's input at that buffer once. Each read points the output at the caller's array and
 * loops until bytes come out or the stream ends.
 */
package app.zlib;

import java.io.IOException;
import java.io.InputStream;

public class InflateInputStream extends InputStream {
    protected ZlibStream zStream = new ZlibStream();
    protected int bufferSize = 512;
    protected int flushMode = 0;
    protected byte[] inputBuffer = new byte[512];
    protected byte[] byteBuffer = new byte[1];
    protected InputStream input = null;
    protected boolean deflating;
    private boolean eof = false;

    public InflateInputStream(InputStream stream) {
        this(stream, false);
    }

    public void close() throws IOException {
        this.input.close();
    }

    public int read() throws IOException {
        // Masking to 0 to 255 keeps -1 meaning only end of stream.
        return this.read(this.byteBuffer, 0, 1) == -1?-1:this.byteBuffer[0] & 255;
    }

    public long skip(long count) throws IOException {
        // Makes a single read of at most 512 bytes, so it may skip fewer bytes than asked and
        // returns -1 at end of stream.
        byte[] skipBuffer = new byte[count < 512L?(int)count:512];
        return (long)this.read(skipBuffer);
    }

    public InflateInputStream(InputStream stream, boolean nowrap) {
        this.input = stream;
        this.zStream.initInflate(nowrap);
        this.deflating = false;
        this.zStream.nextIn = this.inputBuffer;
        this.zStream.nextInIndex = 0;
        this.zStream.availIn = 0;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        if(length == 0) {
            return 0;
        } else {
            this.zStream.nextOut = buffer;
            this.zStream.nextOutIndex = offset;
            this.zStream.availOut = length;

            while(true) {
                if(this.zStream.availIn == 0 && !this.eof) {
                    this.zStream.nextInIndex = 0;
                    // bufferSize is the read length into inputBuffer, so it must not exceed that
                    // array's size.
                    this.zStream.availIn = this.input.read(this.inputBuffer, 0, this.bufferSize);
                    if(this.zStream.availIn == -1) {
                        this.zStream.availIn = 0;
                        this.eof = true;
                    }
                }

                int result;
                if(this.deflating) {
                    result = this.zStream.deflate(this.flushMode);
                } else {
                    result = this.zStream.inflate(this.flushMode);
                }

                // Once the source is exhausted and inflate returns -5, no further progress can be
                // made and end of stream is reported.
                if(this.eof && result == -5) {
                    return -1;
                }

                if(result != 0 && result != 1) {
                    throw new ZlibStreamException((this.deflating?"de":"in") + "flating: " + this.zStream.message);
                }

                // Returns -1 only when nothing was written. Example: with length 100, if 40 bytes
                // come out, availOut is 60 and the next check returns 40.
                if((this.eof || result == 1) && this.zStream.availOut == length) {
                    return -1;
                }

                // A result of 0 with no output loops back to fetch more input.
                if(this.zStream.availOut != length || result != 0) {
                    return length - this.zStream.availOut;
                }
            }
        }
    }
}
