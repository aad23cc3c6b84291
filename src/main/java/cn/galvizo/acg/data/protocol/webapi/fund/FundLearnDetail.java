/*
 * Groups a live section, two course-bag sections and one chapter section.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundLearnDetail {
    public FundLearnLiveSection liveSection;
    public CourseBagSection combatSection;
    public CourseChapterSection tipSection;
    public CourseBagSection hotSection;
}
