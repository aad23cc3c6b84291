package cn.galvizo.acg.data.protocol.webapi.megatrends;

/**
 * 大势判断model
 */
public class DaShiModel {

    // 仓位及交易节奏（建议仓位）
    public CangWeiModel jztz;
    // 仓位及交易节奏（未来变动）
    public CangWeiModel wjbd;
    // 大势判断解读信息
    public DaShiNewsModel news;
}
