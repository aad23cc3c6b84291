/*
 * Placeholder renderer that turns drawing off when constructed, paints nothing, and reports no
 * range by returning null.
 */
package app.chart.renderer;

import android.content.Context;
import android.graphics.Canvas;

public class EmptyRenderer extends ChartRenderer<Float> {

    public EmptyRenderer(Context context) {
        super(context);
        setDrawing(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // Do nothing
    }

    @Override
    public float[] computeRange() {
        return null;
    }
}
