/*
 * Response whose detail is a series of TrendData points, each with net values, yields and an hs300
 * value for one end date.
 */
package cn.galvizo.acg.data.protocol.webapi.financial;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FinancialFundTrendResponse extends WebResponse {

    public List<TrendData> detail;

    public static class TrendData {

        public float unitNV;
        public float exUnitNV;
        public long endDate;
        public float hs300;
        public float yield;
        public float yieldCategoryAvg;

    }
}
