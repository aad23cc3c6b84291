/*
 * Builds short display strings for live items: a formatted date joined to a watch count, a heat
 * label, and text with commas turned into spaces, passing null through unchanged.
 */
package cn.galvizo.acg.act.live;

import cn.galvizo.acg.util.InfoUtils;

public class LiveTextUtil {

    public static String formatTimeText(long timeMillis, String watchCount) {
        return InfoUtils.formatDate(timeMillis) + " " + watchCount;
    }

    public static String formatHeat(int heat) {
        return "热度 " + heat;
    }

    public static String normalizeSeparators(String text) {
        if (text == null) {
            return null;
        }
        return text.replace(",", " ");
    }
}
