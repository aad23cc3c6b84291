/*
 * Pairs a portfolio's asset-position breakdown with its count of held funds.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundPortfolioAssetsInfo {
    public FundPortfolioAssetsModel assets;
    public int holdFundNum;
}
