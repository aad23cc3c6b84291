package cn.galvizo.acg.data;

/**
 * 渠道列表
 */
public interface ChannelList {

    /**
     * 默认渠道
     */
    String EMoney = "999999";
}
