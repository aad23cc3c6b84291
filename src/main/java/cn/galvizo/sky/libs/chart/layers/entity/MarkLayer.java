/*
 * Draws a series of marks over the layer's bounds as plain circles or styler-coloured rings. Each
 * mark is placed horizontally by its own stored index and vertically by its value within the
 * minValue..maxValue range. onIndexChanged sets the slot count, and onScrolled sets the range and
 * calls onDrawContent, which derives spacing and scale. draw then uses those to place every mark,
 * so both must be set before a meaningful frame. While drawing with a listener set, each mark's
 * bounding square is filed under the column its centre falls in; touch-down and long-press look up
 * that column and report the mark's list position.
 */
package cn.galvizo.sky.libs.chart.layers.entity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.MotionEvent;

import cn.galvizo.sky.libs.chart.layers.CenteredTextRenderer;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 标记点图层
 */
public class MarkLayer extends ChartLayer {


    /**
     * Colours for one ring, filled in by the styler just before drawing: fillColor paints the
     * inner disc and strokeColor the ring band.
     */
    public static class MarkStyle {
        public int strokeColor;
        public int fillColor;
    }

    /**
     * index is the horizontal slot handed to xForIndex, not the list position; radius and
     * ringWidth of zero or less fall back to the layer defaults.
     */
    public static class MarkPoint {
        public float value;

        public int index = -1;

        /**
         * A NaN radius makes draw skip the mark completely, with no circle and no hit region.
         */
        public float radius = -1;
        /**
         * Above zero the mark is drawn as a ring, which needs a styler; otherwise it is drawn as a
         * plain circle.
         */
        public float ringWidth = -1;

        public MarkPoint(int index, float value) {
            this.index = index;
            this.value = value;
        }

        public MarkPoint(int index, float value, float radius, float ringWidth) {
            this(index, value);

            this.radius = radius;
            this.ringWidth = ringWidth;
        }
    }

    /**
     * Called once per ring with a fresh style and the mark's list position; the colours it sets
     * are the only ones the ring uses.
     */
    public interface MarkStyler {
        void applyStyle(MarkStyle style, int index);
    }

    public static class MarkLabel {
    }

    public interface MarkLabelProvider {
        MarkLabel[] getLabels(int index);
    }

    /**
     * Both callbacks receive the mark's position in the marks list, as passed to drawMark, not its
     * slot index.
     */
    public interface MarkListener {
        /**
         * 单击
         *
         * @param index 索引
         */
        void onClick(int index);

        /**
         * 长按
         *
         * @param index 索引
         */
        void onLongClick(int index);
    }

    /**
     * Hit area recorded for one drawn mark: the circle's bounding square and the mark's list
     * position.
     */
    private static class MarkRegion {
        public RectF bounds;

        public int index;

