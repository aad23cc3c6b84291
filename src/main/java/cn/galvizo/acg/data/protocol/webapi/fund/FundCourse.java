/*
 * Course entry holding title, subtitle, icon, an action string and its listType level.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundCourse {
    public String action;
    public String icon;
    public int listType;  //CourseType 0 根级章节目录 1 一级章节目录。2 最小粒度的视频章节。
    public String subTitle;
    public String title;

}
