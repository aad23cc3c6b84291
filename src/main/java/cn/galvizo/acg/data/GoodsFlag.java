/*
 * Defines single-bit long masks, each 0x1 shifted left by 0 to 8. A security's flags combine with
 * |, e.g. STOCK_FLAG_RZ | STOCK_FLAG_RQ = 6, and are tested with (flags & mask) != 0.
 */
package cn.galvizo.acg.data;

/**
 * 证券标识
 */
public class GoodsFlag {

    public static final long STOCK_FLAG_CDR = 0x1;
    public static final long STOCK_FLAG_RZ = STOCK_FLAG_CDR << 1; // 融资
    public static final long STOCK_FLAG_RQ = STOCK_FLAG_CDR << 2; // 融券
    public static final long STOCK_FLAG_CX = STOCK_FLAG_CDR << 3;
    public static final long STOCK_FLAG_TGBTQ = STOCK_FLAG_CDR << 4;
    public static final long STOCK_FLAG_WYL = STOCK_FLAG_CDR << 5;
    public static final long STOCK_FLAG_GDR = STOCK_FLAG_CDR << 6; // 全球存托凭证
    public static final long STOCK_FLAG_CYZHU = STOCK_FLAG_CDR << 7;
    public static final long STOCK_FLAG_XYJGKZ = STOCK_FLAG_CDR << 8;
}
