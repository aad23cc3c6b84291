/*
 * Links an index quote to its listed funds: funds holds the fund items, and baseInfo holds the
 * index's stock info, tracing-fund count and share, cpx counters and change ratios.
 */
package cn.galvizo.acg.data.protocol.webapi.fund.bssel;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;

import java.util.List;

public class BsLinkFundModel {

    public List<FundListItem> funds;

    public EmQuoteIndexItem baseInfo;

    public static class EmQuoteIndexItem {
        public StockInfo stockInfo;

        public int tracingFundCount;
        /**
         * These are primitive doubles, so they default to 0 when unset, unlike the boxed Doubles
         * in the index list response.
         */
        public double tracingFundShare;

        public int cpxDay;
        public int cpxWeek;
        public int cpxMonth;

        public double changeRatio;//返回是 1 表示 1%
        public double changeRatio5;
        public double changeRatio10;
        public double changeRatio20;
    }

}
