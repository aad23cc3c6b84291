/*
 * Holds one daily course entry from the web API and derives a display state from its times, its
 * booking status and its video type. getState compares the current DateUtils timestamp with
 * startTime and endTime. Every label, button color and predicate here calls getState afresh, so
 * their results change as time passes even when no field changes. The derived STATE_* codes are
 * separate from the raw bookStatus and videoType codes that the server sends. Time text is
 * formatted from startTime, with the pattern chosen by tagId and by whether the start falls today.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import android.graphics.Color;

import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 每日课程
 */
public class DailyCourseInfo implements MultiItemEntity {

    /**
     * Known tagId values; getTime checks TAGID_SZZB and TAGID_ZB to choose its date format.
     */
    public static final String TAGID_JP = "jpch";
    public static final String TAGID_ZB = "zbxx";
    public static final String TAGID_SZZB = "szzb";
    public static final String TAGID_CL = "cl";

    // 直播
    public static final int STATE_LIVE = 100;
    // 回放
    public static final int STATE_PLAY_BACK = 101;
    // 录制
    public static final int STATE_RECORD = 102;
    // 已预约
    public static final int STATE_BOOKED = 110;
    // 可预约
    public static final int STATE_BOOK_ABLE = 111;
    // 不可预约
    public static final int STATE_BOOK_UNABLE = 112;

    /**
     * These are the raw bookStatus values from the server, distinct from the derived STATE_* codes
     * (100 to 112) that getState returns. getState consults them only when the course has not
     * started yet.
     */
    public static final int STATUS_BOOK_UNABLE = 0;     // 不可预约
    public static final int STATUS_BOOK_ABLE = 1;       // 可预约（未预约）
    public static final int STATUS_BOOKED = 2;          // 已预约（未开始）

    /**
     * Values of videoType. Only TYPE_VIDEO_PLAY_BACK is tested, in getState, to tell a finished
     * course's playback apart from a recording.
     */
    public static final int TYPE_VIDEO_RECORD = -1;     // 录播
    public static final int TYPE_VIDEO_PLAY_BACK = 0;   // 回放
    public static final int TYPE_VIDEO_LIVE = 1;        // 直播

    /**
     * Item type codes. The values 0 and 1 also appear among the TYPE_VIDEO_* values, so a number
     * has meaning only together with the field it came from.
     */
    public static final int TYPE_IMG_TXT = 0;  // 图文直播
    public static final int TYPE_TXT = 1;      // 纯文字消息
    public static final int TYPE_LIVE = 2;     // 直播
    public static final int TYPE_IND = 3;      // 指标直播
    public static final int TYPE_DATE = 4;     // 日期


    /**
     * 图片链接
     */
    public String coverImg;
    /**
     * 标签ID
     */
    public String tagId;
    /**
     * 课程ID
     */
    public String videoSourceId;
    /**
     * 标题
     */
    public String title;
    /**
     * 子标签ID
     */
    public String subTagId;
    /**
     * 子标签名字
     */
    public String subTagName;
    /**
     * 讲师
     */
    public String teacher;
    /**
     * 课程副标题
     */
    public String subTitle;
    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 结束时间
     */
    public long endTime;
    /**
     * 视频类型
     */
    public int videoType;
    /**
     * 预约状态
     */
    public int bookStatus;
    /**
     * 课程类型
     */
    public int itemType;
    /**
     * 浏览数量
     */
    public long viewCount;
    /**
     * 时长
     */
    public long duration;
    /**
     * 是否展示图片
     */
    public boolean isShowImg;
    /**
     * 当前请求的子标签ID
     */
    public String requstSubTagId;

