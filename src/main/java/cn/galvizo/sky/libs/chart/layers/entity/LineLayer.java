package cn.galvizo.sky.libs.chart.layers.entity;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import cn.galvizo.sky.libs.chart.layers.container.ContainerLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 分时/走势折线图层: series of data points, each series drawn as a line with its style (dashed,
 * area fill with a gradient, point dots) over maxCount horizontal slots, against the value range
 * set from outside (onScrolled, setValueRange) or computed from the data. Optional grid lines and
 * day separators are drawn behind the lines.
 */
public class LineLayer extends ContainerLayer {

    /**
     * One value of a series; tag (also time and date) carries the caller's data, such as its time.
     */
    public static class LinePoint {
        public float value;
        public Object tag;
        public Object time;
        public Object date;
        public Object extra;

        public LinePoint(float value) {
            this.value = value;
        }

        /**
         * time and date are set to the same object as tag.
         */
        public LinePoint(float value, Object tag) {
            this.value = value;
            this.tag = tag;
            this.time = tag;
            this.date = tag;
        }
    }

    public static class DataPoint extends LinePoint {
        public DataPoint(float value) {
            super(value);
        }

        public DataPoint(float value, Object tag) {
            super(value, tag);
        }
    }

    /**
     * How a series is drawn. The setters return the style.
     */
    public static class LineStyle {
        /**
         * The fields are package-private and are read directly by drawLine.
         */
        int color;
        float width;
        boolean dashed = false;
        boolean drawPoints = false;
        boolean curved = false;
        boolean fill = false;
        int fillStart = 0;
        int fillEnd = 0;

        public LineStyle(int color, float width) {
            this.color = color;
            this.width = width;
        }

        public int getColor() {
            return color;
        }

        public LineStyle setColor(int color) {
            this.color = color;
            return this;
        }

        public LineStyle setDashed(boolean dashed) {
            this.dashed = dashed;
            return this;
        }

        public LineStyle setDashEnabled(boolean dashed) {
            return setDashed(dashed);
        }

        public LineStyle setDrawPoints(boolean drawPoints) {
            this.drawPoints = drawPoints;
            return this;
        }

        public LineStyle setCurved(boolean curved) {
            this.curved = curved;
            return this;
        }

        public LineStyle setFillEnabled(boolean fill) {
            this.fill = fill;
            return this;
        }

        /**
         * This only toggles fill. The gradient colours keep their values, which are 0 (fully
         * transparent) unless set.
         */
        public LineStyle setGradientEnabled(boolean fill) {
            return setFillEnabled(fill);
        }

        /**
         * Fills the area under the line with a gradient from start (top) to end (bottom).
         */
        public LineStyle setGradient(int start, int end) {
            // Setting gradient colours also turns fill on.
            this.fill = true;
            this.fillStart = start;
            this.fillEnd = end;
            return this;
        }

        public LineStyle setGradientColors(int start, int end) {
            return setGradient(start, end);
        }

        public LineStyle setFillColors(int start, int end) {
            return setGradient(start, end);
        }

        public LineStyle setDashColors(int start, int end) {
            // This sets the fill gradient and turns fill on; it leaves dashed as it was.
            return setGradient(start, end);
        }
    }

    /**
     * A series: its type, style and points. With horizontal set, a series of one point is drawn
     * across the whole width (a reference price, for one).
     */
    public static class LineSeriesConfig {
        int type;
        LineStyle style;
        boolean horizontal;
        boolean inRange;
        boolean visible = true;
        String title;
        List<DataPoint> points = new ArrayList<>();

        public LineSeriesConfig(int type, LineStyle style) {
            this(type, style, false, true);
        }

        public LineSeriesConfig(String title, int type, LineStyle style) {
            this(type, style, false, true);
            this.title = title;
        }

