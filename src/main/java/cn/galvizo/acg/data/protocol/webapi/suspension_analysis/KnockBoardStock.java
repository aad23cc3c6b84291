package cn.galvizo.acg.data.protocol.webapi.suspension_analysis;

import java.util.List;

/**
 * One stock row in the limit-up board data, with its tags for display.
 */
public class KnockBoardStock {
    /**
     * 连板股id
     */
    public int stockId;
    /**
     * 连板镜.交易所ID
     */
    public int exchange;
    /**
     * 连板股代码
     */
    public String stockCode;
    /**
     * 连板股名称
     */
    public String stockName;
    /**
     * 连板镜.封单额(万元)
     */
    public long fdRatio;
    /**
     * 连板股 连板数
     */
    public String ztwme;
    /**
     * 炸板股 炸板次数
     */
    public String dtwme;
    /**
     * 连板数是否可点击查看数据
     */
    public long category;
    /**
     * 放板时间,有此字段表示涨停还未打开
     */
    public long fbTime;
    /**
     * 金钻股换手率
     */
    public int kbRiseRatio;
    /**
     * 金钻股涨停涨速
     */
    public int riseSpeed;
    /**
     * 锤子股换手率
     */
    public int jdRiseRatio;
    /**
     * 锤子股涨速
     */
    public int jjRiseRatio;
    /**
     * 六指股板信息
     */
    public int station;
    /**
     * 连板 股的 上涨原因
     */
    public String reason;
    /**
     * 连板 股的 热点
     */
    public String hotSpot;
    /**
     * 连板股id
     */
    public int cockStockId;
    /**
     * 连板股代码
     */
    public String cockStockCode;
    /**
     * 连板股名称
     */
    public String cockStockName;

    /**
     * Tags whose colour comes from StockTagEntity.getTagsColor by type.
     */
    public List<StockTagEntity> tags;
}
