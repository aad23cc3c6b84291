package cn.galvizo.acg.data.protocol.webapi.learn;

/**
 * 每日投教子标签
 */
public class DailySubTagInfo {
    /**
     * 标签ID
     */
    public String tagId;
    /**
     * 子标签ID
     */
    public String subTagId;
    /**
     * 子标签名字
     */
    public String subTagName;
    /**
     * 前端显示的名字
     */
    public String showName;
}
