/*
 * Response whose detail lists index entries; each entry holds stock info, a tracing-fund count and
 * share, cpx day, week and month counters, and changeRatio plus its 5, 10 and 20 variants.
 */
package cn.galvizo.acg.data.protocol.webapi.fund.bssel;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundBsIndexListResponse extends WebResponse {
    public static class IndexModel {
        public StockInfo stockInfo;
        public int tracingFundCount;
        /**
         * The share and ratio fields are boxed Doubles that can be null, while the count and cpx
         * fields default to 0.
         */
        public Double tracingFundShare;
        public int cpxDay;
        public int cpxWeek;
        public int cpxMonth;

        public Double changeRatio;//返回是 1 表示 1%
        public Double changeRatio5;
        public Double changeRatio10;
        public Double changeRatio20;


    }


    public List<IndexModel> detail;

}
