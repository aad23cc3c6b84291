/*
 * Parallel chart series: each NAV list, for the portfolio or for a benchmark index, is read at the
 * same index as the dates list.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class FundPortfolioYieldChartsModel {
    public List<String> dates;//对应净值的日期
    public List<Double> fundPFNAVs;//组合基金净值 若日期无效无产品净值则为空
    public List<Double> gzzsNavs;//国债指数净值(无效为空)
    public List<Double> hs300Navs;//沪深300指数净值(无效为空)
    public List<Double> sz50Navs;//上证50指数净值(无效为空)
    public List<Double> szzsNavs;
    public List<Double> zz500Navs;//中证500指数净值(无效为空)
}
