package cn.galvizo.acg.data.protocol.webapi.megatrends;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

import java.util.List;

/**
 * 基本面市场model
 */

public class JbmdsMarketModel {

    // 股票信息
    public StockInfo stock;
    // 行业平均估值
    public long pb;
    // 市盈率（动）
    public long pe;
    // 市盈率（静）
    public long pettm;
    // 净资产收益率
    public long roe;
    // 收入同比增长率
    public long conoryoy;
    // 日期
    public long date;

    // 历史估值
    public List<ValueReckonModel> history;
}
