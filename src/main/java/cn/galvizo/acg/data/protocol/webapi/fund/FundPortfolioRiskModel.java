package cn.galvizo.acg.data.protocol.webapi.fund;

/**
 * One risk row; riskType selects which measure mine and hS300 describe.
 */
public class FundPortfolioRiskModel {
    public Double mine;  //“－”表示无法列出的数据
    public Double hS300;  // 沪深300 “－”表示无法列出的数据
    public int riskType; // 0：风险暴露 “－”表示无法列出的数据 1：主动风控 “－”表示无法列出的数据
}
