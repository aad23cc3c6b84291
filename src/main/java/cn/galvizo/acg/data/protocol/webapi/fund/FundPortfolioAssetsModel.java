/*
 * Position values for each asset class of a portfolio, held as boxed Doubles so each can be null,
 * unlike a primitive double.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundPortfolioAssetsModel {
    public Double bondPosition;
    public Double cashPosition;
    public Double dollarPosition;
    public Double goldPosition;
    public Double otherPosition;
    public Double qdiiPosition;
    public Double stockPosition;
}
