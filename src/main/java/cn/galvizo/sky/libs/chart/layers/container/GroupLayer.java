/*
 * Holds an ordered list of child layers and fans calls out to them: bounds, range, chart view,
 * layout and gesture end go to each child, while touch events stop at the first child that
 * consumes them. Drawing, when the optional condition passes, paints this layer's own base, then a
 * grid of evenly spaced lines and optional separators. It then draws each child whose isDrawBorder
 * is true in list order, so later children end up on top. getExtraPoints merges the children's
 * minimum and maximum into one range kept in minValue and maxValue, which setRange also writes.
 */
package cn.galvizo.sky.libs.chart.layers.container;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import cn.galvizo.sky.libs.chart.ChartView;

import java.util.ArrayList;
import java.util.List;

/*****************************************
 * 含有多个内嵌图层的容器图层
 *****************************************/
public class GroupLayer extends ChartLayer {
    /**
     * Children in draw order; index 0 is painted first and so lies lowest.
     */
    private List<ChartLayer> layers = new ArrayList<>();
    /**
     * The merged range: set by setRange, rebuilt by getExtraPoints and zeroed by clearLayers.
     */
    private float minValue = 0, maxValue = 0;

    public List<ChartLayer> getLayers() {
        return layers;
    }


    public void setOffsetX(int offsetX) {
        // Each child's onIndexChanged receives the same offset.
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            layer.onIndexChanged(offsetX);
        }
    }

    public void setOffsetY(int offsetY) {
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            layer.hitTestIndex(offsetY);
        }
    }

    @Override
    public boolean isDrawBorder() {
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            if (layer.isDrawBorder()) {
                return true;
            }
        }
        return false;
    }

    public void setRange(float[] range) {
        // Anything other than a two-element array is ignored, leaving the range and children
        // untouched. Element 0 is the minimum and element 1 the maximum, and children get them as
        // onScrolled(max, min): setRange(new float[]{10, 50}) calls onScrolled(50, 10).
        if ((range != null) && (range.length == 2)) {
            this.minValue = range[0];
            this.maxValue = range[1];
            for (int i = 0; i < layers.size(); i++) {
                ChartLayer layer = layers.get(i);
                layer.onScrolled(range[1], range[0]);
            }
        }
    }

    @Override
    public void setBounds(float left, float top, float right, float bottom) {
        super.setBounds(left, top, right, bottom);
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            // Every child takes the group's full bounds, unlike the two-child containers, which
            // keep each child's left and right.
            layer.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public boolean onTouchDown(MotionEvent event) {
        // Down events go from the last child to the first, so the child drawn topmost gets the
        // first chance; the first one returning true ends the search. Single tap and long press
        // use the same order.
        for (int i = layers.size() - 1; i >= 0; i--) {
            ChartLayer layer = layers.get(i);
            if (layer.onTouchDown(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        // Move, up, cancel and double tap are offered from the first child to the last, the
        // reverse of down, single tap and long press.
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            if (layer.onTouchMove(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchUp(MotionEvent event) {
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            if (layer.onTouchUp(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchCancel(MotionEvent event) {
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            if (layer.onTouchCancel(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onSingleTap(MotionEvent event) {
        for (int i = layers.size() - 1; i >= 0; i--) {
            if (layers.get(i).onSingleTap(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            if (layer.onDoubleTap(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent event) {
        for (int i = layers.size() - 1; i >= 0; i--) {
            ChartLayer layer = layers.get(i);
            if (layer.onLongPress(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onGestureEnd(MotionEvent event) {
        // Every child is told the gesture ended, with no early exit.
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            layer.onGestureEnd(event);
        }
    }

    @Override
    public RectF layoutRect(RectF rect) {
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            // A child with isAutoScroll true keeps its own padding; every other child is given the
            // group's padding before it lays out.
            if (layer.isAutoScroll()) {
                layer.setPadding(layer.paddingLeft, layer.paddingTop, layer.paddingRight, layer.paddingBottom);
            } else {
                layer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
            // All children lay out in the same RectF instance, and the group reads the rect's
            // edges after the last one, so any change a child makes to it carries on to later
            // children and to the group.
            layer.layoutRect(rect);
        }
        left = rect.left;
        right = rect.right;
        top = rect.top;
        bottom = rect.bottom;
        return rect;
    }

    @Override
    public void setChartView(ChartView view) {
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            layer.setChartView(view);
        }
    }

    @Override
    public float[] getExtraPoints() {
        // Only children with isNeedsRedraw false, a non-null result and isDrawBorder true take
        // part; element 0 is read as a minimum and element 1 as a maximum. Children giving [2, 8]
        // and [1, 5] merge to [1, 8]. If none qualify, the stored minValue and maxValue are
        // returned unchanged.
        int count = 0;
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            if (layer.isNeedsRedraw())
                continue;

            float[] vals = layer.getExtraPoints();
            if (vals != null && layer.isDrawBorder()) {
                // The first qualifying child replaces the stored range instead of widening it, so
                // an older range does not leak into the merge.
                if (count == 0) {
                    minValue = vals[0];
                    maxValue = vals[1];
                } else {
                    if (minValue > vals[0])
                        minValue = vals[0];

                    if (maxValue < vals[1])
                        maxValue = vals[1];

                }
                count++;
            }
        }
        return new float[]{minValue, maxValue};
    }

    @Override
    public void draw(Canvas canvas) {

        // A null condition means always draw; otherwise check() must return true, or nothing is
        // drawn, not even the base.
        if (getCondition() == null || getCondition().check()) {
            super.draw(canvas);
            drawGrid(canvas);

            for (int i = 0; i < layers.size(); i++) {
                ChartLayer layer = layers.get(i);
                // Children with isDrawBorder false are skipped, the same test getExtraPoints uses.
                if (layer.isDrawBorder()) {
                    layer.draw(canvas);
                }
            }
        }
    }


    public void addLayer(ChartLayer layer) {
        layers.add(layer);
    }

    public void clearLayers() {
        // Clearing also zeroes the range, so getExtraPoints returns [0, 0] until a child qualifies
        // or setRange is called.
        layers.clear();
        minValue = 0f;
        maxValue = 0f;
    }

    public ChartLayer getLayer(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size - 1, as List.get does.
        return layers.get(index);
    }

    // Grid of the group: gridLines evenly spaced lines across x (showXGrid) and down y (showYGrid),
    // and, in divide mode 0, a separator at each x division given in slots of maxCount. Style 2
    // draws dashed lines.
    private int xMode = 0;
    private boolean showXGrid = false, showYGrid = false;
    private int gridLines = 0;
    private int maxCount = 0;
    private int xDivideMode = 1;
    /**
     * Division positions in slots of maxCount, used only when xDivideMode is 0.
     */
    private final List<Integer> xDivisions = new ArrayList<>();
    private int gridLineStyle = 1;
    private int gridLineColor = 0xFFDDDDDD;
    private int gridLineWidth = 1;

    public void setXMode(int mode) {
        this.xMode = mode;
    }

    public int getXMode() {
        return xMode;
    }

    public void setShowXGrid(boolean show) {
        this.showXGrid = show;
    }

    public void setShowYGrid(boolean show) {
        this.showYGrid = show;
    }

    public void setGridLines(int count) {
        this.gridLines = count;
    }

    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    public List<Integer> getXDivisions() {
        // Returns the list itself, so callers fill or clear the divisions by changing it directly.
        return xDivisions;
    }

    public void setXDivideMode(int mode) {
        this.xDivideMode = mode;
    }

    public void setGridLineStyle(int style) {
        this.gridLineStyle = style;
    }

    public void setGridLineColor(int color) {
        this.gridLineColor = color;
    }

    /** The grid as rows and columns: rows - 1 horizontal lines, columns - 1 vertical ones. */
    public void setRowCount(int rows) {
        // Rows and columns share gridLines: setRowCount always stores its count, while
        // setColumnCount stores only counts above 1, so with rows 3 and columns 5 the later call
        // decides the spacing in both directions.
        this.showYGrid = rows > 1;
        this.gridLines = rows;
    }

    public void setColumnCount(int columns) {
        this.showXGrid = columns > 1;
        if (columns > 1) {
            this.gridLines = columns;
        }
    }

    public void setDashedGrid(boolean dashed) {
        setGridLineStyle(dashed ? 2 : 1);
    }

    public void setGridLineWidth(int width) {
        this.gridLineWidth = width;
    }

    /** Evenly divided x separators (mode 1), or those at the given divisions (mode 0). */
    public void setEvenlyDivided(boolean evenly) {
        setXDivideMode(evenly ? 1 : 0);
    }

    /** The range of the group and of its children, the max first. */
    @Override
    public void setValueRange(float max, float min) {
        setRange(new float[]{min, max});
    }

    /** The background is the layer's fill. */
    public void setBackgroundColor(int color) {
        setFillColor(color);
    }

    private void drawGrid(Canvas canvas) {
        // A new paint per call keeps the grid's dash and color apart from the layer's own paint.
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(gridLineColor);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeWidth(gridLineWidth);
        if (gridLineStyle == 2) {
            paint.setPathEffect(new android.graphics.DashPathEffect(new float[]{5, 5}, 0));
        }
        // The grid fills the padded interior, not the full bounds.
        float l = left + paddingLeft, t = top + paddingTop, r = right - paddingRight, b = bottom - paddingBottom;
        // Starting at 1 and stopping before gridLines draws only interior lines: gridLines 4 over
        // a width of 400 gives x at l + 100, 200 and 300, and a value of 1 or less draws none.
        for (int i = 1; i < gridLines; i++) {
            if (showXGrid) {
                float x = l + (r - l) * i / gridLines;
                canvas.drawLine(x, t, x, b, paint);
            }
            if (showYGrid) {
                float y = t + (b - t) * i / gridLines;
                canvas.drawLine(l, y, r, y, paint);
            }
        }
        // maxCount must be positive for separators to be drawn; slot 120 with maxCount 240 over a
        // width of 400 lands at l + 200.
        if (xDivideMode == 0 && maxCount > 0) {
            for (Integer slot : xDivisions) {
                float x = l + (r - l) * slot / maxCount;
                canvas.drawLine(x, t, x, b, paint);
            }
        }
    }

}
