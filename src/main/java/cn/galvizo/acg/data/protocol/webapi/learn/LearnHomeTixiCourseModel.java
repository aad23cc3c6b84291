/*
 * One course category, with its id, name, teacher and its list of video items.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import java.util.List;

public class LearnHomeTixiCourseModel {
    public String categoryId;
    public String categoryName;
    public String teacher;

    public List<TixiVideoInfo> videoItems;
}
