// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): LineDataProvider, a chart that draws LineData.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {
    LineData getLineData();
}
