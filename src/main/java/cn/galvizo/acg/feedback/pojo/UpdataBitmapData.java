/*
 * One uploaded image entry from the server, holding its URL.
 */
package cn.galvizo.acg.feedback.pojo;

public class UpdataBitmapData {
    public String url;
}