        /**
         * The given list is kept as is, not copied, so later changes by the caller show in the
         * series. A null list leaves the series empty.
         */
        public LineSeriesConfig(String title, List<DataPoint> points, int type, LineStyle style) {
            this(title, type, style);
            if (points != null) {
                this.points = points;
            }
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        /**
         * The other constructors call this one with horizontal false and inRange true.
         */
        public LineSeriesConfig(int type, LineStyle style, boolean horizontal, boolean inRange) {
            this.type = type;
            this.style = style;
            this.horizontal = horizontal;
            this.inRange = inRange;
        }

        public int getType() {
            return type;
        }

        public LineStyle getStyle() {
            return style;
        }

        public List<DataPoint> getPoints() {
            return points;
        }
    }

    public static class Line extends LineSeriesConfig {
        public Line(int type, LineStyle style) {
            super(type, style);
        }

        public Line(int type, LineStyle style, boolean horizontal, boolean inRange) {
            super(type, style, horizontal, inRange);
        }

        /**
         * The new Line shares c's point list and style. Points added through either object show in
         * both.
         */
        Line(LineSeriesConfig c) {
            super(c.type, c.style, c.horizontal, c.inRange);
            this.points = c.points;
            this.title = c.title;
            this.visible = c.visible;
        }
    }

    /**
     * Ids are kept in ascending order. Drawing follows that order, so higher ids paint over lower
     * ones, and maxLineCount keeps the lowest ids.
     */
    private final TreeMap<Integer, LineSeriesConfig> series = new TreeMap<>();
    private final List<Integer> gridSplits = new ArrayList<>();
    private final List<Integer> daySeparators = new ArrayList<>();
    private final Path path = new Path();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxCount = 240;
    private int maxLineCount = 0;
    private int startIndex = 0;
    private float minValue = 0;
    private float maxValue = 0;
    private boolean rangeSet = false;
    private boolean zeroCentered = false;
    private int horizontalLines = 0;
    private int verticalLines = 0;
    private boolean drawGrid = true;
    private int gridColor = 0x1A000000;
    private float gridWidth = 1;
    private int selectedColor = 0;
    private float lineWidthOverride = 0;
    private boolean fillEnabled = false;
    private int chartType = 0;

    // ------------------------------------------------------------------ series

    public void addSeries(int id, LineSeriesConfig config) {
        // Every series stored here is a Line, which getLine's cast depends on. A plain config is
        // wrapped but still shares its points and style. Adding an existing id replaces the old
        // series.
        Line line = config instanceof Line ? (Line) config : new Line(config);
        series.put(id, line);
    }

    public void setSeriesConfig(int id, LineSeriesConfig config) { addSeries(id, config); }
    public void setSeries(int id, LineSeriesConfig config) { addSeries(id, config); }
    public void setLine(int id, LineSeriesConfig config) { addSeries(id, config); }

    public LineSeriesConfig getSeries(int id) { return series.get(id); }
    /**
     * The cast holds only for entries added through addSeries; entries put into the map from
     * getSeriesMap are not wrapped.
     */
    public Line getLine(int id) { return (Line) series.get(id); }
    public LineSeriesConfig getSeriesConfig(int id) { return series.get(id); }

    /**
     * This is the live map, not a copy.
     */
    public Map<Integer, LineSeriesConfig> getSeriesMap() { return series; }

    public boolean hasSeries(int id) { return series.containsKey(id); }
    public boolean hasLine(int id) { return hasSeries(id); }
    public boolean containsSeries(int id) { return hasSeries(id); }

    public int getSeriesCount() { return series.size(); }
    public int getLineCount() { return series.size(); }

    /**
     * Removes the series.
     */
    public void clearSeries(int id) { series.remove(id); }
    public void clearLine(int id) { clearSeries(id); }

    public void clearSeries() { series.clear(); }
    /**
     * The grid splits are kept.
     */
    public void clearAll() { series.clear(); daySeparators.clear(); }