    /**
     * 状态处理
     *
     * @return 状态
     */
    public int getState() {
        // A start strictly in the future means the course has not begun. For example, with
        // startTime 1000 and endTime 2000: now 999 comes here, now 1000 to 2000 inclusive is live,
        // and now 2001 is finished.
        if (startTime > DateUtils.getTimestampFixed()) {
            if (bookStatus == STATUS_BOOK_ABLE) {
                // 未开始
                return STATE_BOOK_ABLE;
            } else if (bookStatus == STATUS_BOOKED) {
                // 预约
                return STATE_BOOKED;
            } else {
                // Any bookStatus other than 1 or 2, including 0 and unexpected values, ends up as
                // STATE_BOOK_UNABLE.
                return STATE_BOOK_UNABLE;
            }
        } else if (startTime <= DateUtils.getTimestampFixed() && DateUtils.getTimestampFixed() <= endTime) {
            // 直播
            return STATE_LIVE;
        } else {
            // 回放
            if (getVideoType() == TYPE_VIDEO_PLAY_BACK) {
                // After the end time the result depends only on videoType: 0 gives playback, and
                // any other value, including TYPE_VIDEO_LIVE, gives STATE_RECORD.
                return STATE_PLAY_BACK;
            } else {
                return STATE_RECORD;
            }
        }
    }

    /**
     * 取得item类型
     *
     * @return 类型
     */
    @Override
    public int getItemType() {
        // Returned to the MultiItemEntity adapter to pick a view layout; it is the raw server
        // field and is not derived from getState.
        return itemType;
    }

    /**
     * 取得视频类型
     *
     * @return 视频类型
     */
    public int getVideoType() {
        return videoType;
    }

    /**
     * 每日投教标题
     *
     * @return 标签+标题
     */
    public String getTitleOfInd() {
        // The name is prefixed only when the requested sub-tag is "0" and a sub-tag name exists.
        // For example, subTagName A and title B give 【A】B.
        if ("0".equals(requstSubTagId) && Util.isNotEmpty(subTagName)) {
            // 全部
            return "【" + subTagName + "】" + title;
        }
        return title;
    }

    /**
     * 是否是预约课
     *
     * @return 是否
     */
    public boolean isBookCourse() {
        // True for a course that has not started and is bookable or already booked;
        // STATE_BOOK_UNABLE is excluded.
        int state = getState();
        return (state == DailyCourseInfo.STATE_BOOK_ABLE || state == DailyCourseInfo.STATE_BOOKED);
    }

    /**
     * 获取时间
     *
     * @return 时间
     */
    public String getTime() {
        // TAGID_SZZB always uses mFormatHM, whatever the day; other tags use it only when the
        // start is today.
        if (TAGID_SZZB.equals(tagId)) {
            return DateUtils.formatInfoDate(startTime, DateUtils.mFormatHM);
        }
        if (DateUtils.isToday(startTime)) {
            // 当天
            return DateUtils.formatInfoDate(startTime, DateUtils.mFormatHM);
        } else {
            // On any other day, TAGID_ZB uses mFormatM_D_H_M and every other tag gets
            // mFormatDayM_D.
            if (TAGID_ZB.equals(tagId)) {
                return DateUtils.formatInfoDate(startTime, DateUtils.mFormatM_D_H_M);
            } else {
                return DateUtils.formatInfoDate(startTime, DateUtils.mFormatDayM_D);
            }
        }
    }

    /**
     * 获取时间
     *
     * @return 具体到天，而不是考虑到 星期
     */
    public String getDateOfHome() {
        // Uses the same today/other-day split as getTime, but without any tagId rule.
        if (DateUtils.isToday(startTime)) {
            // 当天
            return DateUtils.formatInfoDate(startTime, DateUtils.mFormatHM);
        } else {
            return DateUtils.formatInfoDate(startTime, DateUtils.mFormatDayM_D);
        }
    }

    /**
     * tag名字
     *
     * @return
     */
    public String getTagName() {
        // Label for the home list. STATE_BOOK_UNABLE has no case here, so it gets an empty label.
        int state = getState();

        switch (state) {
            case DailyCourseInfo.STATE_LIVE:
                return "直播中";
            case DailyCourseInfo.STATE_PLAY_BACK:
                return "回放";
            case DailyCourseInfo.STATE_BOOKED:
                return "已预约";
            case DailyCourseInfo.STATE_BOOK_ABLE:
                return "预约";
            case DailyCourseInfo.STATE_RECORD:
                return "录制中";
            default:

                return "";

        }
    }

