/*
 * Replaces the library's x-axis label pass. It converts each axis entry, or its centered position,
 * to pixels and skips positions outside the horizontal bounds. It then formats the label and, when
 * avoid-first-last clipping is on, nudges the edge labels inward before drawing each one at the
 * given anchor and rotation. The chart page relies on this for its two forced date labels.
 */
package cn.galvizo.acg.act.quote.component.klinestory.fundflow;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 用来调整X轴避免第一个和最后一个标签被截成一半。
 */
public class XAxisLabelRenderer extends XAxisRenderer {
    public XAxisLabelRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);

    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Laid out as interleaved x/y pairs for pointValuesToPixel, which converts them in place;
        // only the x slots are filled, and the y slots stay 0 and are ignored.
        float[] positions = new float[mXAxis.mEntryCount * 2];

        for (int i = 0; i < positions.length; i += 2) {
            // only fill x values
            if (centeringEnabled) {
                positions[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                positions[i] = mXAxis.mEntries[i / 2];
            }
        }

        mTrans.pointValuesToPixel(positions);

        for (int i = 0; i < positions.length; i += 2) {
            float x = positions[i];

            if (mViewPortHandler.isInBoundsX(x)) {
                // The text always comes from mEntries, even when centering places the label at the
                // centered position.
                String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);

                // adjust x position of the first and last label to avoid clipping
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    // The last label moves left by half its width only when it is wider than twice
                    // the right offset and would run past the chart width. For example, an 80 px
                    // label with a 30 px offset, drawn near the right edge, moves 40 px left. With
                    // a single entry, the count check sends it to the first-label branch instead.
                    if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                        if (width > mViewPortHandler.offsetRight() * 2
                                && x + width > mViewPortHandler.getChartWidth())
                            x -= width / 2;
                    } else if (i == 0) { // first label
                        // The first label always moves right by half its own width, so an 80 px
                        // label shifts 40 px.
                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                        x += width / 2;
                    }
                }

                drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees);
            }
        }
    }

}
