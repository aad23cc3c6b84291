// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): ChartHighlighter, finds the entry nearest a touched point of a chart with x/y axes.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;

public class ChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider> implements IHighlighter {

    protected T mChart;

    public ChartHighlighter(T chart) {
        this.mChart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        ChartData data = mChart.getData();
        if (data == null) {
            return null;
        }
        float xVal = (float) mChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y).x;
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet set = data.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Entry e = set.getEntryForXValue(xVal, Float.NaN);
            if (e == null) {
                continue;
            }
            MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
            double distance = Math.hypot(x - pix.x, y - pix.y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), (float) pix.x, (float) pix.y, i, set.getAxisDependency());
            }
        }
        return best;
    }
}
