/*
 * Draws a window of visibleCount entries starting at entry offset, as points optionally joined by
 * a polyline. updateRange and hitTestIndex move that window, and getExtraPoints reports the
 * min/max of only the visible entries. onScrolled and onDrawContent turn the range and slot count
 * into the scale and spacing that draw uses. Each visible entry is drawn at slot i - offset, and
 * its hit square is stored under that slot. Touch handlers map x back to a slot with indexAt, then
 * add offset and clamp to get the entry index that listeners receive.
 */
package cn.galvizo.sky.libs.chart.layers.entity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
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

public class PointLayer extends ChartLayer {

    /**
     * A NaN radius or value makes draw skip the entry, and the polyline then joins its neighbours
     * directly; a radius or ringWidth of zero or less falls back to the defaults.
     */
    public static class PointEntry {
        public float value;

        public float radius = -1;
        public float ringWidth = -1;

        public PointEntry(float value) {
            this.value = value;
        }

        public PointEntry(float value, float radius, float ringWidth) {
            this(value);

            this.radius = radius;
            this.ringWidth = ringWidth;
        }
    }

    /**
     * Colours set by the styler for one ring: fillColor paints the inner disc and strokeColor the
     * band.
     */
    public static class PointStyle {
        public int strokeColor;
        public int fillColor;
    }

    public interface PointStyler {
        void applyStyle(PointStyle style, int index);
    }

    public static class PointLabel {
    }

    public interface PointLabelProvider {
        PointLabel[] getLabels(int index);
    }

    /**
     * Both callbacks receive the entry index, computed as slot plus offset and clamped to
     * 0..count-1.
     */
    public interface PointListener {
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

    @Retention(RetentionPolicy.SOURCE)
    @interface DIVIDE_TYPE {
    }

    /**
     * 命中区
     */
    private SparseArray<RectF> hitRects = new SparseArray<>();

    /**
     * 绘制模式[默认方式：按点]
     */
    private int mode = 1;

    /**
     * Mode 1 spaces slots by point and mode 2 by block; other values place every entry at x = 0
     * and map every touch to slot 0.
     */
    public int getMode() {
        return mode;
    }

    private List<PointEntry> entries = new ArrayList<>();

    /**
     * Window size, which is also the slot count that onDrawContent divides the width by.
     */
    private int visibleCount = 0;

    private float defaultRadius = 3.0f;
    /**
     * Negative, so entries without their own ringWidth are drawn as plain circles.
     */
    private float defaultRingWidth = -1.0f;

    private float spacing = 0.0f;

    private float minValue = 0.0f;

    private float maxValue = 0.0f;

    private float scale = 0.0f;

    /**
     * Slot last resolved by onTouchUp, onTouchCancel or onDoubleTap; onGestureEnd resets it to -1.
     */
    private int touchedIndex = -1;

    /**
     * Applied to the paint in layoutRect and draw, and used as the polyline's stroke width.
     */
    private int lineWidth = 2;

    /**
     * 偏移量
     */
    private int offset = 0;

    /**
     * Stays 0 until updateRange first runs with entries present; only that first call may
     * right-anchor the window.
     */
    private int rangeInitialized = 0;

    private boolean drawLine = false;
    /**
     * When false, drawEntry does nothing, so no hit squares are recorded either.
     */
    private boolean drawPoints = true;

    /**
     * 当前的点左侧占用的空间宽度
     */
    private float reservedWidth = 0.0f;

    protected PointStyler styler = null;

    protected PointListener listener = null;

    private PointLabelProvider labelProvider;
    private int selectedIndex3 = -1;

    /**
     * Takes a slot within the window, not an entry index; for example, mode 1 with paddingLeft 10,
     * spacing 20 and reservedWidth 0 puts slot 3 at 70.
     */
    private float xForIndex(int index) {
        if (getMode() == 1) {
            //按点平分时，计算纬度：下标*间距+多出的空间/2
            return left + paddingLeft + spacing * index + reservedWidth / 2.0f;
        } else if (getMode() == 2) {
            //按块平分时，计算纬度：左侧空间+下标*间距+间距/2
            return left + paddingLeft + index * spacing + spacing / 2.0f;
        }
        return 0;
    }

