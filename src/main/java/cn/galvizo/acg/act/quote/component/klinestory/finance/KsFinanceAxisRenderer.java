/*
 * Replaces the chart's x-axis line with a baseline and two short vertical tick marks. The baseline
 * sits at value zero of the left axis, or at the axis minimum when that minimum is above zero. The
 * ticks cross it at one third and two thirds of the content width; each is tickSize pixels tall
 * and centred on the line.
 */
package cn.galvizo.acg.act.quote.component.klinestory.finance;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class KsFinanceAxisRenderer extends XAxisRenderer {
    private int tickSize;
    private YAxis leftAxis;
    private Paint markPaint;

    public KsFinanceAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer, YAxis leftAxis, int tickSize) {
        super(viewPortHandler, xAxis, transformer);
        this.leftAxis = leftAxis;
        this.tickSize = tickSize;
        markPaint = new Paint();
        markPaint.setAntiAlias(true);
        markPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (mXAxis.isDrawAxisLineEnabled() && mXAxis.isEnabled()) {
            mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
            mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            mAxisLinePaint.setPathEffect(mXAxis.getAxisLineDashPathEffect());

            // Example: a left axis from -50 to 200 puts the line at 0; one from 20 to 200 puts it
            // at 20, the lowest value shown.
            float yOffset = Math.max(0, leftAxis.mAxisMinimum);
            MPPointD point = mTrans.getPixelForValues(0, yOffset);
            c.drawLine(mViewPortHandler.contentLeft(), (float) point.y,
                    mViewPortHandler.contentRight(), (float) point.y, mAxisLinePaint);

            // 绘制中间刻度线
            markPaint.setColor(mAxisLinePaint.getColor());
            markPaint.setStrokeWidth(mAxisLinePaint.getStrokeWidth());
            Path markPath = new Path();
            // tickSize / 2 is integer division, so a size of 9 gives 4 pixels above and below the
            // line. With the finance page's x range of 0 to 14, the ticks fall near 4.67 and 9.33,
            // in the gaps between its three bar groups.
            markPath.moveTo(mViewPortHandler.contentLeft() + mViewPortHandler.contentWidth() / 3f, (float) (point.y - tickSize / 2));
            markPath.lineTo(mViewPortHandler.contentLeft() + mViewPortHandler.contentWidth() / 3f, (float) (point.y + tickSize / 2));
            Path markPath2 = new Path();
            markPath.moveTo(mViewPortHandler.contentLeft() + mViewPortHandler.contentWidth() / 3f * 2, (float) (point.y - tickSize / 2));
            markPath.lineTo(mViewPortHandler.contentLeft() + mViewPortHandler.contentWidth() / 3f * 2, (float) (point.y + tickSize / 2));
            c.drawPath(markPath, markPaint);
            c.drawPath(markPath2, markPaint);
        }
    }
}
