/*
 * Serves as the base for chart layers, holding the entries, the shared Viewport and a key into its
 * per-key value ranges. valueMatrix maps value space to the screen and inverseMatrix undoes it.
 * Subclasses build geometry in computeRange and paint it in draw. setRect reads the key's range to
 * build the matrices, so it must run again whenever that range or the target rectangle changes.
 */
package app.chart.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;

import app.chart.Viewport;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartRenderer<T> implements Cloneable {
    protected Context context;
    public List<T> entries = new ArrayList<>();
    public Viewport viewport;
    public Matrix valueMatrix = new Matrix();
    public Matrix inverseMatrix = new Matrix();
    public int color = Color.RED;
    public RectF rect;
    private String title;
    private String subtitle;
    private String key;
    private boolean drawing = true;
    private boolean enabled = true;
    private int axis = -1;

    public ChartRenderer(Context context) {
        this.context = context;
    }

    public abstract void draw(Canvas canvas);

    public void setRect(RectF rect) {
        // The range is negated and swapped so the larger value is the top: min 10 and max 50 give
        // -50 to -10.
        float[] values = minMaxOf(viewport);
        if (values[0] == 0 && values[1] == 0) {
            Log.e("chart", getClass().toString() + "method setMinMaxValue is not called\n");
        }

        RectF src = viewport.getRect(values[0], values[1]);

        valueMatrix.reset();
        // FILL scales x and y separately, so the visible slots fill the width and the value range
        // fills the height.
        valueMatrix.setRectToRect(src, rect, Matrix.ScaleToFit.FILL);

        inverseMatrix.reset();
        valueMatrix.invert(inverseMatrix);
    }

    public T getEntry(int index) {
        // Indices out of range give null, which subclasses skip.
        if (index >= entries.size() || index < 0) return null;

        return entries.get(index);
    }

    public String getKey() {
        return key;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone is shallow, so entries and viewport stay shared; fresh matrices keep one
        // copy's setRect from moving the other's drawing.
        ChartRenderer clone = (ChartRenderer) super.clone();
        // We need to allocate new matrix for each object.
        clone.valueMatrix = new Matrix();
        clone.inverseMatrix = new Matrix();
        return clone;
    }

    public int getAxis() {
        return axis;
    }

    // 새로운 배렬을 돌려준다.
    public float[] minMaxOf(Viewport viewport) {
        float[] minMax = viewport.getMinMax(key);
        return new float[]{
                viewport.negateY(minMax[1]),
                viewport.negateY(minMax[0])
        };
    }

    public abstract float[] computeRange();

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDrawing() {
        return drawing;
    }

    public void reset() {
    }

    public void setMinMax(float[] values) {
        // Fixes the key's range and marks this renderer disabled for isEnabled.
        enabled = false;
        viewport.putMinMax(key, values);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setAxis(int axis) {
        this.axis = axis;
    }

    public void setDrawing(boolean drawable) {
        this.drawing = drawable;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
