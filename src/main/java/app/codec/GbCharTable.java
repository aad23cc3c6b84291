package app.codec;

import java.nio.charset.Charset;

/**
 * Unicode of the GB2312 hanzi, by the index ByteUtils.convertCharCode gives a code pair: 94 to a
 * row from B0A1, the five empty places at the end of row D7 left out.
 */
abstract class GbCharTable {

    static final int HANZI_COUNT = 6763;

    public final char[] table;

    /** Indexes from..from + size - 1 of the whole hanzi range. */
    GbCharTable(int from, int size) {
        table = new char[size];
        Charset gb = Charset.forName("GB2312");
        for (int hi = 0xB0; hi <= 0xF7; hi++) {
            for (int lo = 0xA1; lo <= 0xFE; lo++) {
                // Rows start 94 apart: B1A1 gives index 94.
                int index = 94 * (hi - 0xB0) + lo - 0xA1;
                // Rows after D7 move down by its 5 missing places: D8A1 gives 94 * 40 - 5 = 3755,
                // and F7FE gives 6762.
                if (hi > 0xD7) {
                    index -= 5;
                } else if (hi == 0xD7 && lo > 0xF9) {
                    continue;
                }
                if (index >= from && index < from + size) {
                    // Each pair is decoded with the GB2312 charset and its first char kept.
                    table[index - from] = new String(new byte[]{(byte) hi, (byte) lo}, gb).charAt(0);
                }
            }
        }
    }
}
