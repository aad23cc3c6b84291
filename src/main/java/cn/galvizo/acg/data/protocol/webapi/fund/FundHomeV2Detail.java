/*
 * Second home payload shape, with star managers, a FundVideo schedule, FundCourseChapter courses,
 * and the same subject and tag lists as FundHomeDetail.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class FundHomeV2Detail {

    public List<StarManager> starManagers;
    public List<FundVideo> videoSchedule;
    public List<FundCourseChapter> basicCourses;
    public List<FundExcellentSubject> outstandingSubjects;
    public List<FundSubjectTag> fundSubjectTags; //标签头
}
