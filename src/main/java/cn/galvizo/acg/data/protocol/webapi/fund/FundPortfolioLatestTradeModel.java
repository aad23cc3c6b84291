/*
 * Groups per-fund trade entries under a single tradeTime value.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class FundPortfolioLatestTradeModel {
    public long tradeTime;
    public List<FundPortfolioTradeModel> portfolioTradeInfos;
}
