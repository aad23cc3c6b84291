/*
 * Holds a titled list of course chapters with the section's route.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class CourseChapterSection {

    public String route;
    public String title;
    public List<FundCourseChapter> chapters;
}
