/*
 * Declares the integer codes for feedback status, 0 to 3, and feedback type, 1 to 5, which match
 * the values listed on the FeedbackTopicModel fields.
 */
package cn.galvizo.acg.data.protocol.webapi.feedback;

public class FeedbackDef {
    public static final int FEEDBACKSTATUS_NOREPLY = 0;
    public static final int FEEDBACKSTATUS_REPLIED = 1;
    public static final int FEEDBACKSTATUS_REPLIEDREAD = 2;
    public static final int FEEDBACKSTATUS_CLOSED = 3;

    public @interface FeedbackStatus {
    }
    /**
     * No type constant uses 0, unlike the status codes.
     */
    public static final int FEEDBACKTYPE_OTHER = 1;
    public static final int FEEDBACKTYPE_NETWORK = 2;
    public static final int FEEDBACKTYPE_DATA = 3;
    public static final int FEEDBACKTYPE_BUG = 4;
    public static final int FEEDBACKTYPE_CONTROL = 5;

    public @interface FeedbackType {
    }

}
