package cn.galvizo.acg.data.protocol.webapi.fund;

/**
 * One holding line of a portfolio. Numeric fields are boxed, so data the server cannot list
 * arrives as null rather than a dash.
 */
public class FundPortfolioHoldModel {

    public String fundCode;//基金编码"－"表示无法列出的数据
    public String fundName;//基金名称
    public String fundType;//基金类别
    public String fundStatus;//基金状态"－"表示无法列出的数据
    public Double yieldDay1;//日收益率 “－”表示无法列出的数据
    public Double yieldYear1;//总收益率 “－”表示无法列出的数据
    public Double position;//持仓比例 “－”表示无法列出的数据
    public String seCode;//SECODE值 “－”表示无法列出的数据
    /**
     * Read as a boolean here, so the flag's meaning comes from the JSON mapping rather than the
     * numeric note beside it.
     */
    public boolean isValid;//该组合基金持仓是否有效 0：有效，1：不有效
    public String unValidMsg;//无效原因 当IsValid为0时一定有值(没有返回None)
    public FundItemSimple fundInfo;
    public Double yieldYear3;

    public String remark; // 调仓理由

}
