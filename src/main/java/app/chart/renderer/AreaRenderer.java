/*
 * Draws one Float series as a line through bar centers, optionally with a gradient-filled area
 * beneath it. computeRange rebuilds both paths in value coordinates from the visible entries and
 * creates the shader. It must therefore run before draw whenever data, viewport or rect change.
 * draw maps the paths to pixels with valueMatrix and back with inverseMatrix, so they stay in
 * value space between frames. findIndexAt turns a touch x into a visible index and snaps the point
 * to that bar's center.
 */
package app.chart.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.chart.Viewport;
import chart.util.DisplayUtils;

public class AreaRenderer extends ChartRenderer<Float> {
    public Path linePath = new Path();
    public Path fillPath = new Path();
    /**
     * The fill path and the shader are built only when these colors are non-null; gradientStops is
     * passed with them to the LinearGradient.
     */
    public int[] gradientColors;
    public float[] gradientStops;
    private LinearGradient gradient;
    public Paint paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
    public int lineWidth = 2;

    public AreaRenderer(Context context) {
        super(context);
        lineWidth = DisplayUtils.dpToPx(context, 1);
    }

    @Override
    public void draw(Canvas canvas) {
        // Paths are stored in value space; transforming in place and inverting afterwards avoids
        // allocating a pixel-space copy on each frame.
        linePath.transform(valueMatrix);
        // The shader is cleared first because the fill pass below leaves the gradient on the
        // shared paint.
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth);
        canvas.drawPath(linePath, paint);
        linePath.transform(inverseMatrix);

        if (gradientColors != null) {
            fillPath.transform(valueMatrix);
            paint.setShader(gradient);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(fillPath, paint);
            fillPath.transform(inverseMatrix);
        }
    }

    @Override
    public float[] computeRange() {
        if (gradientColors != null) {
            // The gradient runs vertically across rect at a fixed x, so colors change from top to
            // bottom and are clamped outside rect.
            gradient =
                    new LinearGradient(rect.left, rect.top, rect.left, rect.bottom,
                            gradientColors, gradientStops, Shader.TileMode.CLAMP);
            fillPath.reset();
        }
        linePath.reset();
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;

        int first = viewport.getFirstIndex();
        int last = viewport.getLastIndex();
        for (int i = first; i <= last; ++i) {
            float centerX = (viewport.getBarLeft(i) + viewport.getBarRight(i)) * 0.5f;
            Float value = getValueAt(i);
            // Missing or NaN values are skipped, and the line joins the neighboring valid points
            // across the gap.
            if (value == null || value.isNaN()) continue;
            float y = viewport.negateY(value);
            if (linePath.isEmpty()) {
                linePath.moveTo(centerX, y);
                if (gradientColors != null) fillPath.moveTo(centerX, y);
            } else {
                linePath.lineTo(centerX, y);
                if (gradientColors != null) fillPath.lineTo(centerX, y);
            }
            max = Math.max(value, max);
            min = Math.min(value, min);

            if (i == last && gradientColors != null) {
                // The fill closes down to a base line. When the renderer is enabled, that is the
                // lowest value seen so far; otherwise it is the lower bound getMinMax reports for
                // this key. For example, values 4, 2, 6 close the area at 2.
                float baseValue = isEnabled() ? min : viewport.getMinMax(getKey())[0];
                fillPath.lineTo(centerX, viewport.negateY(baseValue));
                fillPath.lineTo(viewport.toPixelX(first), viewport.negateY(baseValue));
            }
        }
        // With no valid value the result stays {Float.MAX_VALUE, -Float.MAX_VALUE}.
        return new float[] { min, max };
    }

    @Override
    public void reset() {
        super.reset();
        linePath.reset();
        fillPath.reset();
    }

    public int findIndexAt(float[] p) {
        if (rect == null) return -1;
        float scale = getScale();
        float dx = scale * viewport.scaleX;
        // The index is the truncated (p[0] - rect.left) / dx added to the first visible index,
        // then clamped to [first, last]. For example, rect.left 10, dx 20 and p[0] 55 give first +
        // 2.
        int idx = Math.min(Math.max((int) ((p[0] - rect.left) / dx) + viewport.getFirstIndex(), viewport.getFirstIndex()), viewport.getLastIndex());
        float barLeft = viewport.getBarLeft(idx);
        float barRight = viewport.getBarRight(idx);
        float centerX = (barLeft + barRight) * 0.5f;
        // p is overwritten in place: x becomes the chosen bar's center, and y is also passed
        // through valueMatrix.
        float[] ptr = Viewport.mapPoint(valueMatrix, centerX, p[1]);
        p[0] = ptr[0];
        p[1] = ptr[1];
        return idx;
    }

    public float getScale() {
        float[] t = new float[9];
        valueMatrix.getValues(t);
        return t[Matrix.MSCALE_X];
    }

    public Float getValueAt(int idx) {
        return getEntry(idx);
    }

    public AreaRenderer setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }
}
