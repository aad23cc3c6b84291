package app.codec;

/**
 * Returns a 24-byte block of the table for an index
 *
 */
public final class BlockTable {

    // placeholder key table, 24 bytes per block
    protected byte[] table = new byte[24];

    public byte[] getBlock(long index) {
        // A negative index reads the same block as its absolute value.
        if (index < 0) {
            index = -index;
        }
        // Indexes past the last block wrap around, so with one 24-byte block every index reads
        // block 0.
        if (index >= table.length / 24) {
            index = index % (table.length / 24);
        }

        byte[] ret = new byte[24];
        for (int i = 0; i < 24; i++) {
            ret[i] = table[(int) ((index * 24L) + i)];
        }
        return ret;
    }
}
