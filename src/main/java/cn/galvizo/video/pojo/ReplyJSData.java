/*
 * Mutable bean of reply settings, read and written through plain getters and setters that do no
 * checking.
 */
package cn.galvizo.video.pojo;

public class ReplyJSData {

    String callback;


    /**
     * Starts as the two-character text of two single quotes rather than null, and keeps it until
     * setPostId replaces it; topicId starts the same way.
     */
    String postId = "''";
    String replyTo;
    String topicId = "''";
    /**
     * Stays 0 until setWordsLimit is called.
     */
    int wordsLimit;

    public String getCallback() {
        return callback;
    }

    public String getPostId() {
        return postId;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getWordsLimit() {
        return wordsLimit;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setWordsLimit(int wordsLimit) {
        this.wordsLimit = wordsLimit;
    }
}
