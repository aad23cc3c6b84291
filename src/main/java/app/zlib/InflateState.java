package app.zlib;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflate state of a ZlibStream. The decompression itself is done by java.util.zip.Inflater; this
 * class moves the stream's cursors and answers with the stream's result codes (0 ok, 1 stream end,
 * 2 dictionary needed, -3 data error, -5 no progress possible).
 */
final class InflateState {
    private Inflater inflater;

    int init(ZlibStream z, int windowBits) {
        // a negative window size means raw deflate data without the zlib header
        this.inflater = new Inflater(windowBits < 0);
        z.message = null;
        return 0;
    }

    int inflate(ZlibStream z, int flush) {
        // A finished inflater reports stream end again and leaves the stream's cursors as they
        // are.
        if (this.inflater.finished()) {
            return 1;
        }
        this.inflater.setInput(z.nextIn, z.nextInIndex, z.availIn);
        int produced;
        try {
            produced = this.inflater.inflate(z.nextOut, z.nextOutIndex, z.availOut);
        } catch (DataFormatException e) {
            z.message = e.getMessage();
            return -3;
        }
        // getRemaining is the input this call left unread, so the difference is what was taken:
        // with availIn 100 and 40 remaining, 60 bytes were consumed.
        int consumed = z.availIn - this.inflater.getRemaining();
        z.nextInIndex += consumed;
        z.availIn -= consumed;
        z.totalIn += consumed;
        z.nextOutIndex += produced;
        z.availOut -= produced;
        z.totalOut += produced;
        z.adler = this.inflater.getAdler();
        if (this.inflater.finished()) {
            return 1;
        }
        if (this.inflater.needsDictionary()) {
            return 2;
        }
        // Nothing consumed and nothing produced means no progress, for example when the output is
        // full or the input is empty.
        return produced == 0 && consumed == 0 ? -5 : 0;
    }
}
