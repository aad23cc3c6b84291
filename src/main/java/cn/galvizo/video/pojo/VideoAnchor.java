/*
 * Serializable timeline marker with a time, a tag label, a picture, an isnew string and an index.
 */
package cn.galvizo.video.pojo;

import java.io.Serializable;

public class VideoAnchor implements Serializable {
    public float time;
    public String tag;
    public String pic;
    public String isnew;
    public int index;
}
