package cn.galvizo.acg.act.home;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;

/**
 * What the home header's course cards show for a course: its state tag, the tag's colour, and the
 * animated icon while it is live.
 */
public class HomeViewModel {

    /**
     * All three accept a null course: no icon, empty tag text, and colour 0, which is fully
     * transparent.
     */
    public static boolean showGifIcon(DailyCourseInfo course) {
        return course != null && course.getState() == DailyCourseInfo.STATE_LIVE;
    }

    public static String getCourseTagText(DailyCourseInfo course) {
        return course == null ? "" : course.getTagName();
    }

    public static int getCourseTagColor(DailyCourseInfo course) {
        return course == null ? 0 : course.getBtnSolidColor();
    }
}
