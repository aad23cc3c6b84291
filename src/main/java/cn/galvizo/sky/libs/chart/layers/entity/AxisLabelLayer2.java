/*
 * Lays out and draws one row of horizontal axis labels as a layer of the chart container.
 * layoutRect sets up the shared paint, measures the line height and the first and last label
 * widths, and fixes the layer's rectangle. onDrawContent then derives the usable width and label
 * spacing from that rectangle and the label count. draw places each label by one of three schemes:
 * equal slots, each label's index over rangeSize slots, or the computed spacing with the end
 * labels pulled inward. The calls must run in that order, because draw reads usableWidth and
 * labelSpacing as the earlier calls left them.
 */
package cn.galvizo.sky.libs.chart.layers.entity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Point;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;

public class AxisLabelLayer2 extends ChartLayer {
    /**
     * A label's text plus an optional slot index; -1 means no index, so the label is placed by its
     * position in the list.
     */
    public static class LabelItem {
        public String text = "";
        public int index = -1;

        public LabelItem(String text, int keyValue) {
            this.text = text;
            this.index = keyValue;

        }

        public LabelItem(String text) {
            this.text = text;
        }
    }

    public static class LabelOverlay {

    }

    /**
     * Zero means take the measured line height at the next layout.
     */
    private float height = 0;
    private Paint.Align align = Paint.Align.CENTER;

    private int textSize = 18;

    private float lineHeight = 0;
    private float labelSpacing = 0;


    /**
     * Row width left after padding and the reserved first and last widths; recomputed in
     * onDrawContent.
     */
    private float usableWidth = 0;

    private String firstText = "";
    private String lastText = "";
    /**
     * These only grow: layoutRect and setLabelMinWidth keep the larger value, so shorter end texts
     * never shrink the reserved room.
     */
    private float firstWidth = 0;
    private float lastWidth = 0;

    private List<LabelItem> labels = new ArrayList<LabelItem>();

    /**
     * Number of slots the usable width is split into for indexed labels; zero or less turns
     * indexed placement off.
     */
    private int rangeSize = -1;

    public void setHeight(float newValue) {
        height = newValue;
    }

    public AxisLabelLayer2() {
        super();
    }

    @Override
    public RectF layoutRect(RectF rect) {

        //初始化画笔
        getPaint().setColor(defaultColor);
        getPaint().setTextSize(textSize);
        getPaint().setAntiAlias(true);
        getPaint().setTextAlign(align);

        FontMetrics fm = getPaint().getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full text height; for example, ascent
        // -17.6 and descent 4.6 give ceil(22.2) + 2 = 25.
        this.lineHeight = (float) (Math.ceil(fm.descent - fm.ascent) + 2);

        float fw = getPaint().measureText(firstText);
        if (fw > firstWidth) {
            firstWidth = fw;
        }
        float lw = getPaint().measureText(lastText);
        if (lw > lastWidth) {
            lastWidth = lw;
        }

        left = rect.left;
        top = rect.top;
        right = rect.right;
        // Once height is set, later layouts keep it even if the text size changes; minHeight can
        // still raise it.
        if (height == 0)
            height = lineHeight;
        height = Math.max(height, minHeight);
        bottom = top + height;

        // Spans the full width of the given rect but only this layer's own height below its top.
        return new RectF(left, top, right, bottom);

    }