    /**
     * Empties every series, keeping their styles.
     */
    public void clearPoints() {
        for (LineSeriesConfig line : series.values()) {
            // The lists are emptied in place, so a list shared with a caller's config is emptied
            // as well.
            line.points.clear();
        }
        daySeparators.clear();
    }

    public void clearData() { clearPoints(); }
    public void reset() { clearPoints(); }

    // ------------------------------------------------------------------ points

    /**
     * Appends a point to the series; a series that is full drops its first point.
     */
    public void addPoint(int id, LinePoint p) {
        LineSeriesConfig line = series.get(id);
        if (line == null) {
            return;
        }
        // A null point is stored as null. Range and drawing skip it, but it still takes a slot.
        line.points.add(asData(p));
        // A maxCount of 0 or less means no cap. Trimming happens only here, so lowering maxCount
        // shortens a series only when its next point is added. Example: at the default of 240, a
        // 241st point drops index 0.
        while (maxCount > 0 && line.points.size() > maxCount) {
            line.points.remove(0);
        }
    }

    private static DataPoint asData(LinePoint p) {
        if (p == null || p instanceof DataPoint) {
            // Points that are already DataPoint are stored as the same object.
            return (DataPoint) p;
        }
        // Only value, tag and extra are copied. time and date are taken from tag, so p's own time
        // and date are lost when they differ from tag.
        DataPoint d = new DataPoint(p.value, p.tag);
        d.extra = p.extra;
        return d;
    }

    public void addDataPoint(int id, LinePoint point) { addPoint(id, point); }
    public void addData(int id, LinePoint point) { addPoint(id, point); }

    /**
     * Replaces the last point of the series, or adds it to an empty one.
     */
    public void replaceLastPoint(int id, LinePoint p) {
        LineSeriesConfig line = series.get(id);
        if (line == null) {
            return;
        }
        DataPoint point = asData(p);
        if (line.points.isEmpty()) {
            line.points.add(point);
        } else {
            // The size does not change here, so no trim is needed even when the series is full.
            line.points.set(line.points.size() - 1, point);
        }
    }

    public void setPointAt(int id, LinePoint point) { replaceLastPoint(id, point); }

    public DataPoint getPoint(int id, int index) {
        LineSeriesConfig line = series.get(id);
        return line == null || index < 0 || index >= line.points.size() ? null : line.points.get(index);
    }

    public DataPoint getLastPoint(int id) {
        LineSeriesConfig line = series.get(id);
        return line == null || line.points.isEmpty() ? null : line.points.get(line.points.size() - 1);
    }

    public DataPoint getLastDataPoint(int id) { return getLastPoint(id); }
    public DataPoint getCurrentPoint(int id) { return getLastPoint(id); }
    public DataPoint getDataPoint(int id) { return getLastPoint(id); }
    public DataPoint getDataPoint(int id, int index) { return getPoint(id, index); }

    /**
     * The value of the series' last point, NaN when there is none.
     */
    public float getValueAt(int id) {
        DataPoint p = getLastPoint(id);
        // This also returns NaN when the series is missing or its last point is null.
        return p == null ? Float.NaN : p.value;
    }

    public int getPointCount(int id) {
        LineSeriesConfig line = series.get(id);
        return line == null ? 0 : line.points.size();
    }

    public int getLinePointCount(int id) { return getPointCount(id); }
    public int getSeriesSize(int id) { return getPointCount(id); }

    /**
     * The most points any series holds.
     */
    public int getPointCount() {
        int n = 0;
        for (LineSeriesConfig line : series.values()) {
            n = Math.max(n, line.points.size());
        }
        return n;
    }

    public int getTotalPointCount() { return getPointCount(); }
    public int getDataCount() { return getPointCount(); }

    // ------------------------------------------------------------------ slots

    public void setMaxCount(int count) { this.maxCount = count; }
    /** At most this many lines are drawn, in id order (0: all). */
    public void setMaxLineCount(int count) { this.maxLineCount = count; }
    public void setMaxPointCount(int count) { setMaxCount(count); }
    public void setCapacity(int count) { setMaxCount(count); }
    public void setDisplayCount(int count) { setMaxCount(count); }
    public void setTotalCount(int count) { setMaxCount(count); }
    public void setMinuteCount(int count) { setMaxCount(count); }
    public void setBarCount(int count) { setMaxCount(count); }

