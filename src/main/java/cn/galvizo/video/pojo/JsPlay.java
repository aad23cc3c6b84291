/*
 * Plain data holder pairing a video identity string with a UI type string.
 */
package cn.galvizo.video.pojo;

public class JsPlay {
    public String videoIdentity;
    public String uiType;
}
