/*
 * Turns emoji tokens of the form [emN] in plain text into inline image spans, and holds a static
 * table from each token name em1 to em75 to its image path under wx_emoji/. replaceEmoji builds
 * the path from the clamped number in the same wx_emoji/emN.png form as the table values, so both
 * stay within the range 1 to 75. Spans are laid over the tokens, so the returned text still
 * contains the original characters.
 */
package cn.galvizo.acg.act.kankan;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import cn.galvizo.acg.helper.LinkedBiMap;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiHelper {
    /**
     * Keys are token names without brackets and values are relative image paths; the map is filled
     * once in the static block below and is public, so other classes can read or change it.
     */
    public static LinkedBiMap<String, String> emojiMap = new LinkedBiMap<>();

    static {
        // Entries are added in order from em1 to em75, the same range that replaceEmoji clamps
        // numbers into.
        emojiMap.put("em1", "wx_emoji/em1.png");
        emojiMap.put("em2", "wx_emoji/em2.png");
        emojiMap.put("em3", "wx_emoji/em3.png");
        emojiMap.put("em4", "wx_emoji/em4.png");
        emojiMap.put("em5", "wx_emoji/em5.png");
        emojiMap.put("em6", "wx_emoji/em6.png");
        emojiMap.put("em7", "wx_emoji/em7.png");
        emojiMap.put("em8", "wx_emoji/em8.png");
        emojiMap.put("em9", "wx_emoji/em9.png");
        emojiMap.put("em10", "wx_emoji/em10.png");
        emojiMap.put("em11", "wx_emoji/em11.png");
        emojiMap.put("em12", "wx_emoji/em12.png");
        emojiMap.put("em13", "wx_emoji/em13.png");
        emojiMap.put("em14", "wx_emoji/em14.png");
        emojiMap.put("em15", "wx_emoji/em15.png");
        emojiMap.put("em16", "wx_emoji/em16.png");
        emojiMap.put("em17", "wx_emoji/em17.png");
        emojiMap.put("em18", "wx_emoji/em18.png");
        emojiMap.put("em19", "wx_emoji/em19.png");
        emojiMap.put("em20", "wx_emoji/em20.png");
        emojiMap.put("em21", "wx_emoji/em21.png");
        emojiMap.put("em22", "wx_emoji/em22.png");
        emojiMap.put("em23", "wx_emoji/em23.png");
        emojiMap.put("em24", "wx_emoji/em24.png");
        emojiMap.put("em25", "wx_emoji/em25.png");
        emojiMap.put("em26", "wx_emoji/em26.png");
        emojiMap.put("em27", "wx_emoji/em27.png");
        emojiMap.put("em28", "wx_emoji/em28.png");
        emojiMap.put("em29", "wx_emoji/em29.png");
        emojiMap.put("em30", "wx_emoji/em30.png");
        emojiMap.put("em31", "wx_emoji/em31.png");
        emojiMap.put("em32", "wx_emoji/em32.png");
        emojiMap.put("em33", "wx_emoji/em33.png");
        emojiMap.put("em34", "wx_emoji/em34.png");
        emojiMap.put("em35", "wx_emoji/em35.png");
        emojiMap.put("em36", "wx_emoji/em36.png");
        emojiMap.put("em37", "wx_emoji/em37.png");
        emojiMap.put("em38", "wx_emoji/em38.png");
        emojiMap.put("em39", "wx_emoji/em39.png");
        emojiMap.put("em40", "wx_emoji/em40.png");
        emojiMap.put("em41", "wx_emoji/em41.png");
        emojiMap.put("em42", "wx_emoji/em42.png");
        emojiMap.put("em43", "wx_emoji/em43.png");
        emojiMap.put("em44", "wx_emoji/em44.png");
        emojiMap.put("em45", "wx_emoji/em45.png");
        emojiMap.put("em46", "wx_emoji/em46.png");
        emojiMap.put("em47", "wx_emoji/em47.png");
        emojiMap.put("em48", "wx_emoji/em48.png");
        emojiMap.put("em49", "wx_emoji/em49.png");
        emojiMap.put("em50", "wx_emoji/em50.png");
        emojiMap.put("em51", "wx_emoji/em51.png");
        emojiMap.put("em52", "wx_emoji/em52.png");
        emojiMap.put("em53", "wx_emoji/em53.png");
        emojiMap.put("em54", "wx_emoji/em54.png");
        emojiMap.put("em55", "wx_emoji/em55.png");
        emojiMap.put("em56", "wx_emoji/em56.png");
        emojiMap.put("em57", "wx_emoji/em57.png");
        emojiMap.put("em58", "wx_emoji/em58.png");
        emojiMap.put("em59", "wx_emoji/em59.png");
        emojiMap.put("em60", "wx_emoji/em60.png");
        emojiMap.put("em61", "wx_emoji/em61.png");
        emojiMap.put("em62", "wx_emoji/em62.png");
        emojiMap.put("em63", "wx_emoji/em63.png");
        emojiMap.put("em64", "wx_emoji/em64.png");
        emojiMap.put("em65", "wx_emoji/em65.png");
        emojiMap.put("em66", "wx_emoji/em66.png");
        emojiMap.put("em67", "wx_emoji/em67.png");
        emojiMap.put("em68", "wx_emoji/em68.png");
        emojiMap.put("em69", "wx_emoji/em69.png");
        emojiMap.put("em70", "wx_emoji/em70.png");
        emojiMap.put("em71", "wx_emoji/em71.png");
        emojiMap.put("em72", "wx_emoji/em72.png");
        emojiMap.put("em73", "wx_emoji/em73.png");
        emojiMap.put("em74", "wx_emoji/em74.png");
        emojiMap.put("em75", "wx_emoji/em75.png");
    }

    /**
     * Empty input is returned unchanged; any other input comes back as a SpannableStringBuilder
     * over its text, with one span per matched token.
     */
    public static CharSequence replaceEmoji(String origin) {
        if (Util.isEmpty(origin)) {
            return origin;
        }
        // Matches a bracketed em followed by one to three digits, ignoring case, so [EM7] matches
        // but [em1234] and [em] do not; the pattern is compiled again on every call.
        Pattern r = Pattern.compile("\\[em(\\d{1,3})\\]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = r.matcher(origin);
        SpannableStringBuilder sbb = new SpannableStringBuilder(origin);
        while (matcher.find()) {
            // Clamps the number into 1..75 so every match maps to a file in the table's range:
            // [em0] becomes em1 and [em200] becomes em75.
            int emEnum = Math.max(1, Math.min(DataUtils.convertToInt(matcher.group(1)), 75));
            // The span gets the built path, the application context and a pixel size read from a
            // fixed dimension resource id.
            KankanEmojiSpan span = new KankanEmojiSpan(Util.getApplicationContext(), "wx_emoji/em" + emEnum + ".png", ResUtil.getRDimensionPixelSize(2131166877));
            // The span covers the whole token from its opening to its closing bracket, so the
            // characters stay in the text under it; INCLUSIVE_EXCLUSIVE means text inserted at the
            // token's start joins the span and text inserted at its end does not.
            sbb.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        return sbb;
    }


}
