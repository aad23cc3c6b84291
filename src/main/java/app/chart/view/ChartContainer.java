/*
 * Lays out and draws several renderers that share one viewport. drawContent returns when the
 * viewport count is zero. Otherwise it calls refreshLayout, which is throttled to one pass per 5
 * ms; that pass resets each enabled key's min/max, lets every non-empty renderer compute its value
 * range into the viewport, and then hands all renderers the same clip rect. setOffset and
 * setScaleFactor set a mode that shapes that clip rect, and the mode is cleared after each draw.
 * applyBounds also feeds the padded width to the viewport.
 */
package app.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.chart.Viewport;
import app.chart.renderer.ChartRenderer;

import java.util.List;

/**
 * A container of multiple series.
 */
public class ChartContainer extends ChartComponent {

    // 0: none, 1: scroll (clip rect follows the scroll offset), 2: zoom; reset after each draw
    private int mode = 0;

    private PreDrawListener preDrawListener;
    private DataListener dataListener;

    /**
     * If true and the viewport is not scrolled, the right edge of the
     * series area is inset by scaleX * zoom.
     */
    private boolean rightAligned;

    /**
     * Wall-clock milliseconds of the last refresh that did work; calls less than 5 ms later return
     * early and keep the previous layout.
     */
    long lastUpdateTime;

    ///////////////////////////////////////////////////////////////////////////
    // public methods
    ///////////////////////////////////////////////////////////////////////////

    public ChartContainer(Context context) {
        super(context);
    }

    private void updateLabelVisibility() {
        for (ChartRenderer need : series) {
            if (need.isEnabled()) {
                model.resetMinMax(need.getKey());
            }
        }
    }

    /**
     * Every renderer receives the same RectF instance. With right alignment and no scroll,
     * bounds.right 300, scaleX 10 and zoom 1.5 give a clip right edge of 285.
     */
    private void layoutSeries() {
        RectF clipRect = new RectF(bounds);
        if (mode == 1) {
            clipRect = computeClipRect();
        }

        if (model.scrollX == 0 && rightAligned) {
            clipRect.right = bounds.right - model.scaleX * model.getZoom();
        }
        for (ChartRenderer series : this.series) {
            series.setRect(clipRect);
        }
    }

    /**
     * Trims the left edge while scrollX is below offsetX, and trims the right edge while scrollX
     * is positive. For bounds 0..300, offsetX 20 and scrollX 5, the left edge moves by 15 and the
     * right edge by 5, giving 15..295.
     */
    private RectF computeClipRect() {
        RectF clipRect = new RectF(bounds);
        float scrollX = model.scrollX;
        float offsetX = model.offsetX;
        if (scrollX < offsetX) {
            clipRect.left += offsetX - scrollX;
        }
        if (scrollX > 0) {
            clipRect.right -= scrollX;
        }
        return clipRect;
    }

    public void refreshLayout() {
        long now = System.currentTimeMillis();
        if (now - lastUpdateTime < 5) {
            return;
        }
        lastUpdateTime = now;
        // Resetting before the loop means updateMinMax below folds in only the ranges computed
        // during this pass.
        updateLabelVisibility();
        for (ChartRenderer need : series) {
            // A renderer with no entries is reset and contributes no range to the viewport.
            if (need.entries.size() == 0) {
                need.reset();
                continue;
            }
            // While computing its range the renderer sees the full padded bounds; layoutSeries
            // later replaces this with the clip rect.
            need.rect = bounds;
            float[] range = need.computeRange();

            if (need.isEnabled()) {
                model.updateMinMax(need.getKey(), range);
            }
            // This is inside the loop, so the listener fires once per non-empty renderer, not once
            // per refresh.
            if (dataListener != null) {
                dataListener.onDataChanged(model);
            }
        }
        layoutSeries();
    }

    public ChartContainer setRightAligned(boolean b) {
        this.rightAligned = b;
        return this;
    }

    public void setScaleFactor(float scale) {
        mode = 2;
        model.setZoom(scale);
        model.updateFirst();
    }

    public void setOffset(int offset) {
        mode = 1;
        model.setScrollX(offset);
    }

    public ChartContainer setDataListener(DataListener l) {
        this.dataListener = l;
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    // impl of ChartComponent
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public List<ChartRenderer> getSeries() {
        return series;
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (model.getCount() == 0) {
            return;
        }
        refreshLayout();
        if (preDrawListener != null) {
            preDrawListener.onPreDraw();
        }
        for (ChartRenderer need : series) {
            if (need.isDrawing()) {
                need.draw(canvas);
            }
        }
        // Clearing the mode means the scroll clip from setOffset shapes only the layout computed
        // during the next draw.
        mode = 0;
    }

    @Override
    public void applyBounds(RectF bounds) {
        super.applyBounds(bounds);

        // The width is read after super.applyBounds, so the viewport gets the padded width. The
        // viewport must already be set when bounds are applied.
        model.setVelocity(bounds.width());
        model.updateFirst();

        layoutSeries();
    }

    public interface PreDrawListener {
        void onPreDraw();
    }

    public interface DataListener {
        void onDataChanged(Viewport model);
    }

}
