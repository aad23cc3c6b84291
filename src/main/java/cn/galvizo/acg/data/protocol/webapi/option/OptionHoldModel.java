/*
 * Describes one holding by number and price, with stock, fund and fund-value fields; stockType
 * tells a fund (0) from a stock (1).
 */
package cn.galvizo.acg.data.protocol.webapi.option;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;

/**
 * 持仓model
 */

public class OptionHoldModel {

    public StockInfo stock;
    public FundListItem fund;
    public FundValue fundValue;
    public double number;
    public double price;
    public int stockType; // 0基金 1股票

    /**
     * Fund net values held as doubles, with the current and previous day side by side, plus a date
     * and a fund id.
     */
    public static class FundValue {
        public double unitNv;           // 基金净值
        public double lastUnitNv;       // 昨日净值
        public double yieldDay1;        // 日收益率(%)
        public double exUnitNv;         // 复权净值
        public double lastExUnitNv;     // 昨日复权净值
        public double yieldYear1;       //近1年收益率
        public long endDate;               // 日期
        public int fundId;              // 基金ID
    }

}
