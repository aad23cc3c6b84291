/*
 * Wraps one watch-history record and formats its start time, progress and tag for display through
 * DateUtils and DecimalFormat.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.util.DateUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 大咖课堂直播历史记录model
 */

public class VideoHistoryModel {

    // 记录id
    public int id;
    // 视频id
    public String videoId;
    // 视频标题
    public String title;
    // 视频类别 -1录制中 1直播中(老师) 2短线锦囊路演 3回放
    public int videoType;
    // 开播时间
    public long startTime;
    // 视频图片
    public String coverImg;
    // 老师
    public String teacher;
    // 上次观看时间
    public long lastWatch;
    // 当前观看进度 百分比
    public int progress;

    public String getFormatTime() {
        return DateUtils.formatInfoDate(startTime, "MM-dd HH:mm");
    }

    /**
     * Divides progress by ten and keeps one decimal, rounding half up; for example, 456 becomes
     * 45.6 and 5 becomes 0.5.
     */
    public String getFormatProgress() {
        DecimalFormat format = new DecimalFormat("0.0");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(progress * 1.0f / 10.0f);
    }

    /**
     * Shows only the time when DateUtils.isToday holds for the start, and the month-day pattern
     * otherwise.
     */
    public String getTimeInFavorite() {
        if (DateUtils.isToday(startTime)) {
            return DateUtils.formatInfoDate(startTime, DateUtils.mFormatHM);
        } else {
            return DateUtils.formatInfoDate(startTime, DateUtils.mFormatDayM_D);
        }
    }

    /**
     * Only videoType 1 and -1 get a label; any other type yields an empty string.
     */
    public String getTagNameInFavorite() {
        if (videoType == 1) {
            return "直播中";
        } else if (videoType == -1) {
            return "录制中";
        }
        return "";
    }
}