    /**
     * tag名字
     *
     * @return
     */
    public String getTagNameOfCategory() {
        // Label for the category list: all three not-started states collapse to 未开播, and playback
        // shows no label.
        int state = getState();

        switch (state) {
            case DailyCourseInfo.STATE_LIVE:
                return "直播中";
            case DailyCourseInfo.STATE_BOOKED:
            case DailyCourseInfo.STATE_BOOK_ABLE:
            case DailyCourseInfo.STATE_BOOK_UNABLE:
                return "未开播";
            case DailyCourseInfo.STATE_RECORD:
                return "录制中";
            case DailyCourseInfo.STATE_PLAY_BACK:
            default:

                return "";

        }
    }

    /**
     * 五星波段tag名字
     *
     * @return
     */
    public String getTagNameOfFiveStarBand() {
        // Label for the five-star band: like the category variant, except that playback is
        // labelled 回放 and live reads 直播.
        int state = getState();

        switch (state) {
            case DailyCourseInfo.STATE_LIVE:
                return "直播";
            case DailyCourseInfo.STATE_PLAY_BACK:
                return "回放";
            case DailyCourseInfo.STATE_RECORD:
                return "录制中";
            case DailyCourseInfo.STATE_BOOKED:
            case DailyCourseInfo.STATE_BOOK_ABLE:
            case DailyCourseInfo.STATE_BOOK_UNABLE:
                return "未开播";
            default:

                return "";

        }
    }

    /**
     * 背景色处理
     *
     * @return
     */
    public int getBtnSolidColor() {
        // Fill color for the home button. Each state maps to a theme color, and playback,
        // bookable, unbookable and unknown states all share backgroundFillColor.
        int state = getState();

        switch (state) {
            case DailyCourseInfo.STATE_LIVE:
                return ThemeUtil.getTheme().A;
            case DailyCourseInfo.STATE_PLAY_BACK:
                return ThemeUtil.getTheme().backgroundFillColor;

            case DailyCourseInfo.STATE_RECORD:

                return ThemeUtil.getTheme().i;

            case DailyCourseInfo.STATE_BOOKED:
                return ThemeUtil.getTheme().E;
            case DailyCourseInfo.STATE_BOOK_ABLE:
                return ThemeUtil.getTheme().backgroundFillColor;

            case DailyCourseInfo.STATE_BOOK_UNABLE:
                return ThemeUtil.getTheme().backgroundFillColor;
            default:
                return ThemeUtil.getTheme().backgroundFillColor;

        }
    }

    /**
     * 背景色处理
     *
     * @return
     */
    public int getBtnSolidColorOfFiveStarBand() {

        // Five-star band buttons have no fill, whatever the state.
        return Color.TRANSPARENT;
    }

    /**
     * 背景色处理
     *
     * @return
     */
    public int getBtnSolidColorOfCategory() {
        // Category fill: live keeps its own color, record and every not-started state share one
        // theme color, and playback and unknown states use backgroundFillColor.
        int state = getState();

        switch (state) {
            case DailyCourseInfo.STATE_LIVE:
                return ThemeUtil.getTheme().A;
            case DailyCourseInfo.STATE_PLAY_BACK:
                return ThemeUtil.getTheme().backgroundFillColor;

            case DailyCourseInfo.STATE_RECORD:

                return ThemeUtil.getTheme().m;

            case DailyCourseInfo.STATE_BOOKED:
                return ThemeUtil.getTheme().m;
            case DailyCourseInfo.STATE_BOOK_ABLE:
                return ThemeUtil.getTheme().m;

            case DailyCourseInfo.STATE_BOOK_UNABLE:
                return ThemeUtil.getTheme().m;
            default:
                return ThemeUtil.getTheme().backgroundFillColor;

        }
    }

