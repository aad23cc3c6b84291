/*
 * Extends the line chart renderer so that, after the usual highlight drawing, each data set gets a
 * filled circle of radius 10 in its own colour. A circle is drawn at every entry of that set whose
 * x matches a highlighted x. Each point is converted from data values to screen pixels with the
 * transformer for that set's axis.
 */
package cn.galvizo.acg.act.fund.manager;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class HighlightCircleRenderer extends LineChartRenderer {
    private Paint highlightPaint = new Paint();

    public HighlightCircleRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // A null array means nothing is highlighted, so neither the base highlight nor the circles
        // are drawn.
        if (indices == null) {
            return;
        }
        super.drawHighlighted(c, indices);
        // Circles are drawn after super, so they sit on top of the base highlight drawing.
        for (ILineDataSet dataSet : mChart.getLineData().getDataSets()) {
            for (int i=0, size=indices.length; i<size; i++) {
                // Matching is by x only, so a set with no entry at that x draws nothing, and a set
                // with two entries there draws two circles.
                List<Entry> values = dataSet.getEntriesForXValue(indices[i].getX());
                for (Entry entry : values) {
                    MPPointD point = mChart.getTransformer(dataSet.getAxisDependency()).getPixelForValues(entry.getX(), entry.getY());
                    // One paint is shared and recoloured for each set before its circles are
                    // drawn.
                    highlightPaint.setColor(dataSet.getColor());
                    c.drawCircle((float)point.x, (float) point.y, 10, highlightPaint);
                }
            }
        }

    }
}
