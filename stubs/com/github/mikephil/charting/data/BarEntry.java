// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): BarEntry, one bar.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {

    private float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y, icon);
    }

    public BarEntry(float x, float y, Drawable icon, Object data) {
        super(x, y, icon, data);
    }

    /** A stacked bar: its value is the sum of the stack's values. */
    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        this.mYVals = vals;
    }

    public BarEntry(float x, float[] vals) {
        this(x, vals, null);
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }
}
