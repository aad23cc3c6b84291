/*
 * Renders a row of colored text items as one wrapping StaticLayout inside the bounds. Each item is
 * a label, its suffix and a trailing space, with a per-item color, an optional background, title
 * color and icon, and theme colors for up and down arrows. Every setter that changes item data,
 * and applyBounds, rebuilds the layout at once. The build is skipped while colors or labels are
 * empty or the bounds have no width. Drawing clips to lineCount lines, and the first item's
 * measured end feeds getTextEndX and getWidth.
 */
package app.chart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.SpanUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;

import java.util.Collections;

public class SpanTextView extends ChartComponent {
    private String[] labels;
    private String[] suffixes;
    private int[] colors;
    private int[] backgroundColors;
    private int[] icons;
    private int[] iconColors;
    /** Colors of the label part alone, over the item colors; see setTitleColors. */
    private int[] titleColors;
    /**
     * Null until a build succeeds and again after clear; drawContent draws nothing while it is
     * null.
     */
    private StaticLayout layout;
    private float textSize;
    private TextPaint paint5 ;
    private int flags = 1048832;
    /**
     * Maximum visible lines, and the default never clips. It is read only at draw time, so
     * changing it needs no rebuild.
     */
    private int lineCount = Integer.MAX_VALUE;

    /**
     * Right end of the first item's text, set only while item 0 is appended.
     */
    private float textEndX;

    public SpanTextView(Context context) {
        super(context);
        this.paint5 = new TextPaint();
        paint5.setAntiAlias(true);
        paint5.setStyle(Paint.Style.FILL);
        textSize = DisplayUtils.dpToPx(context, 10);
        paint5.setColor(ThemeUtil.getTheme().labelTextColor);
        paint5.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
    }

    private void appendSpan(SpanUtils spans, int i, String tex) {
        if (TextUtils.isEmpty(tex)) return;
        // Indexes past the end reuse the last color: colors {red, blue} with 3 items color item 2
        // blue.
        int color = colors[Math.min(i, colors.length - 1)];

        SpannableString spanString = new SpannableString(tex);
        // Only the first up arrow and the first down arrow in the text get the theme's rise and
        // fall colors.
        int index = tex.indexOf("↑");
        if (index >= 0) {
            spanString.setSpan(new ForegroundColorSpan(ThemeUtil.getTheme().riseColor), index, index + 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        index = tex.indexOf("↓");
        if (index >= 0) {
            spanString.setSpan(new ForegroundColorSpan(ThemeUtil.getTheme().fallColor), index, index + 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        //逐个设置背景颜色
        boolean isbackgroudColor = !CollectionUtils.isEmpty(backgroundColors) && CollectionUtils.isInRange(Collections.singletonList(backgroundColors), i);
        // A background color takes the place of the item's foreground color span, so that text
        // keeps the paint's label color apart from its arrow and title spans.
        if (isbackgroudColor) {
            spanString.setSpan(new BackgroundColorSpan(backgroundColors[i]), 0, tex.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spanString.setSpan(new ForegroundColorSpan(color), 0, tex.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Covers just the label's characters, clamped to the text length, and needs a non-null
        // label at i.
        if (titleColors != null && i < titleColors.length && labels[i] != null) {
            spanString.setSpan(new ForegroundColorSpan(titleColors[i]), 0, Math.min(labels[i].length(), tex.length()), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }


        spans.append(spanString);
        boolean hasImg = !CollectionUtils.isEmpty(icons) && CollectionUtils.isInRange(Collections.singletonList(icons), i);
        if (hasImg) {
            android.graphics.drawable.Drawable icon = iconColors != null && i < iconColors.length
                    ? cn.galvizo.acg.util.ResUtil.getRDrawable(icons[i]) : null;
            if (icon != null) {
                // A tinted icon is the same center-aligned image span, drawn in its icon color.
                icon = icon.mutate();
                icon.setTint(iconColors[i]);
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                spans.append(" ").setSpan(new android.text.style.ImageSpan(icon, android.text.style.ImageSpan.ALIGN_CENTER));
            } else {
                // Untinted path, taken when iconColors lacks index i or the resource lookup
                // returns null.
                spans.appendImage(icons[i], 2);
            }
        }
        if (i == 0) {
            // Measures the whole item text, trailing space included, at the paint's text size, and
            // an icon adds 20: left 10, text width 50 and an icon give 80.
            textEndX = bounds.left + paint5.measureText(spanString.toString());
            if (hasImg) textEndX += 20;
        }

    }

    private void buildLayout() {
        paint5.setTextSize(textSize);
        // Returning here leaves any earlier layout in place.
        if (CollectionUtils.isEmpty(colors) || CollectionUtils.isEmpty(labels)) return;
        if (bounds.width() <= 0) return;
        SpanUtils spans = new SpanUtils();
        for (int i = 0; i < labels.length; i++) {
            // Missing suffixes count as empty, a shorter array reuses its last entry, and a null
            // suffix drops that item entirely.
            String suffix = CollectionUtils.isEmpty(suffixes) ? "" : suffixes[Math.min(i, suffixes.length - 1)];
            if (suffix == null) continue;

            String word = String.format("%s%s ", labels[i], suffix);
            appendSpan(spans, i, word);
        }

        layout = new StaticLayout(spans.create(),
                paint5,
                (int) bounds.width(),
                Layout.Alignment.ALIGN_NORMAL,
                1.3f,
                0.0f,
                true);

    }


    public float getTextEndX() {
        return textEndX;
    }

    /** Width of the first item's text, from the left of the bounds. */
    public float getWidth() {
        return textEndX - bounds.left;
    }

    /** The K-line view's names: titles are the labels, values their suffixes, value colors the item colors. */
    public void setTitles(String[] titles) {
        setLabels(titles);
    }

    public void setValues(String[] values) {
        setSuffixes(values);
    }

    public void setValueColors(int[] colors) {
        setColors(colors);
    }

    /** The second K-line view's names: text colors, icon resources, icon tints and the text's right edge. */
    public void setTextColors(int[] colors) {
        setColors(colors);
    }

    public void setIconRes(int[] icons) {
        setIcons(icons);
    }

    public void setIconColors(int[] iconColors) {
        this.iconColors = iconColors;
        buildLayout();
    }

    public float getTextRight() {
        return getTextEndX();
    }

    public void setTitleColors(int[] titleColors) {
        this.titleColors = titleColors;
        buildLayout();
    }

    public void clear() {
        // Colors, icons and the other arrays are kept, so labels must be set again before anything
        // draws.
        layout = null;
        labels = null;
        suffixes = null;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public void setBackgroundColors(int[] backgroundColors) {
        this.backgroundColors = backgroundColors;
        buildLayout();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        buildLayout();
    }

    public void setIcons(int[] icons) {
        this.icons = icons;
        buildLayout();
    }

    public void setTextSize(float textSize) {
        // Does not rebuild; the new size shows only after a later setter or applyBounds rebuilds
        // the layout.
        this.textSize = textSize;
        paint5.setTextSize(textSize);
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
        buildLayout();
    }


    public void setSuffixes(String[] suffixes) {
        this.suffixes = suffixes;
        buildLayout();

    }


    @Override
    protected void drawContent(Canvas canvas) {
        if (layout == null) return;

        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // Lines past lineCount are clipped away.
        if (layout.getLineCount() > lineCount) {
            canvas.clipRect(0, 0, layout.getWidth(), layout.getLineBottom(lineCount - 1));
        }
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void applyBounds(RectF bounds) {
        super.applyBounds(bounds);
        // Rebuilds because the wrap width and the width check both depend on the new bounds.
        buildLayout();
    }
}