    /**
     * 描边颜色
     *
     * @return
     */
    public int getBtnStrokeColor() {
        // Home stroke: live and playback share one color, booked and bookable share another, and
        // unbookable and unknown states fall back to backgroundFillColor.
        int state = getState();

        switch (state) {
            case DailyCourseInfo.STATE_LIVE:
                return ThemeUtil.getTheme().z;
            case DailyCourseInfo.STATE_PLAY_BACK:
                return ThemeUtil.getTheme().z;

            case DailyCourseInfo.STATE_RECORD:

                return ThemeUtil.getTheme().I;

            case DailyCourseInfo.STATE_BOOKED:
                return ThemeUtil.getTheme().D;
            case DailyCourseInfo.STATE_BOOK_ABLE:
                return ThemeUtil.getTheme().D;

            case DailyCourseInfo.STATE_BOOK_UNABLE:
                return ThemeUtil.getTheme().backgroundFillColor;
            default:
                return ThemeUtil.getTheme().backgroundFillColor;

        }
    }

    /**
     * 五星波段--描边颜色
     *
     * @return
     */
    public int getBtnStrokeColorOfFiveStarBand() {
        // Five-star band stroke: only live differs; every other state, including unknown ones,
        // uses the same theme color.
        int state = getState();

        switch (state) {
            case DailyCourseInfo.STATE_LIVE:
                return ThemeUtil.getTheme().z;
            case DailyCourseInfo.STATE_PLAY_BACK:
                return ThemeUtil.getTheme().v;

            case DailyCourseInfo.STATE_RECORD:

                return ThemeUtil.getTheme().v;

            case DailyCourseInfo.STATE_BOOKED:
                return ThemeUtil.getTheme().v;
            case DailyCourseInfo.STATE_BOOK_ABLE:
                return ThemeUtil.getTheme().v;

            case DailyCourseInfo.STATE_BOOK_UNABLE:
                return ThemeUtil.getTheme().v;
            default:
                return ThemeUtil.getTheme().v;

        }
    }

    /**
     * 描边颜色 针对课程分类列表
     *
     * @return
     */
    public int getBtnStrokeColorOfCategory() {
        // Category stroke: record and all not-started states share one color, whereas the home
        // variant gives unbookable backgroundFillColor.
        int state = getState();

        switch (state) {
            case DailyCourseInfo.STATE_LIVE:
                return ThemeUtil.getTheme().z;
            case DailyCourseInfo.STATE_PLAY_BACK:
                return ThemeUtil.getTheme().z;

            case DailyCourseInfo.STATE_RECORD:

                return ThemeUtil.getTheme().I;

            case DailyCourseInfo.STATE_BOOKED:
                return ThemeUtil.getTheme().I;
            case DailyCourseInfo.STATE_BOOK_ABLE:
                return ThemeUtil.getTheme().I;

            case DailyCourseInfo.STATE_BOOK_UNABLE:
                return ThemeUtil.getTheme().I;
            default:
                return ThemeUtil.getTheme().backgroundFillColor;

        }
    }

    /**
     * 设置字体颜色
     *
     * @return
     */
    public int getBtnTextColor() {
        // Home text color: the three not-started states share one color, record and unknown states
        // share another, and live and playback use a third.
        int state = getState();
        switch (state) {
            case DailyCourseInfo.STATE_LIVE:
                return ThemeUtil.getTheme().z;
            case DailyCourseInfo.STATE_PLAY_BACK:
                return ThemeUtil.getTheme().z;

            case DailyCourseInfo.STATE_RECORD:

                return ThemeUtil.getTheme().v;

            case DailyCourseInfo.STATE_BOOKED:
            case DailyCourseInfo.STATE_BOOK_ABLE:
            case DailyCourseInfo.STATE_BOOK_UNABLE:
                return ThemeUtil.getTheme().D;

            default:
                return ThemeUtil.getTheme().v;

        }
    }

