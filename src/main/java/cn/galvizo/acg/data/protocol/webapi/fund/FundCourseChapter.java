package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;

/**
 * The status field is returned as the video type, so status codes also act as DailyCourseInfo
 * video types.
 */
public class FundCourseChapter extends DailyCourseInfo {

    //basicCourses 中表达含义：0 根级章节目录 1 一级章节目录。2
    // 最小粒度的视频章节。 字段公用于表达课程类型。
    public boolean auth; // 是否授权。
    public String icon;
    public int status;
    public int lessonAmount; //课时
    public String tips; //即将直播 直播中直播回看
    public String noAuthRoute; //无权限跳转连接
    public String route; //有权限跳转连接

    @Override
    public int getVideoType() {
        return status;
    }
}
