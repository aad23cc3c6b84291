package app.codec;

/**
 * GB2312 hanzi from index 3382 on (PacketFactory.session, read at index - 3382).
 */
public class EncodedCharTable extends GbCharTable {

    public EncodedCharTable() {
        // 6763 - 3382 gives 3381 entries, reaching the last hanzi index, 6762.
        super(3382, GbCharTable.HANZI_COUNT - 3382);
    }
}
