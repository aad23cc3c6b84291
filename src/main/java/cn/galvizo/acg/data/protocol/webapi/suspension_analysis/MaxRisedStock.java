package cn.galvizo.acg.data.protocol.webapi.suspension_analysis;

import java.util.List;

/**
 * One stock row under a leading block.
 */
public class MaxRisedStock {
    /**
     * 个股id
     */
    public int stockId;
    /**
     * 交易所ID
     */
    public int exchange;
    /**
     * 个股代码
     */
    public String stockCode;
    /**
     * 个股名称
     */
    public String stockName;
    /**
     * 最新价(单位：分）
     */
    public int newPrice;
    /**
     * 涨跌幅百分比，当9999时，为涨停数字，当分数的时候为考虑钢板机制的 [趋近于-10]
     */
    public int changeRatio;
    /**
     * 炸板次数 0未炸板 >0炸板次数
     */
    public int bs;
    /**
     * 炸板次数 的UI表述：（"2次"， "多次"）
     */
    public String bsView;
    /**
     * 是否可以点击查看数据
     */
    public long category;
    /**
     * 是否炸板弱转板
     */
    public boolean isYzb;
    /**
     * 是否开板
     */
    public boolean isKb;
    /**
     * 个股热点原因
     */
    public String hotSpot;
    /**
     * 股的 上涨原因
     */
    public String reason;
    /**
     * 业务类型
     */
    public int station;
    /**
     * 股的特征 （龙头，连板数）
     */
    public List<StockTagEntity> tags;
    /**
     * 首次涨停时间
     */
    public long ztTime;


}
