/*
 * One message: time, title, text, id, link and image address.
 */
package cn.galvizo.acg.data.protocol.msg;

/**
 * 消息列表中的项
 */
public class MsgListItem {
    public long time;
    public String title;
    public String content;
    public String id;
    public String url;

    public String imageUrl;
}
