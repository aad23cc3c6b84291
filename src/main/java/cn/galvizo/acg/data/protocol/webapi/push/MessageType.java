/*
 * Message types as single-bit flags, so several types can be combined with | and tested with &.
 */
package cn.galvizo.acg.data.protocol.webapi.push;

public class MessageType {

    /**消息类型，按位定义，便于各种组合*/
    public static final int news   = 1;          //新闻
    public static final int alarm  = 1<<1;       //预警
    public static final int stockNews = 1<<2;    // 公告类
    public static final int activity = 1<<3;       //活动
    public static final int notice = 1<<4;    // 通知类
    public static final int stockAlarm = 1<<5;    // 个股预警


    /**
     * Holds four of the six types; stockNews and stockAlarm are left out.
     */
    public static final int[] PUSH_MSG_TYPES = {news, alarm, activity, notice};

}
