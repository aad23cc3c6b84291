package cn.galvizo.sky.libs.chart.layers.container;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;

/**
 * A row of three layers: a left axis, the centre chart and a right axis. With weights the row is
 * split in those proportions; without, the centre takes the whole row and each axis overlaps its
 * edge at the width its layout asks for. Grid rows draw the horizontal lines between equal rows of the centre. The
 * weight (or height) is the row's share of the chart height.
 */
public class GroupLayerOverlap_count3 extends ChartLayer {

    private ChartLayer leftLayer;
    private ChartLayer centerLayer;
    private ChartLayer rightLayer;
    private int[] weights = null;
    private int gridRows = 0;
    private int style = 0;
    private final Paint gridPaint = new Paint();

    /**
     * The order is left, centre, right. Drawing follows it, so the centre paints over the left
     * axis and the right axis over the centre. Touch dispatch follows it too, so the left axis
     * gets the first chance to take an event.
     */
    private ChartLayer[] parts() {
        return new ChartLayer[]{leftLayer, centerLayer, rightLayer};
    }

    public void setLeftLayer(ChartLayer layer) {
        this.leftLayer = layer;
    }

    public void setCenterLayer(ChartLayer layer) {
        this.centerLayer = layer;
    }

    public void setRightLayer(ChartLayer layer) {
        this.rightLayer = layer;
    }

    public ChartLayer getLeftLayer() {
        return leftLayer;
    }

    public ChartLayer getCenterLayer() {
        return centerLayer;
    }

    public ChartLayer getRightLayer() {
        return rightLayer;
    }

    public void setWeights(int left, int center, int right) {
        this.weights = new int[]{left, center, right};
    }

    /**
     * Share of the chart height when the view stacks its layers (see ChartView.refreshLayout).
     */
    public void setWeight(int weight) {
        // The weight is stored as the layer's margin. setHeight and setGridRows write the same
        // value, so whichever is called last wins.
        setMargin(weight);
    }

    public void setHeight(int height) {
        setMargin(height);
    }

    // The callers' other names of the three parts.

    public void setAxisLayer(ChartLayer layer) {
        setLeftLayer(layer);
    }

    public void setLeftAxis(ChartLayer layer) {
        setLeftLayer(layer);
    }

    public void setMainLayer(ChartLayer layer) {
        setCenterLayer(layer);
    }

    public void setSideAxisLayer(ChartLayer layer) {
        setRightLayer(layer);
    }

    public void setRightAxis(ChartLayer layer) {
        setRightLayer(layer);
    }

    /**
     * 0: with weights, the axes stand beside the centre; 1: the centre takes the whole row and the
     * axes overlap its edges.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * At most this many quotes overlap in the centre: each line layer of a centre group draws its
     * first count lines.
     */
    public void setMaxCount(int count) {
        // This reaches only the line layers already inside a centre GroupLayer. Set the centre and
        // fill it before calling, because layers added later keep their own count.
        if (centerLayer instanceof GroupLayer) {
            for (ChartLayer layer : ((GroupLayer) centerLayer).getLayers()) {
                if (layer instanceof LineLayer) {
                    ((LineLayer) layer).setMaxLineCount(count);
                }
            }
        }
    }

    /** The minute page's name of setWeight: its share of the chart height, also drawn as grid rows. */
    public void setGridRows(int rows) {
        this.gridRows = rows;
        // This also overwrites any weight set through setWeight or setHeight.
        setMargin(rows);
    }

    @Override
    public void setChartView(ChartView view) {
        // Each part gets the view as well, so it can invalidate and read shared state.
        super.setChartView(view);
        for (ChartLayer layer : parts()) {
            if (layer != null) {
                layer.setChartView(view);
            }
        }
    }