    /**
     * 设置字体颜色
     *
     * @return
     */
    public int getBtnTextColorOfFiveStarBand() {
        // Five-star band text: only live differs from the common color.
        int state = getState();
        switch (state) {
            case DailyCourseInfo.STATE_LIVE:
                return ThemeUtil.getTheme().z;
            case DailyCourseInfo.STATE_PLAY_BACK:
                return ThemeUtil.getTheme().v;

            case DailyCourseInfo.STATE_RECORD:

                return ThemeUtil.getTheme().v;

            case DailyCourseInfo.STATE_BOOKED:
            case DailyCourseInfo.STATE_BOOK_ABLE:
            case DailyCourseInfo.STATE_BOOK_UNABLE:
                return ThemeUtil.getTheme().v;

            default:
                return ThemeUtil.getTheme().v;

        }
    }

    /**
     * 设置字体颜色 针对课程分类列表
     *
     * @return
     */
    public int getBtnTextColorOfCategory() {
        // Category text: live and playback share one color, and all other states share the other.
        int state = getState();
        switch (state) {
            case DailyCourseInfo.STATE_LIVE:
                return ThemeUtil.getTheme().z;
            case DailyCourseInfo.STATE_PLAY_BACK:
                return ThemeUtil.getTheme().z;

            case DailyCourseInfo.STATE_RECORD:

                return ThemeUtil.getTheme().v;

            case DailyCourseInfo.STATE_BOOKED:
            case DailyCourseInfo.STATE_BOOK_ABLE:
            case DailyCourseInfo.STATE_BOOK_UNABLE:
                return ThemeUtil.getTheme().v;

            default:
                return ThemeUtil.getTheme().v;

        }
    }

    /**
     * 是否未开课
     *
     * @return
     */
    public boolean isFuture() {
        // True for every state from the not-started branch of getState, whatever bookStatus holds.
        int state = getState();

        if (state == DailyCourseInfo.STATE_BOOK_ABLE || state == DailyCourseInfo.STATE_BOOK_UNABLE
                || state == DailyCourseInfo.STATE_BOOKED) {
            return true;
        }
        return false;
    }

    /**
     * 是否正在直播
     *
     * @return
     */
    public boolean isLiveCourse() {
        return (getState() == DailyCourseInfo.STATE_LIVE);
    }

    /**
     * 是否为录播或者直播状态
     *
     * @return
     */
    public boolean isLiveOrRecordOfCategory() {
        // True while the course is live, or after it ends when videoType is not 0.
        return (getState() == DailyCourseInfo.STATE_LIVE || getState() == DailyCourseInfo.STATE_RECORD);
    }

    /**
     * 不可预约状态
     *
     * @return
     */
    public boolean isBookDisableCourse() {
        // True only for a future course whose bookStatus is neither 1 nor 2.
        return (getState() == DailyCourseInfo.STATE_BOOK_UNABLE);
    }

    /**
     * 直播结束状态
     *
     * @return
     */
    public boolean isRecord() {
        // True once the course has ended and videoType is not 0.
        return (getState() == DailyCourseInfo.STATE_RECORD);
    }

    /**
     * 是否不可预约
     *
     * @return
     */
    public boolean isNoneBook() {
        return (getState() == STATUS_BOOK_UNABLE);
    }

    /**
     * Returns the teacher name in parentheses, for appending after a title; returns an empty
     * string when no teacher is set.
     */
    public String getTeacherStr() {
        if (Util.isEmpty(teacher)) {
            return "";
        } else {
            return "(" + teacher + ")";
        }
    }

    /**
     * 获取课程标题加老师名字
     *
     * @return
     */
    public String getTitleAndTeacherStr() {
        // Follows the same rule as getTeacherStr, but puts a space before the parentheses. For
        // example, title X and teacher Y give X (Y).
        if (Util.isEmpty(teacher)) {
            return title;
        } else {
            return title + " (" + teacher + ")";
        }
    }

}
