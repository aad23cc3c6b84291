/*
 * Carries the input and output positions and counters shared between a caller and the
 * decompression state. initInflate must run before inflate, which returns -2 while no inflate
 * state exists; initInflateBits passes windowBits negated when nowrap is set.
 */
package app.zlib;

public final class ZlibStream {
    DeflateState deflateState;
    InflateState inflateState;
    public byte[] nextIn;
    public int nextInIndex;
    public int availIn;
    public long totalIn;
    public byte[] nextOut;
    public int nextOutIndex;
    public int availOut;
    public long totalOut;
    public String message;
    Checksum checksum = new Checksum();
    public long adler;

    public int inflate(int flush) {
        return this.inflateState == null?-2:this.inflateState.inflate(this, flush);
    }

    public int initInflateBits(int windowBits, boolean nowrap) {
        this.inflateState = new InflateState();
        return this.inflateState.init(this, nowrap?-windowBits:windowBits);
    }

    public int initInflate(boolean nowrap) {
        return this.initInflateBits(15, nowrap);
    }

    public int deflate(int flush) {
        // only the case without a deflate state is handled
        if (this.deflateState != null) {
            throw null;
        }
        return -2;
    }
}