    public int getMaxPointCount() { return maxCount; }
    public int getDisplayCount() { return maxCount; }

    public int getStartIndex() { return startIndex; }

    /** The callers pass the window's slot count here, as to the bar and point layers. */
    @Override
    public void onIndexChanged(int count) {
        // The argument is a slot count, not an index, and it overwrites maxCount.
        setMaxCount(count);
    }

    public void addDaySeparator(int index) { daySeparators.add(index); }

    /**
     * The day a point index falls in, counted by the separators before it.
     */
    public int getDayIndex(int index) {
        int day = 0;
        for (int sep : daySeparators) {
            // The test is strict, so a point at a separator's index still counts in the earlier
            // day. Example: with a separator at 120, index 120 is day 0 and 121 is day 1. The
            // order of the separators does not matter.
            if (index > sep) {
                day++;
            }
        }
        return day;
    }

    public List<Integer> getGridSplits() { return gridSplits; }

    // ------------------------------------------------------------------ range

    /**
     * Sets the value range, the larger value first.
     */
    public void setValueRange(float max, float min) {
        // The arguments may come in either order. Nothing in this class clears rangeSet, so once a
        // range is set the data range is no longer used.
        this.maxValue = Math.max(max, min);
        this.minValue = Math.min(max, min);
        this.rangeSet = true;
    }

    public void setValueRange(float[] range) {
        if (range != null && range.length == 2) {
            // The array is read as {min, max}.
            setValueRange(range[1], range[0]);
        }
    }

    /** Computes the range from the points and keeps it, as {min, max}; null when there are none. */
    @Override
    public float[] calcValueRange() {
        float[] range = calculateMaxMin();
        if (range != null) {
            setValueRange(range[1], range[0]);
        }
        return range;
    }

    public float getMaxValue() { return maxValue; }
    public float getMinValue() { return minValue; }

    public void setMaxMin(float max, float min) { setValueRange(max, min); }
    public void setRange(float max, float min) { setValueRange(max, min); }

    @Override
    public void onScrolled(float max, float min) {
        setValueRange(max, min);
    }

    /**
     * The value range in use, as {min, max}.
     */
    public float[] getValueRange() {
        // With no range set, the range is recomputed from the points on every call, and the result
        // may be null.
        return rangeSet ? new float[]{minValue, maxValue} : calculateMaxMin();
    }

    /**
     * The {min, max} of the points of the series counted in the range (NaN skipped), or null when
     * there is none; with zero centred the range is symmetric around 0.
     */
    public float[] calculateMaxMin() {
        // These start values leave min greater than max when no counted point has a value, which
        // yields null.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineSeriesConfig line : series.values()) {
            if (!line.inRange) {
                continue;
            }
            for (DataPoint p : line.points) {
                if (p != null && !Float.isNaN(p.value)) {
                    min = Math.min(min, p.value);
                    max = Math.max(max, p.value);
                }
            }
        }
        if (min > max) {
            return null;
        }
        if (zeroCentered) {
            // Zero centring applies only to the computed range, not to a range set from outside.
            // Example: a min of -2 and a max of 5 give {-5, 5}.
            float abs = Math.max(Math.abs(min), Math.abs(max));
            return new float[]{-abs, abs};
        }
        return new float[]{min, max};
    }

    public float[] calcRange() { return calculateMaxMin(); }
    public float[] getDataRange() { return calculateMaxMin(); }

    @Override
    public float[] getExtraPoints() {
        return calculateMaxMin();
    }

    public void setZeroCentered(boolean zeroCentered) { this.zeroCentered = zeroCentered; }

    // ------------------------------------------------------------------ geometry

