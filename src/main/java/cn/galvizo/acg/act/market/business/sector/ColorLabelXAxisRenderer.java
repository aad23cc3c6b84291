/*
 * Draws two-line x-axis labels for an MPAndroidChart chart, where each formatted label value is a
 * comma-separated "text,color,subText" string. The first part is drawn like a normal label. The
 * third part is drawn below it in a smaller font, in the color parsed from the second part. Entry
 * values are turned into pixel x positions through the axis transformer, and empty labels or
 * labels outside the viewport's horizontal bounds are skipped.
 */
package cn.galvizo.acg.act.market.business.sector;

import android.graphics.Canvas;
import android.graphics.Paint;

import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ColorLabelXAxisRenderer extends XAxisRenderer {

    /**
     * Scratch paint for the sub-label; it is reset from the axis label paint before each use so
     * the size reduction below does not pile up across labels.
     */
    Paint labelPaint = new Paint();

    public ColorLabelXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Interleaved x,y pairs as pointValuesToPixel expects; only the even x slots are filled,
        // and the y slots stay 0 and are never read.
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

                IAxisValueFormatter formatter = mXAxis.getValueFormatter();

                String label = formatter.getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);

                if (!Util.isNotEmpty(label)) {
                    continue;
                }
                // label format: "text,color,subText"
                try {
                    // A label with fewer than three comma-separated parts makes the indexing below
                    // throw; the exception is caught and logged, and any text already drawn for it
                    // stays on the canvas.
                    String[] datas = label.split(",");
                    drawLabel(c, datas[0], x, pos, anchor, labelRotationAngleDegrees);

                    labelPaint.set(mAxisLabelPaint);
                    labelPaint.setColor(Util.parseInt(datas[1], 0));

                    // The sub-label is drawn two units smaller than the axis text, shifted down by
                    // a dimension so it sits under the main text.
                    labelPaint.setTextSize(labelPaint.getTextSize() - 2);
                    Utils.drawXAxisValue(c, datas[2], x, pos + Util.px(R.dimen.NXW_BORDER_L2), labelPaint, anchor,
                            labelRotationAngleDegrees);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
