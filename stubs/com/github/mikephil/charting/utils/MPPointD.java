// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): MPPointD, a point in values or pixels, in doubles.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }

    /**
     * Does nothing here; the library returns the point to its pool.
     */
    public static void recycleInstance(MPPointD instance) {
    }
}
