package cn.galvizo.acg.util;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Arrays;
import java.util.List;

import cn.galvizo.acg.helper.theme.ThemeColors;

/**
 * 文字度量、关键字高亮与按涨跌取色。
 */
public class FontUtils {

    /**
     * Full line height from ascent to descent, rounded up. Ascent is negative, so ascent -28.2 and
     * descent 7.4 give 36.
     */
    public static int getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    public static int getTextWidth(String text, Paint paint) {
        // Null text measures 0; widths round up, so 20.1 px becomes 21.
        return text == null ? 0 : (int) Math.ceil(paint.measureText(text));
    }

    /** 与参考价比较：高于参考价为 1，低于为 -1，相等为 0（ColorUtils.getZDPColor / getColorByZD 取色） */
    public static int getColorByPrice(float reference, float price) {
        return price > reference ? 1 : (price < reference ? -1 : 0);
    }

    public static int getColorByPrice(int reference, int price) {
        return getColorByPrice((float) reference, (float) price);
    }

    /**
     * Compares the change itself against 0: 0.5 gives 1, -0.5 gives -1 and 0 gives 0.
     */
    public static int getColorByZDF(float zdf) {
        return getColorByPrice(0f, zdf);
    }

    public static int getColorByZD(String zd) {
        return ColorUtils.getColorByZD(ThemeUtil.getTheme(), zd);
    }

    /** 文本中每处关键字(不分大小写)用 color 着色 */
    public static SpannableString highlightKeyword(int color, CharSequence text, String keyword) {
        return highlightKeyword(color, text, keyword == null ? null : Arrays.asList(keyword));
    }

    public static SpannableString highlightKeyword(int color, CharSequence text, String[] keywords) {
        return highlightKeyword(color, text, keywords == null ? null : Arrays.asList(keywords));
    }

    public static SpannableString highlightKeyword(int color, CharSequence text, List<String> keywords) {
        // Null text yields an empty span; null keywords return the text unstyled.
        if (text == null) return new SpannableString("");
        SpannableString span = new SpannableString(text);
        if (keywords == null) return span;
        // Matching runs on a lower-case copy and the span indices are applied to the original
        // text, so case is ignored.
        String lower = text.toString().toLowerCase();
        for (String k : keywords) {
            // Empty keys are skipped, because indexOf of an empty string matches at every position
            // and from would never advance.
            if (TextUtils.isEmpty(k)) continue;
            String key = k.toLowerCase();
            int from = 0, i;
            while ((i = lower.indexOf(key, from)) >= 0) {
                span.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Matches never overlap: "aa" colours "aaaa" twice but "aaa" only once.
                from = i + key.length();
            }
        }
        return span;
    }
}
