/*
 * One tag group: its sub-tags and the tag that names the group.
 */
package cn.galvizo.acg.act.learn.video;

import java.util.ArrayList;
import java.util.List;

public class VideoCategoryGroup {
    public List<VideoCategory> subTags = new ArrayList<>();
    public VideoCategory selected;
}
