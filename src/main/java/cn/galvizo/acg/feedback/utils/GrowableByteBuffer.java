/*
 * Grows a byte buffer by reallocating and copying on each append, with size tracking the used
 * length. append relies on expand to enlarge data before copying the new bytes to its tail.
 */
package cn.galvizo.acg.feedback.utils;

/**
 * 可扩展的byte缓冲区
 */
public class GrowableByteBuffer {
    public byte[] data;
    public int size;
    public int offset ;
    public boolean growable;

    public GrowableByteBuffer() {
        this.offset = 0;
        this.growable = true;
    }

    /**
     * Grows data by delta bytes; a non-positive delta changes nothing. When size is 0 but data
     * exists, size is first taken from data.length, so an externally assigned array is kept.
     */
    public int expand(int delta) {
        if (delta > 0) {
            byte[] p;
            if (null == this.data) {
                this.data = new byte[delta];
            } else {
                if (this.size == 0) {
                    this.size = this.data.length;
                }
                p = new byte[this.size];
                ArrayUtils.copyBytes(p, 0, this.data, 0, this.size);
                this.data = new byte[this.size + delta];
                ArrayUtils.copyBytes(this.data, 0, p, 0, this.size);
            }
            this.size += delta;
        }
        return delta;
    }

    public int append(byte[] bytes, int dataLen) {
        int bytesLen = dataLen;
        if (dataLen > 0) {
            expand(dataLen);
            // After expand, the new bytes fill the last dataLen slots, e.g. size 4 plus 3 bytes
            // writes indices 4 to 6.
            ArrayUtils.copyBytes(this.data, this.size - dataLen, bytes, 0, dataLen);
        }
        return bytesLen;
    }
}
