/*
 * Derives display text and state flags for a video cover from its type, booking status, video type
 * and start and end timestamps, each compared against DateUtils.getTimestampFixed().
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;

public class VideoCoverViewModel {
    // 视频ID
    public String videoSourceId;
    // 标题
    public String title;
    // 背景图片
    public String bgPic;
    // 老师
    public String teacher;
    // 开播时间
    public long startTime;
    // 结束时间
    public long endTime;
    // 预约状态 0 不可预约 1可预约 2已预约
    public int bookStatus;
    // 课程类型（对外）【 0 长期广告位】【 1 付费课程】【 2 相关资讯】【 3 课程活动页】【 4直播室】【 5昨日回放】
    public int type;
    // 内部标识 1 投教直播课 2 短线锦囊路演 3 过往记录
    public int videoType;
    // 专题页路由地址
    public String targetUrl;
    // 付费课程广告ID
    public int adId;

    /**
     * Checks in order: type 0 gives an empty tag; before the start, bookStatus 1 or 2 picks a
     * booking label and any other status gives an empty string; from start to end inclusive it is
     * live; after that, videoType 1 gives the recording label and every other type gives replay.
     */
    public String getTagName() {
        if (type == 0) {
            return "";
        }
        //尚未开播
        if (startTime > DateUtils.getTimestampFixed()) {
            if (bookStatus == 1) {
                return "预约";
            } else if (bookStatus == 2) {
                return "已预约";
            }
            return "";
        }

        if ((startTime <= DateUtils.getTimestampFixed()) && (DateUtils.getTimestampFixed() <= endTime)) {
            return "直播中";
        }

        if (videoType == 1) {
            return "录制中";
        }

        return "回放";
    }

    public String getTeacherStr() {
        if (type == 0) {
            return "";
        }

        if (Util.isEmpty(teacher)) {
            return "";
        }
        return "(" + teacher + ")";
    }

    /**
     * True only before the start with bookStatus 1 or 2, which are the same cases in which
     * getTagName returns a booking label.
     */
    public boolean isBookCourse() {
        return startTime > DateUtils.getTimestampFixed() && (bookStatus == 1 || bookStatus == 2);
    }

    public boolean isNoneBook() {
        return startTime > DateUtils.getTimestampFixed() && bookStatus == 0;
    }

    public boolean isRecord() {
        return videoType == 1 && DateUtils.getTimestampFixed() > endTime;
    }
}