    public float getLayerLeft() { return left + paddingLeft; }

    public float getLayerHeight() { return bottom - top - paddingTop - paddingBottom; }

    private float slotWidth() {
        float w = right - left - paddingLeft - paddingRight;
        // Slots are spaced over maxCount - 1 gaps, so slot 0 sits on the left padding edge and
        // slot maxCount - 1 on the right one. Example: a width of 239 with 240 slots gives 1 pixel
        // per slot. A maxCount of 1 or less spaces slots by the whole width.
        return maxCount > 1 ? w / (maxCount - 1) : w;
    }

    private float xAt(int slot) {
        return left + paddingLeft + slotWidth() * slot;
    }

    private float yAt(float value) {
        float[] range = getValueRange();
        // A missing or flat range puts every value at mid-height instead of dividing by zero.
        if (range == null || range[1] == range[0]) {
            return top + paddingTop + getLayerHeight() / 2;
        }
        // The minimum maps to the padded bottom and the maximum to the padded top. Example: range
        // {10, 20}, height 100 and padded bottom 200 put the value 15 at y 150.
        return bottom - paddingBottom - getLayerHeight() * (value - range[0]) / (range[1] - range[0]);
    }

    /**
     * The screen position of the point of the series at index.
     */
    public PointF getPointPosition(int id, int index) {
        DataPoint p = getPoint(id, index);
        if (p == null) {
            return null;
        }
        // The slot is counted from startIndex.
        return new PointF(xAt(index - startIndex), yAt(p.value));
    }

    @Override
    public int hitTestIndex(int x) {
        float w = slotWidth();
        if (w <= 0) {
            return -1;
        }
        // x snaps to the nearest slot. A result outside the longest series gives -1.
        int index = Math.round((x - left - paddingLeft) / w) + startIndex;
        return index < 0 || index >= getPointCount() ? -1 : index;
    }

    /**
     * How many points of all series lie inside area.
     */
    public int countPointsIn(RectF area) {
        int n = 0;
        for (Integer id : series.keySet()) {
            for (int i = 0; i < getPointCount(id); i++) {
                PointF p = getPointPosition(id, i);
                if (p != null && area.contains(p.x, p.y)) {
                    n++;
                }
            }
        }
        return n;
    }

    public int countOverlap(RectF area) { return countPointsIn(area); }

    /**
     * The index of the first point of any series inside area, or -1.
     */
    public int indexAt(RectF area) {
        for (Integer id : series.keySet()) {
            for (int i = 0; i < getPointCount(id); i++) {
                PointF p = getPointPosition(id, i);
                if (p != null && area.contains(p.x, p.y)) {
                    // This returns the index within the series that matched; the series is not
                    // reported. Ids are checked in ascending order.
                    return i;
                }
            }
        }
        return -1;
    }

    // ------------------------------------------------------------------ touch

    /**
     * The gestures as ChartView hands them to the layers and PointLayer hands them on, with the index of the point
     * under the finger: the finger down (onTouchMove) to the touch listener's onDown, a move (onTouchCancel) to
     * onPress, a long press (onTouchUp) to onSwipe, a tap up (onDoubleTap) to onRelease, the finger up to onMove;
     * a tap (onLongPress) goes to the drag listener's onDragEnd, a double tap (onTouchDown) to its onDragStart.
     */
    private int touchedIndex(MotionEvent e) {
        float w = slotWidth();
        int index = (w > 0 ? Math.round((e.getX() - left - paddingLeft) / w) : 0) + startIndex;
        // The index is clamped into the longest series. With no points the result is 0.
        return Math.max(0, Math.min(index, getPointCount() - 1));
    }

    private boolean inside(MotionEvent e) {
        return e.getX() >= left && e.getX() <= right && e.getY() >= top && e.getY() <= bottom;
    }

    @Override
    public boolean onTouchMove(MotionEvent e) {
        if (!inside(e)) {
            return false;
        }
        // Any touch inside the layer is taken, even without a listener, so parts after this layer
        // in a group never get it.
        if (touchListener != null && touchListener.onDown(e)) {
            invalidateView();
        }
        return true;
    }

