/*
 * Aggregates a portfolio's base info with its lists of yield and risk comparison items.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class FundPortfolioModel {
    public FundPortfolioBaseModel baseInfo; // 基金组合基本信息
    public List<FundPortfolioYieldModel> yieldItem;
    public List<FundPortfolioRiskModel> riskItem;
}