    @Override
    public RectF layoutRect(RectF rect) {
        // The row keeps the whole rect as its own bounds, whatever the parts take.
        setBounds(rect.left, rect.top, rect.right, rect.bottom);
        float l = rect.left;
        float r = rect.right;
        if (weights != null) {
            float sum = weights[0] + weights[1] + weights[2];
            // A zero weight sum gives a unit of 0, so both axes get zero width and the centre
            // keeps the row. Example: width 300 and weights 1, 4, 1 give a unit of 50, so left is
            // 0..50, centre 50..250 and right 250..300.
            float unit = sum > 0 ? rect.width() / sum : 0;
            l = rect.left + unit * weights[0];
            r = rect.right - unit * weights[2];
            if (leftLayer != null) {
                leftLayer.layoutRect(new RectF(rect.left, rect.top, l, rect.bottom));
                // The bounds are set again after layout, which pins the axis to its slot whatever
                // its layoutRect chose.
                leftLayer.setBounds(rect.left, rect.top, l, rect.bottom);
            }
            if (rightLayer != null) {
                rightLayer.layoutRect(new RectF(r, rect.top, rect.right, rect.bottom));
                rightLayer.setBounds(r, rect.top, rect.right, rect.bottom);
            }
        } else {
            if (leftLayer != null) {
                // Without weights the left axis lays itself out on the whole row and reports the
                // rect it takes. A copy is passed so the row rect is not changed.
                l = leftLayer.layoutRect(new RectF(rect)).right;
            }
            if (rightLayer != null) {
                // The right axis is laid out twice: first on the whole row to measure its width,
                // then in the slot at the right edge.
                float width = rightLayer.layoutRect(new RectF(rect)).width();
                r = rect.right - width;
                rightLayer.layoutRect(new RectF(r, rect.top, rect.right, rect.bottom));
            }
        }
        // Style 1, or having no weights, discards l and r, so the centre spans the full row under
        // the axes. With weights and style 1, the axes keep their weighted slots.
        if (style == 1 || weights == null) {
            l = rect.left;
            r = rect.right;
        }
        if (centerLayer != null) {
            centerLayer.layoutRect(new RectF(l, rect.top, r, rect.bottom));
        }
        return rect;
    }

    @Override
    public void onDrawContent() {
        // Content is prepared for every part, including hidden ones; only draw skips parts that
        // are not visible.
        for (ChartLayer layer : parts()) {
            if (layer != null) {
                layer.onDrawContent();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Grid lines are drawn before the parts, so they sit underneath them. A gridRows of 0 or 1
        // draws none. Example: a centre 300 high with 3 rows gets lines at top+100 and top+200.
        if (gridRows > 1 && centerLayer != null) {
            gridPaint.setColor(getBorderColor());
            gridPaint.setStrokeWidth(getBorderWidth());
            float step = centerLayer.getHeight() / gridRows;
            for (int i = 1; i < gridRows; i++) {
                float y = centerLayer.getTop() + step * i;
                canvas.drawLine(centerLayer.getLeft(), y, centerLayer.getRight(), y, gridPaint);
            }
        }
        for (ChartLayer layer : parts()) {
            if (layer != null && layer.isVisible()) {
                // Each part's fill goes down before its own content.
                layer.drawFill(canvas);
                layer.draw(canvas);
            }
        }
    }

    @Override
    public void onScrolled(float max, float min) {
        for (ChartLayer layer : parts()) {
            if (layer != null) {
                layer.onScrolled(max, min);
            }
        }
    }

    @Override
    public void onIndexChanged(int index) {
        for (ChartLayer layer : parts()) {
            if (layer != null) {
                layer.onIndexChanged(index);
            }
        }
    }

    @Override
    public boolean onTouchDown(MotionEvent e) {
        for (ChartLayer layer : parts()) {
            // The first part that returns true takes the event, and the parts after it never see
            // it. The same rule holds for every touch callback below.
            if (layer != null && layer.onTouchDown(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchMove(MotionEvent e) {
        for (ChartLayer layer : parts()) {
            if (layer != null && layer.onTouchMove(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchUp(MotionEvent e) {
        for (ChartLayer layer : parts()) {
            if (layer != null && layer.onTouchUp(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchCancel(MotionEvent e) {
        for (ChartLayer layer : parts()) {
            if (layer != null && layer.onTouchCancel(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onSingleTap(MotionEvent e) {
        for (ChartLayer layer : parts()) {
            if (layer != null && layer.onSingleTap(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        for (ChartLayer layer : parts()) {
            if (layer != null && layer.onDoubleTap(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent e) {
        for (ChartLayer layer : parts()) {
            if (layer != null && layer.onLongPress(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onGestureEnd(MotionEvent e) {
        // Every part gets the end of a gesture, whether or not it took the gesture, so each can
        // reset its state.
        for (ChartLayer layer : parts()) {
            if (layer != null) {
                layer.onGestureEnd(e);
            }
        }
    }
}
