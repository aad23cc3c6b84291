// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): IPieDataSet, a data set drawn as pie slices.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
    float getSliceSpace();

    float getSelectionShift();
}
