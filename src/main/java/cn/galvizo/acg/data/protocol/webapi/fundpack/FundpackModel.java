package cn.galvizo.acg.data.protocol.webapi.fundpack;

/**
 * String fields start empty rather than null, so they can be shown without a null check; boxed
 * numbers may still be null.
 */
public class FundpackModel {

    //基金组合的创建者
    public String sharer = "";
    public String name = ""; // 基金组合名称
    public String fundPFID= "";    // 基金组合的ID
    public int fromType;//	9	 来源方式	执行的操作
    public String fromTypeName="";//	10	来源名称	执行的操作
    public int days;//	11	组合存续天数	日
    public String remark="";//	50018	调仓理由	基金组合的调仓理由说明(分析思路)
    public Double activeRiskYear1 ;// 跟踪误差

    public Double yieldYear1; //”近一年” 3
    public Double marketCap;//规模 （万元）	基金组合的总市值（持仓市值之和），不考虑购买金额即原始账户的资金部分
    // 此字段在基金组合广场的 风险收益列表和历史净值列表中有效
    public Double yieldDay1;//日收益率（无效-）	当取值为“last”返回时，总收益率为组合的最后一日的日收益

    public boolean isConcern; // 是否关注
    public Double position;
    public Double creationProfitRate;//创建以来收益
    /**
     * Comma-separated tags, split by the caller.
     */
    public String tags;// 组合标签 逗号分隔的字符串，到前面去处理

}
