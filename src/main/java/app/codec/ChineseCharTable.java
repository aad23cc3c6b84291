package app.codec;

/**
 * GB2312 hanzi of indexes 0 to 3380 (PacketFactory.config).
 */
public class ChineseCharTable extends GbCharTable {

    public ChineseCharTable() {
        // Size 3381 covers indexes 0 to 3380; EncodedCharTable starts at 3382, so 3381 is in
        // neither.
        super(0, 3381);
    }
}