    @Override
    public void onDrawContent() {
        super.onDrawContent();
        usableWidth = right - left - paddingLeft - paddingRight - firstWidth - lastWidth;
        // One label gets half the width, so it sits mid-row; n labels get n - 1 gaps, so the ends
        // touch both sides, e.g. 300 wide with 4 labels gives 100. An empty list keeps the old
        // spacing.
        if (labels.size() == 1) {
            labelSpacing = usableWidth / 2;
        } else if (labels.size() > 1) {
            labelSpacing = usableWidth / (labels.size() - 1);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);


        //绘制文本标签
        FontMetrics fm = getPaint().getFontMetrics();
        // Baseline that centres the span from fm.top to fm.bottom inside the layer; fm.top is
        // negative, so subtracting it moves down to the baseline.
        float y = this.top + ((this.bottom - this.top - fm.bottom) + fm.top) / 2 - fm.top;

        // Splits usableWidth into one slot per label and puts each x at its slot's middle, e.g.
        // 300 wide with 3 labels puts x at 50, 150 and 250 past the first width.
        if (evenlySpaced) {
            float dis = usableWidth;
            final int size = labels.size();
            if (size >0)
                dis = dis / size;

            for (int i = 0; i < size; i++) {
                LabelItem li = labels.get(i);
                String label = li.text;

                if (label != null) {
                    getPaint().measureText(label);
                    float x = left + paddingLeft + firstWidth + dis * i + dis / 2;
                    canvas.drawText(label, x, y, getPaint());
                }
            }
        } else {
            if (labels.size() == 1) {
                LabelItem li = labels.get(0);

                float tw = getPaint().measureText(li.text);
                float x;
                // Indexed single label: the slot boundary for its index minus half the text width,
                // kept no further left than the padded edge.
                if (rangeSize > 0 && li.index >= 0){
                    float dis = usableWidth / rangeSize;
                    x = left + paddingLeft + dis * li.index - tw / 2;
                    if (x < left + paddingLeft)
                        x = left + paddingLeft;
                }else {
                    // Without an index, the single label sits half the usable width past the
                    // reserved first width.
                    x = left + paddingLeft + labelSpacing + firstWidth;
                }
                canvas.drawText(li.text, x, y, getPaint());

            } else {
                final int size = labels.size();
                for (int i = 0; i < size; i++) {

                    LabelItem li = labels.get(i);
                    String label = li.text;
                    float tw = getPaint().measureText(label);
                    if (label != null) {

                        // x is the slot boundary for the index, clamped so half the text width
                        // stays inside both padded edges; usableWidth 400 and rangeSize 4 put
                        // index 2 at 200 past the padded left.
                        if (rangeSize > 0 && li.index >= 0){
                            float dis = usableWidth / rangeSize;
                            float x = left + paddingLeft + dis * li.index;
                            if (x < left + paddingLeft + tw / 2)
                                x = left + paddingLeft + tw / 2;
                            if (x > right - paddingRight - tw / 2)
                                x = right - paddingRight - tw / 2;

                            canvas.drawText(label, x, y, getPaint());
                        }else {
                            // Unindexed labels sit at their gap points; the first is moved right
                            // and the last left by half their width, so with centred text they
                            // stay inside the row.
                            float x = left + paddingLeft + labelSpacing * i + firstWidth;

                            if (i == 0) {
                                canvas.drawText(label, x + tw / 2, y, getPaint());
                            } else if (i == size - 1) {
                                canvas.drawText(label, x - tw / 2, y, getPaint());
                            } else {
                                canvas.drawText(label, x, y, getPaint());
                            }
                        }
                    }
                }
            }
        }

        if (overlayEnabled && overlay != null) {
            throw null;
        }
    }

    public void addLabel(String label) {
        this.labels.add(new LabelItem(label));
    }

    public void addLabelWithIndex(String label, int keyValue) {
        this.labels.add(new LabelItem(label, keyValue));
    }

    /**
     * Replacing the item drops any index it had; an index outside the list is ignored.
     */
    public void setLabel(int index, String newValue) {
        if (index >= 0 && index <= this.labels.size() - 1) {
            this.labels.set(index, new LabelItem(newValue));
        }
    }

    public void clearLabels() {
        this.labels.clear();
    }

    public void setTextSize(int newValue) {
        this.textSize = newValue;
    }

    public void setRangeSize(int newValue) {
        this.rangeSize = newValue;
    }

    /** The pages' names for the text size, labels, slot count, height and end label. */
    public void setLabelTextSize(int size) {
        setTextSize(size);
    }

    public void addLabel(String label, int keyValue) {
        addLabelWithIndex(label, keyValue);
    }

    public void setLabelAt(int index, String label) {
        setLabel(index, label);
    }

    public void clear() {
        clearLabels();
    }

    public void setMaxCount(int count) {
        setRangeSize(count);
    }

    public void setLabelHeight(int labelHeight) {
        setHeight(labelHeight);
    }

    /** Room kept for the labels at the ends; the layer's margin is its share of the chart height, so this is not it. */
    public void setLabelMargin(int margin) {
        setLabelMinWidth(margin);
    }

    public Point computeLabelPoint(float width, float x) {
        return clampedPoint(width, x);
    }

    /** The last label's text, whose width is kept free at the right end. */
    public void setEndLabel(String text) {
        this.lastText = text;
    }

    /** Keeps at least this width free for the first and the last label. */
    public void setLabelMinWidth(int width) {
        firstWidth = Math.max(firstWidth, width);
        lastWidth = Math.max(lastWidth, width);
    }

    /** The layer is at least this tall. */
    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    private int minHeight = 0;

    private boolean evenlySpaced;

    public void setEvenlySpaced(boolean b) {
        this.evenlySpaced = b;
    }

    /**
     * Centres a box of the given width on x and keeps it between left and right. For example, left
     * 0, right 500, width 100 and x 480 give 430, then 400. The result is relative to the chart
     * rect, with the layer's top as y, or null when there is no chart rect.
     */
    public Point clampedPoint(float width, float x) {

        x = (int) (x - width / 2);
        if (x < left) {
            x = (int) left;
        } else if (x + width > right) {
            x = (int) (right - width);
        }

        RectF rect = getChartRect();
        if (rect != null) {
            return new Point((int) (x - rect.left), (int) (top - rect.top));
        }

        return null;
    }

    LabelOverlay overlay;
    boolean overlayEnabled = false;
    Paint labelPaint = null;
    int anchorIndex = -1;
    float anchorOffset = 0;
}
