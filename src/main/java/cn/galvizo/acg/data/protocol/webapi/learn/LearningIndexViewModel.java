/*
 * Learning home payload that groups basic and professional course covers with a list of the latest
 * video covers.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import java.util.List;

public class LearningIndexViewModel {
    /**
     * 基础课程
     */
    public List<CourseCoverViewModel> basicCourses;

    /**
     * 专业课程
     */
    public List<CourseCoverViewModel> proCourses;

    /**
     * 最新上线课程
     */
    public List<VideoCoverViewModel> latestVideos;


}
