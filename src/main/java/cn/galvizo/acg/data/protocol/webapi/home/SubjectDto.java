/*
 * One home-page topic entry with an image, link, time, period label, title and summary.
 */
package cn.galvizo.acg.data.protocol.webapi.home;

import cn.galvizo.acg.util.DateUtils;

/**
 * 首页-策略信息
 */
public class SubjectDto {
    /**
     * "detail": [
     * {
     * "subjectId": 1,
     * "topicImg": "",
     * "url": "",
     * "time": 1537152000,
     * "period": "第5期",
     * "title": "xx"
     * }]
     */
    public int subjectId;
    public String topicImg;
    public String url;
    public long time;
    public String period;
    public String title;
    public String summary;// 简述

    /**
     * Joins period to the time, formatted with DateUtils.mFormatDayM_D, using two spaces between
     * them.
     */
    public String getPeriodAndDate() {
        return period + "  " + DateUtils.formatInfoDate(time, DateUtils.mFormatDayM_D);
    }
}
