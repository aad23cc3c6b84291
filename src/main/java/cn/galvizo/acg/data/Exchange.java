package cn.galvizo.acg.data;

/**
 * 交易所
 */
public class Exchange {

    /**
     * 上证
     */
    public final static int SH = 0;

    /**
     * 深证
     */
    public final static int SZ = 1;

    /**
     * 板块
     */
    public final static int BK = 2;

    /**
     * 期货
     */
    public final static int GZ_GZ_QH = 4;

    /**
     * 港股
     */
    public final static int HK_STOCKS = 5;

    /**
     * 全球股指
     */
    public final static int GLOBAL_INDEX = 6;
    /**
     * 国内商品期货
     */
    public final static int GN_SPQH = 7;
    /**
     * 国际商品期货
     */
    public final static int GJ_SPQH = 8;

    /**
     * 美股类 NYSE、NASDAQ
     */
    public final static int USA_STOCKS = 9;

    /**
     * 国际汇率
     */
    public final static int GJ_HL = 11;

    /**
     * 人民币汇率
     */
    public final static int RMB_PJ = 12;
}