        public MarkRegion(int index, RectF bounds) {
            this.bounds = bounds;
            this.index = index;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface DIVIDE_TYPE {
    }

    /**
     * 命中区
     */
    private SparseArray<List<MarkRegion>> regions = new SparseArray<>();

    /**
     * 绘制模式[默认方式：按点]
     */
    private int mode = 1;

    /**
     * Mode 1 spaces slots by point and mode 2 by block; any other value puts every mark at x = 0
     * and maps every touch to column 0.
     */
    public int getMode() {
        return mode;
    }

    /**
     * Insertion order here is the list position that listeners and the styler receive.
     */
    private List<MarkPoint> marks = new ArrayList<>();

    /**
     * Number of slots across the width, stored by onIndexChanged and used only when onDrawContent
     * recomputes spacing.
     */
    private int visibleCount = 0;
    private float defaultRadius = 3.0f;
    /**
     * Negative, so marks without their own ringWidth are drawn as plain circles.
     */
    private float defaultRingWidth = -1.0f;

    /**
     * Horizontal distance between adjacent slots; zero until onDrawContent runs.
     */
    private float spacing = 0.0f;

    private float minValue = 0.0f;

    private float maxValue = 0.0f;

    /**
     * Pixels per value unit; it turns a value into a height in yForValue.
     */
    private float scale = 0.0f;

    private int touchedIndex = -1;

    private int selectedIndex2 = -1;

    /**
     * 当前的点左侧占用的空间宽度
     */
    private float offset = 0.0f;

    protected MarkStyler styler = null;

    protected MarkListener listener = null;
    private MarkLabelProvider labelProvider;

    /**
     * Example: left 0, paddingLeft 10, spacing 20, offset 0 and index 3 give 70 in mode 1 and 10 +
     * 60 + 10 = 80 in mode 2.
     */
    private float xForIndex(int index) {
        if (getMode() == 1) {
            //按点平分时，计算纬度：下标*间距+多出的空间/2
            return left + paddingLeft + spacing * index + offset / 2.0f;
        } else if (getMode() == 2) {
            //按块平分时，计算纬度：左侧空间+下标*间距+间距/2
            return left + paddingLeft + index * spacing + spacing / 2.0f;
        }
        return 0;
    }

    /**
     * minValue maps to bottom - paddingBottom and larger values rise; with bottom 200,
     * paddingBottom 10, scale 2, min 0 and value 30 the result is 130.
     */
    private float yForValue(float value) {
        return bottom - scale * (value - minValue) - paddingBottom;
    }

    /**
     * Inverse of xForIndex, truncated toward zero, so x just left of a slot centre falls to the
     * previous column. In mode 2 with paddingLeft 10 and spacing 20, x = 85 gives (85 - 10 - 10) /
     * 20 = 3.25, so column 3; x = 15 gives -0.25, so column 0.
     */
    private int indexAt(float x) {
        if (getMode() == 1) {
            return (int) ((x - left - paddingLeft - offset / 2.0f) / spacing);
        } else if (getMode() == 2) {
            float v = x - left - paddingLeft - spacing / 2.0f;
            return (int) (v / spacing);
        } else {
            return 0;
        }
    }

    protected void drawMark(int index, MarkPoint mark, float x, float y, Canvas canvas) {

        // The per-mark size overrides the default only when it is positive.
        float r = mark.radius > 0.0f ? mark.radius : defaultRadius;
        float w = mark.ringWidth > 0.0f ? mark.ringWidth : defaultRingWidth;

        // A ring mark with no styler is not painted but still gets a hit region below.
        if (w > 0.0f) {
            if (styler != null) {
                MarkStyle style = new MarkStyle();
                drawRing(index, r, w, x, y, canvas, style);
            }
        } else {
            // The callback receives the shared paint and the list position before the circle is
            // drawn, so it can change the paint for this mark.
            if (null != drawCallback) {
                drawCallback.onDraw(getPaint(), index);
            }

            // The paint style is not set here, so it stays fill after draw's reset but stays
            // stroke after a ring mark has been drawn.
            getPaint().setStrokeWidth(2.0f);
            canvas.drawCircle(x, y, r, getPaint());
        }

        // Regions are only kept when a listener exists, so without one every touch lookup finds
        // nothing.
        if (listener != null) {
            RectF rect = new RectF(x - r, y - r, x + r, y + r);
            // The key comes from indexAt on the drawn centre x, the same function the touch
            // handlers use, so lookups land in the same column; several marks in one column share
            // a list.
            List<MarkRegion> regionList = regions.get(indexAt(x));
            if (regionList == null) {
                regionList = new ArrayList<>();
                regions.put(indexAt(x), regionList);
            }

            regionList.add(new MarkRegion(index, rect));
            regions.put(indexAt(x), regionList);
        }

        if (labelProvider != null) {
            MarkLabel[] labels = labelProvider.getLabels(index);
            if (labels != null && labels.length > 0) {

                //标签文本
                String[] texts = new String[labels.length];
                //各标签的水平偏移值
                int[] xOffsets = new int[labels.length];
                //各标签的垂直偏移值
                int[] yOffsets = new int[labels.length];

                // 标签不携带可用数据，无法生成文本
                if (labels.length > 0) {
                    throw new NullPointerException();
                }

                PointF position = new PointF(x, y);

                CenteredTextRenderer.drawTextCenter(texts, xOffsets, yOffsets, getPaint(), canvas, position, Paint.Align.CENTER);
            }
        }

    }

    /**
     * Counts every added mark, including those draw skips for a NaN radius or value.
     */
    public int getCount() {
        return marks.size();
    }

    public void setStyler(MarkStyler styler) {
        this.styler = styler;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    ////////////////////////////

    @Override
    public boolean onTouchDown(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();

        if (!(x >= left && x <= right && y >= top && y <= bottom)) {
            //非当前布局区
            return false;
        }

        int index = -1;

        if (getCount() > 0) {

            int pos;
            // Negative columns clamp to 0, so touches left of the first slot still search column
            // 0.
            pos = indexAt(e.getX());
            if (pos < 0) {
                pos = 0;
            }
            List<MarkRegion> regionList = regions.get(pos);
            if (regionList != null && regionList.size() > 0) {
                for (MarkRegion iter : regionList) {
                    RectF hitRect = new RectF(iter.bounds);
                    // A touch counts as a hit up to 100 px beyond any side of the mark's square;
                    // the first matching region in draw order wins.
                    if (x >= hitRect.left - 100 && x <= hitRect.right + 100 && y >= hitRect.top - 100 && y <= hitRect.bottom + 100) {

                        index = iter.index;

                        // With no listener the loop keeps going, and index ends as the last region
                        // matched.
                        if (index >= 0 && index < getCount()) {
                            if (listener != null) {
                                listener.onClick(index);
                                return true;
                            }
                        }
                    }
                }
            }
        }

        // The drag listener gets the last matched list position, or -1 when nothing matched.
        if (null != dragListener) {
            if (dragListener.onDragEnd(index, e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchMove(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();

        if (!(x >= left && x <= right && y >= top && y <= bottom)) {
            //非当前布局区
            return false;
        }

        // Every in-bounds move is consumed, but a redraw happens only when the touch listener
        // reports a change.
        if (touchListener != null && touchListener.onDown(e)) {
            invalidateView();
        }
        return true;
    }

    @Override
    public boolean onLongPress(MotionEvent e) {
        // Uses the same column lookup and 100 px margin as onTouchDown, but reports through
        // onLongClick.
        float x = e.getX();
        float y = e.getY();

        if (!(x >= left && x <= right && y >= top && y <= bottom)) {
            //非当前布局区
            return false;
        }

        int index = -1;

        if (getCount() > 0) {

            int pos = indexAt(e.getX());
            if (pos < 0) {
                pos = 0;
            }
            List<MarkRegion> regionList = regions.get(pos);
            if (regionList != null && regionList.size() > 0) {
                for (MarkRegion iter : regionList) {
                    RectF hitRect = new RectF(iter.bounds);
                    if (x >= hitRect.left - 100 && x <= hitRect.right + 100 && y >= hitRect.top - 100 && y <= hitRect.bottom + 100) {
                        index = iter.index;
                        if (0 <= index && index < getCount()) {
                            if (listener != null) {
                                listener.onLongClick(index);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        if (null != dragListener) {
            if (dragListener.onDragEnd(index, e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onGestureEnd(MotionEvent e) {
        if (touchListener == null || getCount() < 1) {
            return;
        }

        // The touched slot is cleared before the listener hears of the gesture end.
        touchedIndex = -1;
        if (touchListener.onMove(e)) {
            invalidateView();
        }
    }

    ////////////////////////////

    @Override
    public RectF layoutRect(RectF bounds) {

        // Bounds are taken as-is, with no padding applied; the returned rectangle is a new copy.
        getPaint().setColor(defaultColor);
        getPaint().setAntiAlias(true);

        left = bounds.left;
        right = bounds.right;
        top = bounds.top;
        bottom = bounds.bottom;

        return new RectF(left, top, right, bottom);
    }

    @Override
    public float[] getExtraPoints() {

        // The flag stays set until the first non-NaN value seeds both ends. For example, values
        // NaN, 5, 2 and 8 give {2, 8}. An empty or all-NaN list returns null and leaves the
        // previous range untouched.
        boolean nan = true;

        for (int i = 0, size = marks.size(); i < size; ++i) {
            float v = marks.get(i).value;
            if (!Float.valueOf(v).isNaN()) {
                if (nan) {
                    minValue = v;
                    maxValue = v;
                    nan = false;
                } else {
                    if (minValue > v) {
                        minValue = v;
                    }
                    if (maxValue < v) {
                        maxValue = v;
                    }
                }
            }
        }

        if (nan) {
            return null;
        } else {
            return new float[]{minValue, maxValue};
        }
    }

    @Override
    public void onDrawContent() {
        super.onDrawContent();

        // Example: width 300, padding 10 on each side, offset 0 and visibleCount 5 give a spacing
        // of 280 / 4 = 70 in mode 1 and 280 / 5 = 56 in mode 2; a count of 0 or 1 uses the whole
        // width.
        float allWidth = right - left - paddingLeft - paddingRight - offset;

        if (visibleCount > 1) {
            if (getMode() == 1) {
                //按点，间距=大小-左右边距-偏移/(数量-1)
                spacing = allWidth / (visibleCount - 1);
            } else if (getMode() == 2) {
                //按块，间距=大小-左右边距-偏移/(数量)
                spacing = allWidth / (visibleCount);
            }
        } else {
            spacing = allWidth;
        }

        scale = (bottom - top - paddingTop - paddingBottom)
                / (maxValue - minValue);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int size = marks.size();

        // The reset stops stroke style and ring colours from the previous frame carrying into this
        // one.
        getPaint().reset();
        getPaint().setColor(defaultColor);
        getPaint().setStrokeWidth(1.0f);
        getPaint().setAntiAlias(true);


        // Regions are rebuilt every frame, so hit areas follow the marks' current positions.
        if (regions != null) {
            regions.clear();
        }

        for (int i = 0; i < size; ++i) {
            MarkPoint point = marks.get(i);

            if (Float.valueOf(point.radius).isNaN()) {
                continue;
            }

            float v = point.value;

            if (Float.valueOf(v).isNaN()) {
                continue;
            }

            // The x position comes from the mark's own index, while drawMark receives the loop
            // position i, which becomes the listener index.
            drawMark(i, point, xForIndex(point.index), yForValue(v), canvas);
        }

    }

    @Override
    public void onIndexChanged(int vc) {
        // This only stores the count; spacing changes at the next onDrawContent.
        visibleCount = vc;
    }

    @Override
    public void onScrolled(float high, float low) {
        maxValue = high;
        minValue = low;
        onDrawContent();
    }

    public void addPoint(MarkPoint point) {
        marks.add(point);
    }

    /**
     * The range goes back to 0..0 until getExtraPoints or onScrolled sets a new one.
     */
    public void clearPoints() {
        regions.clear();
        marks.clear();
        minValue = 0.0f;
        maxValue = 0.0f;
    }


    protected void drawRing(
            int index,
            float radius,
            float width,
            float x,
            float y,
            Canvas canvas,
            MarkStyle outStyle
    ) {

        styler.applyStyle(outStyle, index);

        getPaint().setStrokeWidth(2.0f);

        // The inner disc has radius r - w, and the ring is stroked at ir + w/2 with width w, so
        // the band covers ir..r. For r = 6 and w = 2, the disc has radius 4 and a 2 px stroke at
        // radius 5 spans 4 to 6.
        final float ir = radius - width;

        // Draw cycle
        getPaint().setColor(outStyle.fillColor);
        getPaint().setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, ir, getPaint());

        getPaint().setColor(outStyle.strokeColor);
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(width);
        canvas.drawCircle(x, y, ir + width / 2.0f, getPaint());
    }

}
