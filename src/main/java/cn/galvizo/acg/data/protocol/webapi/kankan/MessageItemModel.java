/*
 * Message record with sender and receiver ids, read and validity state, linked content and comment
 * ids, and an _emoji copy of the text.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

public class MessageItemModel {

    public int id;
    public int sender;
    public int receiver;
    public String senderName;
    public boolean isRead;
    public int isValid;
    public int contentId;
    public int commentId;
    public String messageContent;
    public CharSequence messageContent_emoji;
    public long timeId;
    public long createTime;
}