    /**
     * Maps minValue to bottom - paddingBottom; values above it move up by scale pixels per unit.
     */
    private float yForValue(float value) {
        return bottom - scale * (value - minValue) - paddingBottom;
    }

    /**
     * Returns a slot within the window, truncated toward zero; callers add offset to reach an
     * entry.
     */
    private int indexAt(float x) {
        if (getMode() == 1) {
            return (int) ((x - left - paddingLeft - reservedWidth / 2.0f) / spacing);
        } else if (getMode() == 2) {
            float v = x - left - paddingLeft - spacing / 2.0f;
            return (int) (v / spacing);
        } else {
            return 0;
        }
    }


    /**
     * The disc of radius r - w plus a w-wide stroke centred at ir + w/2 fills the band ir..r; r =
     * 6 and w = 2 give a disc of 4 and a ring from 4 to 6.
     */
    protected void drawRing(
            int index,
            float radius,
            float width,
            float x,
            float y,
            Canvas canvas,
            PointStyle outStyle
    ) {

        styler.applyStyle(outStyle, index);

        getPaint().setStrokeWidth(2.0f);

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

    /**
     * index is the entry index; x and y were already computed from its slot and value.
     */
    protected void drawEntry(int index, PointEntry point, float x, float y, Canvas canvas) {

        if (drawPoints) {

            float r = point.radius > 0.0f ? point.radius : defaultRadius;
            float w = point.ringWidth > 0.0f ? point.ringWidth : defaultRingWidth;

            if (w > 0.0f) {
                // A ring entry with no styler is not painted, though its hit square is still
                // stored.
                if (styler != null) {
                    drawRing(index, r, w, x, y, canvas, new PointStyle());
                }
            } else {
                // The callback receives the shared paint and the entry index before the circle is
                // drawn, so it can change the paint for this entry.
                if (null != drawCallback) {
                    drawCallback.onDraw(getPaint(), index);
                }

                getPaint().setStrokeWidth(2.0f);
                canvas.drawCircle(x, y, r, getPaint());
            }

            if (listener != null) {
                RectF rect = new RectF(x - r, y - r, x + r, y + r);
                // Keyed by slot (index - offset) so that indexAt plus offset finds it again.
                hitRects.put(index - offset, rect);
            }

            if (labelProvider != null) {
                PointLabel[] labels = labelProvider.getLabels(index);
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
    }

    /**
     * Entries left of the window are pinned to slot 0's x, while entries right of it get an x past
     * the last slot. For example, offset 10 and index 12 give slot 2.
     */
    public PointF getPointPosition(int index) {
        PointF point = new PointF();
        point.x = xForIndex(index - offset < 0 ? 0 : index - offset);
        point.y = yForValue(getEntry(index).value);
        return point;
    }


    /**
     * Returns null for an index at or past the end of the list.
     */
    public PointEntry getEntry(int index) {
        if (index < entries.size()) {
            return entries.get(index);
        }
        return null;
    }

    public int getCount() {
        return entries.size();
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineVisible(boolean drawLine) {
        this.drawLine = drawLine;
    }

    /**
     * Example with 100 entries: the first call with anchor 1 and vc 30 sets offset to 70.
     * Shrinking to 20 adds 10, giving 80, capped at 100 - 20, so the right end stays at 100.
     * Growing to 40 then subtracts 20, giving 60. Whenever the count fits within vc, the offset is
     * 0. With no entries only vc is stored, so the first placement still happens later.
     */
    public void updateRange(int vc, int anchor) {
        if (getCount() <= 0) {
            this.visibleCount = vc;
            offset = 0;
            return;
        }

        if (rangeInitialized == 0) {
            rangeInitialized = 1;

            offset = 0;
            // anchor为1时靠右对齐
            if (anchor == 1 && getCount() > vc) {
                offset = getCount() - vc;
            }
            this.visibleCount = vc;
        } else {
            if (getCount() > vc) {
                if (vc < this.visibleCount) {
                    offset += this.visibleCount - vc;
                    if (offset > getCount() - vc) {
                        offset = getCount() - vc;
                    }
                } else if (vc > this.visibleCount) {
                    offset -= vc - this.visibleCount;
                    if (offset < 0) {
                        offset = 0;
                    }
                }
            } else {
                offset = 0;
            }

            this.visibleCount = vc;
        }
    }

    public void setDrawLine(boolean drawLine) {
        setLineVisible(drawLine);
    }

    public void setPointRadius(float radius) {
        setDefaultRadius(radius);
    }

    /**
     * Sets the default colour, which draw applies to both the points and the line.
     */
    public void setColor(int color) {
        setDefaultColor(color);
    }

    /** Fixed number of slots across the layer, the window anchored left. */
    public void setMaxCount(int count) {
        updateRange(count, 0);
    }

    /** Fixed value range, high first. */
    public void setValueRange(float high, float low) {
        onScrolled(high, low);
    }

    public void setStyler(PointStyler styler) {
        this.styler = styler;
    }

    public void setPointsVisible(boolean drawPoints) {
        this.drawPoints = drawPoints;
    }

    public void setDefaultRadius(float defaultRadius) {
        this.defaultRadius = defaultRadius;
    }

    /** The pages' names: points added and cleared, the range over them, draw mode, touch and clipping. */
    public void addPoint(PointEntry point) {
        addEntry(point);
    }

    public void clear() {
        clearEntries();
    }

    public float[] getMaxMin() {
        return getExtraPoints();
    }

    /** The border edges drawn (flags, as a group layer's edge flags); the spacing mode (1 by point, 2 by block) is setMode. */
    public void setDrawMode(int mode) {
        setEdgeFlags(mode);
    }

    public void setTouchEnabled(boolean enabled) {
        setTouchable(enabled);
    }

    /** Clips the drawing to the layer's bounds. */
    public void setClipEnabled(boolean enabled) {
        this.clipEnabled = enabled;
    }

    /**
     * Read only by draw, which saves, clips and restores the canvas around all drawing.
     */
    private boolean clipEnabled = false;

    public void setMode(int mode) {
        this.mode = mode;
    }

    ////////////////////////////

    @Override
    public boolean onTouchDown(MotionEvent e) {
        // Unlike the other handlers, this has no early bounds check: outside the bounds index
        // stays -1 and only the drag listener is consulted, and nothing at all happens with no
        // entries.
        float x = e.getX();
        float y = e.getY();

        boolean isEvent = false;
        if (getCount() > 0) {

            int index = -1;
            if (x >= left && x <= right && y >= top && y <= bottom) {
                int pos = indexAt(e.getX());
                if (pos < 0) {
                    pos = 0;
                }

                // The slot's hit square is tested exactly, with no margin, unlike onLongPress.
                RectF hitRect = new RectF(hitRects.get(pos));
                if (x >= hitRect.left && x <= hitRect.right && y >= hitRect.top && y <= hitRect.bottom) {
                    // Slot plus offset gives the entry, clamped into 0..count-1.
                    index = pos + offset;

                    if (index > getCount() - 1) {
                        index = getCount() - 1 >= 0 ? getCount() - 1 : 0;
                    } else if (index < 0) {
                        index = 0;
                    }

                    if (listener != null) {
                        listener.onClick(index);
                        return true;
                    }
                } else {
                    index = -1;
                }
            }

            // The drag listener gets the entry index, or -1 when the touch missed.
            if (null != dragListener) {
                if (dragListener.onDragStart(index, e)) {
                    return true;
                }
            }
        }
        return isEvent;
    }

    @Override
    public boolean onTouchMove(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();

        if (!(x >= left && x <= right && y >= top && y <= bottom)) {
            //非当前布局区
            return false;
        }

        // Any in-bounds move is consumed; a redraw happens only when the listener reports a
        // change.
        if (touchListener != null && touchListener.onDown(e)) {
            invalidateView();
        }
        return true;
    }

    @Override
    public boolean onTouchUp(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();

        if (!(x >= left && x <= right && y >= top && y <= bottom)) {
            //非当前布局区
            return false;
        }

        // No hit square is needed: any in-bounds x resolves to an entry. With left 0, padding 0,
        // reservedWidth 0 and mode 1 spacing 50, x = 120 is slot 2, and offset 5 makes it entry 7.
        if (touchListener == null || getCount() < 1) {
            return false;
        }

        touchedIndex = indexAt(e.getX());
        if (touchedIndex < 0) {
            touchedIndex = 0;
        }
        int i = touchedIndex + offset;
        if (i > getCount() - 1) {
            i = getCount() - 1 >= 0 ? getCount() - 1 : 0;
        } else if (i < 0) {
            i = 0;
        }
        if (touchListener.onSwipe(i, e)) {
            invalidateView();
        }
        return true;
    }

    @Override
    public boolean onTouchCancel(MotionEvent e) {
        // Only a cancel whose action is ACTION_MOVE is handled; it reports the entry under x to
        // onPress.
        if (e.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        }

        if (touchListener == null || getCount() < 1) {
            return false;
        }

        touchedIndex = indexAt(e.getX());
        if (touchedIndex < 0) {
            touchedIndex = 0;
        }
        int i = touchedIndex + offset;
        if (i > getCount() - 1) {
            i = getCount() - 1 >= 0 ? getCount() - 1 : 0;
        } else if (i < 0) {
            i = 0;
        }
        if (touchListener.onPress(i, e)) {
            invalidateView();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();

        if (!(x >= left && x <= right && y >= top && y <= bottom)) {
            //非当前布局区
            return false;
        }

        // Resolves the entry the same way as onTouchUp and reports it through onRelease.
        if (touchListener == null || getCount() < 1) {
            return false;
        }

        touchedIndex = indexAt(e.getX());
        if (touchedIndex < 0) {
            touchedIndex = 0;
        }
        int i = touchedIndex + offset;
        if (i > getCount() - 1) {
            i = getCount() - 1 >= 0 ? getCount() - 1 : 0;
        } else if (i < 0) {
            i = 0;
        }
        if (touchListener.onRelease(i, e)) {
            invalidateView();
        }
        return true;
    }

    @Override
    public boolean onLongPress(MotionEvent e) {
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

            RectF hitRect = new RectF(hitRects.get(pos));
            // A long press counts as a hit up to 100 px beyond any side of the slot's square.
            if (x >= hitRect.left - 100 && x <= hitRect.right + 100 && y >= hitRect.top - 100 && y <= hitRect.bottom + 100) {
                index = pos + offset;

                if (index > getCount() - 1) {
                    index = getCount() - 1 >= 0 ? getCount() - 1 : 0;
                } else if (index < 0) {
                    index = 0;
                }

                if (listener != null) {
                    listener.onLongClick(index);
                    return true;
                }
            }
        }

        // The drag listener gets the resolved entry index, or -1 when nothing was hit.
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

        // Bounds are taken as-is, and the paint is primed with the default colour and lineWidth.
        getPaint().setColor(defaultColor);
        getPaint().setStrokeWidth(lineWidth);
        getPaint().setAntiAlias(true);

        left = bounds.left;
        right = bounds.right;
        top = bounds.top;
        bottom = bounds.bottom;

        return new RectF(left, top, right, bottom);
    }

    @Override
    public float[] getExtraPoints() {

        boolean nan = true;

        // Only the visible window counts; with 50 entries, offset 45 and visibleCount 10, entries
        // 45..49 are scanned. An all-NaN window returns null and keeps the old range.
        int start = offset;
        int end = offset + visibleCount > entries.size() ? entries.size() : offset + visibleCount;

        for (int i = start; i < end; i++) {
            float v = entries.get(i).value;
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

        // Example: width 300, padding 10 on each side and 5 slots give a spacing of 280 / 4 = 70
        // by point or 280 / 5 = 56 by block; one slot or none uses the whole width.
        float allWidth = right - left - paddingLeft - paddingRight - reservedWidth;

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
        if (clipEnabled) {
            canvas.save();
            canvas.clipRect(left, top, right, bottom);
        }

        int size = entries.size();

        getPaint().reset();
        getPaint().setColor(defaultColor);
        getPaint().setStrokeWidth(lineWidth);
        getPaint().setAntiAlias(true);

        // The path collects every drawn entry in order, so entries skipped for NaN leave no gap in
        // the line.
        Path path = new Path();

        if (hitRects != null) {
            hitRects.clear();
        }

        // Starts at the window's first entry and stops once the slot reaches visibleCount.
        for (int i = offset; i < size; ++i) {
            PointEntry point = entries.get(i);

            if (Float.valueOf(point.radius).isNaN()) {
                continue;
            }

            float v = point.value;

            if (Float.valueOf(v).isNaN()) {
                continue;
            }

            if ((i - offset) >= visibleCount) {
                break;
            }

            // x comes from the slot, while drawEntry and the listeners receive the full entry
            // index i.
            float x = xForIndex(i - offset);
            float y = yForValue(v);

            if (path.isEmpty()) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }

            drawEntry(i, point, x, y, canvas);
        }

        // The line is stroked after the points, so it lies over them, using a freshly reset stroke
        // paint with round joins.
        if (drawLine) {
            getPaint().reset();
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setAntiAlias(true);
            getPaint().setColor(defaultColor);
            getPaint().setStrokeWidth(lineWidth);
            getPaint().setStrokeJoin(Paint.Join.ROUND);
            canvas.drawPath(path, getPaint());
            path.reset();
        }

        if (clipEnabled) {
            canvas.restore();
        }
    }

    @Override
    public void onIndexChanged(int vc) {
        // Entry-count changes go through updateRange right-anchored, which matters only on the
        // first placement.
        updateRange(vc, 1);
    }

    @Override
    public void onScrolled(float high, float low) {
        maxValue = high;
        minValue = low;
        // Stores the range high-first and recomputes scale and spacing straight away.
        onDrawContent();
    }

    /**
     * @return 0:无数据 / 1:超出左侧 / 2:正常 / 3:超出右侧
     */
    @Override
    public int hitTestIndex(int index) {

        // Makes index the window's first entry, clamped. With 100 entries and 30 slots, -5 gives
        // offset 0 and returns 1, 80 gives offset 70 and returns 3, and 40 gives offset 40 and
        // returns 2.
        int ret = 0;

        if (getCount() <= 0) {
            offset = 0;
            return ret;
        }

        if (index < 0) {
            offset = 0;
            ret = 1;
        } else if (index > getCount() - visibleCount) {
            offset = getCount() - visibleCount;
            if (offset < 0) {
                offset = 0;
            }

            ret = 3;
        } else {
            offset = index;
            ret = 2;
        }

        return ret;
    }

    /**
     * Inserts at a list position; unless fixedCount is set, the window grows to the whole list, so
     * the offset returns to 0.
     */
    public void addEntries(int index, List<PointEntry> points) {
        entries.addAll(index, points);
        if (!fixedCount) {
            onIndexChanged(entries.size());
        }
    }

    public void addEntry(PointEntry point) {
        // The window is not changed here; updateRange or onIndexChanged must run for new entries
        // to be counted.
        entries.add(point);
    }

    /**
     * offset, visibleCount and rangeInitialized are kept, so the next updateRange treats the
     * window as already placed.
     */
    public void clearEntries() {
        entries.clear();
        minValue = 0.0f;
        maxValue = 0.0f;
    }


}