    @Override
    public boolean onTouchUp(MotionEvent e) {
        if (touchListener == null || !inside(e) || getPointCount() < 1) {
            return false;
        }
        if (touchListener.onSwipe(touchedIndex(e), e)) {
            invalidateView();
        }
        return true;
    }

    @Override
    public boolean onTouchCancel(MotionEvent e) {
        // There is no bounds check here, so moves that leave the layer still reach onPress, with
        // the index clamped to the nearest end.
        if (touchListener == null || getPointCount() < 1) {
            return false;
        }
        if (touchListener.onPress(touchedIndex(e), e)) {
            invalidateView();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (touchListener == null || !inside(e) || getPointCount() < 1) {
            return false;
        }
        if (touchListener.onRelease(touchedIndex(e), e)) {
            invalidateView();
        }
        return true;
    }

    @Override
    public void onGestureEnd(MotionEvent e) {
        // The end of a gesture always goes to the listener, wherever the finger is.
        if (touchListener != null && touchListener.onMove(e)) {
            invalidateView();
        }
    }

    @Override
    public boolean onLongPress(MotionEvent e) {
        return dragListener != null && inside(e) && dragListener.onDragEnd(touchedIndex(e), e);
    }

    @Override
    public boolean onTouchDown(MotionEvent e) {
        return dragListener != null && inside(e) && dragListener.onDragStart(touchedIndex(e), e);
    }

    // ------------------------------------------------------------------ grid and style

    public void setHorizontalLineCount(int n) { this.horizontalLines = n; }
    /**
     * The lines fall between rows, so 4 rows give 3 lines.
     */
    public void setRowCount(int rows) { this.horizontalLines = Math.max(0, rows - 1); }
    public void setVerticalLineCount(int n) { this.verticalLines = n; }
    public void setColumnCount(int columns) { this.verticalLines = Math.max(0, columns - 1); }
    public void setDrawGrid(boolean draw) { this.drawGrid = draw; }
    /**
     * Passing true does not restore an earlier count.
     */
    public void setShowHorizontalGrid(boolean show) { if (!show) horizontalLines = 0; }
    public void setShowVerticalGrid(boolean show) { if (!show) verticalLines = 0; }
    public void setShowVerticalLines(boolean show) { setShowVerticalGrid(show); }
    public void setGridWidth(float width) { this.gridWidth = width; }
    public void setDividerWidth(float width) { setGridWidth(width); }
    public void setDividerColor(int color) { this.gridColor = color; }
    public void setSelectedColor(int color) { this.selectedColor = color; }
    public void setLineWidth(float width) { this.lineWidthOverride = width; }
    public void setShowFrame(boolean show) { setDrawBorder(show); }
    public void setGridFlags(int flags) { setEdgeFlags(flags); }

    /**
     * Fills the area under every line.
     */
    public void setFillEnabled(boolean fill) { this.fillEnabled = fill; }

    public void setChartType(int type) { this.chartType = type; }

    public int getChartType() { return chartType; }

    /**
     * A layer that passes touches through takes none.
     */
    public void setPassThrough(boolean pass) { setTouchable(!pass); }
    public void setTouchPassThrough(boolean pass) { setPassThrough(pass); }
    public void setBorderEnabled(boolean show) { setDrawBorder(show); }

    // ------------------------------------------------------------------ drawing

    @Override
    public RectF layoutRect(RectF rect) {
        setBounds(rect.left, rect.top, rect.right, rect.bottom);
        return rect;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawGrid(canvas);
        int drawn = 0;
        for (LineSeriesConfig line : series.values()) {
            // drawn also counts hidden and empty series. Example: with maxLineCount 2, only the
            // two lowest ids are considered, even if one of them draws nothing.
            if (maxLineCount > 0 && drawn++ >= maxLineCount) {
                break;
            }
            drawLine(canvas, line);
        }
    }

    private void drawGrid(Canvas canvas) {
        if (!drawGrid) {
            return;
        }
        linePaint.reset();
        // A non-zero selected colour takes over the grid colour.
        linePaint.setColor(selectedColor != 0 ? selectedColor : gridColor);
        linePaint.setStrokeWidth(gridWidth);
        float h = getLayerHeight();
        for (int i = 1; i <= horizontalLines; i++) {
            // Horizontal lines are spaced within the padded height but run the full width.
            // Vertical lines divide the unpadded width.
            float y = top + paddingTop + h * i / (horizontalLines + 1);
            canvas.drawLine(left, y, right, y, linePaint);
        }
        for (int i = 1; i <= verticalLines; i++) {
            float x = left + (right - left) * i / (verticalLines + 1);
            canvas.drawLine(x, top, x, bottom, linePaint);
        }
        // Grid splits are screen slots. Day separators are point indices, so they are shifted by
        // startIndex.
        for (int slot : gridSplits) {
            float x = xAt(slot);
            canvas.drawLine(x, top, x, bottom, linePaint);
        }
        for (int slot : daySeparators) {
            float x = xAt(slot - startIndex);
            canvas.drawLine(x, top, x, bottom, linePaint);
        }
    }

    private void drawLine(Canvas canvas, LineSeriesConfig line) {
        LineStyle style = line.style;
        if (style == null || !line.visible || line.points.isEmpty()) {
            return;
        }
        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setColor(style.color);
        // A positive override changes the width of every series. The dash lengths still follow the
        // style's own width.
        linePaint.setStrokeWidth(lineWidthOverride > 0 ? lineWidthOverride : style.width);
        linePaint.setStyle(Paint.Style.STROKE);
        if (style.dashed) {
            // The dash pattern is 4 widths on and 3 widths off. Example: a width of 2 gives 8 on
            // and 6 off.
            linePaint.setPathEffect(new DashPathEffect(new float[]{style.width * 4, style.width * 3}, 0));
        }
        if (line.horizontal && line.points.size() == 1) {
            float y = yAt(line.points.get(0).value);
            // The single value spans the padded width, whatever maxCount is.
            canvas.drawLine(left + paddingLeft, y, right - paddingRight, y, linePaint);
            return;
        }
        path.reset();
        boolean started = false;
        float firstX = 0;
        float lastX = 0;
        // At most maxCount points are drawn, starting at startIndex.
        for (int i = startIndex; i < line.points.size() && i - startIndex < maxCount; i++) {
            DataPoint p = line.points.get(i);
            if (p == null || Float.isNaN(p.value)) {
                // Skipped points are bridged: the path joins the points on either side with a
                // straight segment.
                continue;
            }
            float x = xAt(i - startIndex);
            float y = yAt(p.value);
            if (!started) {
                path.moveTo(x, y);
                firstX = x;
                started = true;
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
            if (style.drawPoints) {
                // The dots use the stroke paint, so they are rings of radius 1.5 widths, drawn
                // before the line passes over them.
                canvas.drawCircle(x, y, style.width * 1.5f, linePaint);
            }
        }
        if (!started) {
            return;
        }
        canvas.drawPath(path, linePaint);
        // The fill is drawn after the stroke, so it paints over the line.
        if (style.fill || fillEnabled) {
            Path area = new Path(path);
            // The area closes down to the padded bottom, under the first and last drawn points.
            area.lineTo(lastX, bottom - paddingBottom);
            area.lineTo(firstX, bottom - paddingBottom);
            area.close();
            Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            // The gradient runs over the unpadded height of the layer, from fillStart at the top
            // to fillEnd at the bottom.
            fillPaint.setShader(new LinearGradient(0, top, 0, bottom, style.fillStart, style.fillEnd, Shader.TileMode.CLAMP));
            canvas.drawPath(area, fillPaint);
        }
    }
}
