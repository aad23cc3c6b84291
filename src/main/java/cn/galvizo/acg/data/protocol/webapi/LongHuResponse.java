/*
 * Reply describing one trade-date summary: the total buy amount and its share, a count with its
 * top buying department, and the five largest buying and selling departments with their amounts
 * and rates.
 */
package cn.galvizo.acg.data.protocol.webapi;

import java.io.Serializable;
import java.util.List;

public class LongHuResponse extends WebResponse {
    public Detail detail;

    /**
     * These types implement Serializable, so Java serialization of the enclosing response does not
     * fail on this field.
     */
    public static class Detail implements Serializable {
        public String infoType;
        public long tradeDate;

        public long totalBuySum; // 交易互动情况 成交额
        public int totalBuySumRate; // 交易互动情况 最大占比
        public int y1Count; // 大赚心游资
        public String y1MaxBuyDepartId;
        public String y1MaxBuyDepartName;
        public List<BuyTop5> buyTop5;
        public List<SellTop5> sellTop5;
    }

    public static class BuyTop5 implements Serializable {
        public String salesDepartName;
        public long buySum;
        public int buySumRate;
    }

    public static class SellTop5 implements Serializable {
        public String salesDepartName;
        public long sellSum;
        public int sellSumRate;
    }
}
