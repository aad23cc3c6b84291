package cn.galvizo.acg.data.protocol.webapi.megatrends;

/**
 * 大势判断解读信息model
 */

public class DaShiNewsModel {

    // 跳转链接
    public String url;
    // 快讯标题
    public String title;
    // 快讯概要
    public String summary;

}
