package cn.galvizo.sky.libs.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 图表视图: holds chart layers, lays them out in the view's padded area, draws them in z order
 * (fill, content, border) and hands touches to them, topmost first.
 */
public class ChartView extends View {

    public interface OnChangeSizeListener {
        void onChangeSize(RectF chartRect);
    }

    /**
     * The size listener under the name some callers use.
     */
    public interface OnSizeChangedListener extends OnChangeSizeListener {
        void onSizeChanged(RectF chartRect);

        @Override
        default void onChangeSize(RectF chartRect) {
            // Implementers write only onSizeChanged; this inherited method forwards to it.
            onSizeChanged(chartRect);
        }
    }

    public interface OnChartSingleTapListener {
        void onChartSingleTap();
    }

    /**
     * The single-tap listener under the name some callers use.
     */
    public interface OnSingleTabListener extends OnChartSingleTapListener {
        void onSingleTap();

        @Override
        default void onChartSingleTap() {
            onSingleTap();
        }
    }

    private final List<ChartLayer> layers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private OnChangeSizeListener sizeListener;
    private OnChartSingleTapListener singleTapListener;
    private ChartLayer touchedLayer;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The layers take the gestures under the pairing PointLayer, ColumnarBarLayer and MarkLayer read: a tap up
        // is onDoubleTap, a confirmed tap onSingleTap or else onLongPress, a double tap onTouchDown and a long press
        // onTouchUp; the finger's down, moves and lift come in onTouchEvent.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Touches go from the last-added layer back to the first, while drawing follows z
                // index. The order in the list, not z, decides which layer takes a touch.
                for (int i = layers.size() - 1; i >= 0; i--) {
                    if (layers.get(i).isVisible() && layers.get(i).onDoubleTap(e)) {
                        invalidate();
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (int i = layers.size() - 1; i >= 0; i--) {
                    if (layers.get(i).isVisible() && (layers.get(i).onSingleTap(e) || layers.get(i).onLongPress(e))) {
                        invalidate();
                        return true;
                    }
                }
                // The chart's listener hears only taps that no visible layer took.
                if (singleTapListener != null) {
                    singleTapListener.onChartSingleTap();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (int i = layers.size() - 1; i >= 0; i--) {
                    if (layers.get(i).isVisible() && layers.get(i).onTouchDown(e)) {
                        invalidate();
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                for (int i = layers.size() - 1; i >= 0; i--) {
                    if (layers.get(i).isVisible() && layers.get(i).onTouchUp(e)) {
                        invalidate();
                        return;
                    }
                }
            }
        });
    }

    // ------------------------------------------------------------------ layers

    public void addLayer(ChartLayer layer) {
        // Null and duplicate layers are ignored; an added layer is given this view.
        if (layer != null && !layers.contains(layer)) {
            layer.setChartView(this);
            layers.add(layer);
        }
    }

    public void removeLayer(ChartLayer layer) {
        // Only a layer that was actually held is detached.
        if (layers.remove(layer)) {
            layer.setChartView(null);
        }
    }

    public void clearAll() {
        for (ChartLayer layer : layers) {
            layer.setChartView(null);
        }
        layers.clear();
        invalidate();
    }

    public List<ChartLayer> getLayers() {
        // This is the live list; changes made through it skip setChartView.
        return layers;
    }

    /**
     * The view area inside its padding.
     */
    public RectF getCanvasRect() {
        return new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    /**
     * Lays the layers out and redraws. Layers with a margin are stacked from the top, each taking
     * a share of the height in proportion to its margin (margins 260 and 86 split it 260:86);
     * between them a layer that lays itself out shorter than the rect (a time axis of one text
     * line) keeps its own height; other layers without a margin cover the whole canvas rect.
     */
    public void refreshLayout() {
        RectF rect = getCanvasRect();
        // Before the first layout, or with zero size, nothing is laid out and no redraw is
        // requested.
        if (rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        float total = 0;
        float fixed = 0;
        float[] heights = new float[layers.size()];
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            // Worked example: margins 260 and 86 with a 20 px time axis in a 366 px rect give
            // fixed = 20 and total = 346. The remaining 346 px splits into 260 and 86.
            total += Math.max(0, layer.getMargin());
            if (layer.getMargin() <= 0) {
                // Each layer without a margin is laid out once on a copy of the whole rect to
                // measure it, and again in the second pass.
                float h = layer.layoutRect(new RectF(rect)).height();
                // A layer as tall as the rect counts as full-cover, so its height is recorded as
                // 0.
                heights[i] = h < rect.height() ? h : 0;
                fixed += heights[i];
            }
        }
        float y = rect.top;
        for (int i = 0; i < layers.size(); i++) {
            ChartLayer layer = layers.get(i);
            float share = layer.getMargin();
            // When no layer has a margin (total 0), every layer covers the whole rect, even one
            // that measured shorter.
            float h = share > 0 && total > 0 ? (rect.height() - fixed) * share / total : total > 0 ? heights[i] : 0;
            // Only stacked layers move y down; full-cover layers take no room from the stack.
            if (h > 0) {
                RectF part = new RectF(rect.left, y, rect.right, y + h);
                layer.setBounds(part.left, part.top, part.right, part.bottom);
                layer.layoutRect(part);
                y += h;
            } else {
                layer.setBounds(rect.left, rect.top, rect.right, rect.bottom);
                layer.layoutRect(new RectF(rect));
            }
        }
        invalidate();
    }

    /**
     * Recomputes every layer's content and redraws.
     */
    public void refreshLayers() {
        for (ChartLayer layer : layers) {
            layer.onDrawContent();
        }
        postInvalidate();
    }

    /** The pages' names: a row layer is a layer, data changes refresh the chart. */
    public void addRowLayer(ChartLayer layer) {
        addLayer(layer);
    }

    public void notifyDataChanged() {
        refresh();
    }

    public void refresh() {
        // Layout runs before content, so content is computed against the new bounds.
        refreshLayout();
        refreshLayers();
    }

    // ------------------------------------------------------------------ listeners

    public void setOnChangeSizeListener(OnChangeSizeListener listener) {
        this.sizeListener = listener;
    }

    public void setOnChartSingleTapListener(OnChartSingleTapListener listener) {
        this.singleTapListener = listener;
    }

    // ------------------------------------------------------------------ view

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeListener != null) {
            // The listener is told before the layers are laid out again.
            sizeListener.onChangeSize(getCanvasRect());
        }
        refreshLayout();
        refreshLayers();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A sorted copy leaves the touch order intact. Collections.sort is stable, so layers with
        // equal z index draw in the order they were added.
        List<ChartLayer> sorted = new ArrayList<>(layers);
        Collections.sort(sorted, new Comparator<ChartLayer>() {
            @Override
            public int compare(ChartLayer a, ChartLayer b) {
                return Integer.compare(a.getZIndex(), b.getZIndex());
            }
        });
        for (ChartLayer layer : sorted) {
            // A layer with no condition is always drawn when it is visible.
            if (!layer.isVisible() || (layer.getCondition() != null && !layer.getCondition().check())) {
                continue;
            }
            layer.drawFill(canvas);
            layer.draw(canvas);
            if (layer.isDrawBorder() && layer.getBorderWidth() > 0) {
                borderPaint.setColor(layer.getBorderColor());
                borderPaint.setStrokeWidth(layer.getBorderWidth());
                layer.drawBorder(canvas, borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so its callbacks run before the per-action handling
        // below.
        boolean handled = detector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The finger's down goes to onTouchMove; the layer that takes it gets the moves (onTouchCancel).
                touchedLayer = null;
                for (int i = layers.size() - 1; i >= 0; i--) {
                    ChartLayer layer = layers.get(i);
                    if (layer.isVisible() && layer.onTouchMove(event)) {
                        touchedLayer = layer;
                        break;
                    }
                }
                // The down is taken so that the rest of the gesture comes here.
                handled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves reach only the layer that took the down.
                if (touchedLayer != null && touchedLayer.onTouchCancel(event)) {
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedLayer = null;
                // Every layer hears the end of the gesture, whether or not it is visible.
                for (ChartLayer layer : layers) {
                    layer.onGestureEnd(event);
                }
                break;
            default:
                break;
        }
        // The chart redraws after every touch event.
        invalidate();
        return handled;
    }
}
