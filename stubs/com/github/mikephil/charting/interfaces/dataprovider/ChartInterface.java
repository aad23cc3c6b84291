// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): ChartInterface, what renderers ask of a chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import android.graphics.RectF;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {
    float getXChartMin();

    float getXChartMax();

    float getXRange();

    RectF getContentRect();

    ChartData getData();

    int getMaxVisibleCount();
}
