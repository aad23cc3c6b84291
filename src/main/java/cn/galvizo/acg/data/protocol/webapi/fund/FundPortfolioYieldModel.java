package cn.galvizo.acg.data.protocol.webapi.fund;

/**
 * One yield row; yieldType selects the comparison period or benchmark.
 */
public class FundPortfolioYieldModel {
    public Double mine;  // 组合值 “－”表示无法列出的数据
    public Double hS300; // 沪深300 “－”表示无法列出的数据
    public int yieldType;//0：组合值 “－”表示无法列出的数据 1：沪深300 “－”表示无法列出的数据 2：中证500 “－”表示无法列出的数据 3：上证50 “－”表示无法列出的数据 4：国债 “－”表示无法列出的数据 5：上证综指 “－”表示无法列出的数据


}
