package cn.galvizo.acg.data.protocol.webapi.megatrends;

/**
 * 仓位信息model
 */

public class CangWeiModel {

    // 仓位（/10）
    public long cw;
    //市场逻辑与基本面
    public String tips1;
    //消息面
    public String tips2;
    //板块
    public String title;
}
