/*
 * Changes the left y-axis grid pass: rather than one line per axis label, it draws a single
 * horizontal line across the vertical center of the grid clipping rectangle. The line uses the
 * axis grid color, width and dash effect. The zero line is still drawn after the clip is restored,
 * when it is enabled. The chart page installs this renderer for its left axis, so turning grid
 * lines on there yields only this center line.
 */
package cn.galvizo.acg.act.quote.component.klinestory.fundflow;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 重写此类，使其只绘制中间一条水平网格线
 */
public class LeftYAxisGridRenderer extends YAxisRenderer {
    /**
     * Refreshed from getGridClippingRect on each pass; it is stored so that moveTo and lineTo read
     * the same bounds.
     */
    private RectF gridClipRect;

    /**
     * Reused across frames to avoid allocating on every draw, so it must be reset before each use.
     */
    private Path gridPath = new Path();

    public LeftYAxisGridRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public void renderGridLines(Canvas c) {
        // A disabled axis draws nothing, not even the zero line.
        if (!mYAxis.isEnabled()) return;
        if (mYAxis.isDrawGridLinesEnabled()) {
            // The save count lets restoreToCount undo the clip below; without it, the clip would
            // cut off everything the chart draws after the grid.
            int clipRestoreCount = c.save();
            gridClipRect = getGridClippingRect();
            c.clipRect(gridClipRect);

            getTransformedPositions();

            mGridPaint.setColor(mYAxis.getGridColor());
            mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
            mGridPaint.setPathEffect(mYAxis.getGridDashPathEffect());

            // Without the reset, segments from earlier frames would pile up in the reused path.
            gridPath.reset();
            // 水平线，只绘制中间一条
            gridPath.moveTo(gridClipRect.left, gridClipRect.centerY());
            gridPath.lineTo(gridClipRect.right, gridClipRect.centerY());
            c.drawPath(gridPath, mGridPaint);

            c.restoreToCount(clipRestoreCount);
        }

        // Drawn after the restore, so the zero line is not limited to the grid clip.
        if (mYAxis.isDrawZeroLineEnabled()) {
            drawZeroLine(c);
        }
    }
}
