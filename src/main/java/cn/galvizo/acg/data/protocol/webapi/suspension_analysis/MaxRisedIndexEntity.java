package cn.galvizo.acg.data.protocol.webapi.suspension_analysis;

import java.util.List;

/**
 * 最强 指数对象（封装了 涨停不开等指数值）
 *
 */

public class MaxRisedIndexEntity  {

    /**
     * 封板率
     */
    public int fbl;
    /**
     * 昨炸板率
     */
    public int zbl;
    /**
     * 昨涨率
     */
    public int yzb;
    /**
     * 今涨停
     */
    public int ztb;
    /**
     * 封单亏大
     */
    public int xg;
    /**
     * 连扳率
     */
    public int lb;

    /**
     * 今涨停昨连扳
     */
    public int ztdk;

    /**
     * Blocks listed under these index values.
     */
    public List<MaxRisedBlcok> blockList;
}
