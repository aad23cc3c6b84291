/*
 * Describes one leading block in the MaxRised data: identity, exchange and station, two lists of
 * MaxRisedStock entries, a visible flag, a category value and a rise reason;
 * MaxRisedIndexEntity.blockList holds these.
 */
package cn.galvizo.acg.data.protocol.webapi.suspension_analysis;

import java.util.List;

public class MaxRisedBlcok {
    /**
     * 领涨板块id
     */
    public int blockId;
    /**
     * 领涨板块code
     */
    public String blockCode;
    /**
     * 领涨板块名称
     */
    public String blockName;
    /**
     * 交易所（板块有此参数）
     */
    public int exchange;
    /**
     * 业务类型
     */
    public int station;
    /**
     * 领涨板块的股票详情列表
     */
    public List<MaxRisedStock> upMrStockList;

    public List<MaxRisedStock> stockList;
    /**
     * 需要区分是否是多日
     */
    public int visible;
    /**
     * 是否可以点击查看数据
     */
    public long category;
    /**
     * 上涨原因
     */
    public String reason;
}
