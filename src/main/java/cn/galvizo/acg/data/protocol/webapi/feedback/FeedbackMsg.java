/*
 * Holds one feedback message: sender, creation time, a dataType code, and fields for text, image,
 * audio and thumbnail content with size and duration.
 */
package cn.galvizo.acg.data.protocol.webapi.feedback;

public class FeedbackMsg {
    public static final int MSG_TYPE_TEXT = 1;
    public static final int MSG_TYPE_IMAGE = 2;
    public static final int MSG_TYPE_AUDIO = 4;
    public long id;
    public FeedbackUser user;
    public long createTime;
    public int dataType;
    public String content;
    public String imageUrl;
    public String audioUrl;
    public String thumbnailUrl;
    public int height;
    public int width;
    public int duration;
}
