package cn.galvizo.acg.util;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * 富文本的链式拼接：每次 append 开始新的一段，其后的 set* 作用于这一段，create 得到结果。
 */
public class SpanUtils {

    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int segmentStart;
    private int segmentEnd;

    public SpanUtils append(CharSequence text) {
        // Every append starts a new segment; later set calls style only this range.
        segmentStart = builder.length();
        builder.append(text == null ? "" : text);
        segmentEnd = builder.length();
        return this;
    }

    /** 追加一段并换行；样式只作用于文字 */
    public SpanUtils appendLine(CharSequence text) {
        append(text);
        // The newline is added after segmentEnd, so styles set on this segment do not cover it.
        builder.append("\n");
        return this;
    }

    public SpanUtils appendImage(int resId) {
        return appendImage(resId, ALIGN_BOTTOM);
    }

    public SpanUtils appendImage(int resId, int align) {
        segmentStart = builder.length();
        // A single space is the placeholder character that the ImageSpan draws over.
        builder.append(" ");
        segmentEnd = builder.length();
        Drawable d = ResUtil.getRDrawable(resId);
        // If the drawable is missing, the space stays in the text without an image.
        if (d != null) {
            // Bounds must be set, or the image is drawn at zero size.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            int a = align == ALIGN_BASELINE ? ImageSpan.ALIGN_BASELINE
                    : align == ALIGN_CENTER ? ImageSpan.ALIGN_CENTER : ImageSpan.ALIGN_BOTTOM;
            setSpan(new ImageSpan(d, a));
        }
        return this;
    }

    public SpanUtils setSpan(Object span) {
        // An empty segment, from null or empty text, takes no span.
        if (segmentEnd > segmentStart) {
            builder.setSpan(span, segmentStart, segmentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return setSpan(new StyleSpan(Typeface.BOLD));
    }

    /** 字号，单位 px */
    public SpanUtils setFontSize(int sizePx) {
        return setSpan(new AbsoluteSizeSpan(sizePx));
    }

    public SpanUtils setFontProportion(float proportion) {
        return setSpan(new RelativeSizeSpan(proportion));
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        return setSpan(span);
    }

    public SpannableStringBuilder create() {
        // Returns the live builder, so appends made after create also change the returned text.
        return builder;
    }
}
