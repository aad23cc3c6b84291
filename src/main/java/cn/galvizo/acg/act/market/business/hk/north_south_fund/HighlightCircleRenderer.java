/*
 * Extends the line chart renderer. After the default highlight drawing, it paints a filled circle
 * with a radius of 10 pixels at every entry whose x matches any highlight. It does this for all
 * data sets, not only the one that was touched, so each line gets a dot in its own colour at the
 * selected x.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class HighlightCircleRenderer extends LineChartRenderer {

    private Paint highlightPaint;

    public HighlightCircleRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        highlightPaint = new Paint();
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // With no highlights nothing is drawn, and the base renderer is not called either.
        if (indices == null){
            return;
        }

        super.drawHighlighted(c, indices);

        LineData chartData = mChart.getLineData();
        List<ILineDataSet> dataSetList = chartData.getDataSets();
        for (ILineDataSet set : dataSetList) {
            int highLightLength = indices.length;
            for (int i = 0; i < highLightLength; i ++){
                List<Entry> entries = set.getEntriesForXValue(indices[i].getX());
                for (Entry e : entries) {
                    // Turns the entry's data values into screen pixels using the transformer for
                    // the axis the set is plotted against.
                    MPPointD mpPointD = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
                    // One Paint is reused for all dots, so its colour is reset to the set's colour
                    // before every circle. The radius of 10 is in raw pixels.
                    highlightPaint.setColor(set.getColor());
                    c.drawCircle((float) mpPointD.x, (float) mpPointD.y, 10, highlightPaint);
                }
            }
        }
    }
}
