/*
 * Labels the two extreme candles of a linked CandleRenderer: the candle at extremeIndexes[0] gets
 * its low price and the one at extremeIndexes[1] its high. It borrows that renderer's valueMatrix
 * and rect to place labels, so setData and setFormatter must be called before draw. Each label is
 * a side box with a background plus a stroked text rectangle, placed on the side that faces the
 * chart's centre.
 */
package cn.galvizo.acg.act.quote.xt.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.Viewport;
import app.chart.format.LabelFormatter;
import app.chart.renderer.CandleRenderer;
import app.chart.renderer.ChartRenderer;
import chart.util.DisplayUtils;
import cn.galvizo.acg.util.TypefaceUtils;

public class LabelRenderer extends ChartRenderer {
    private CandleRenderer data;
    private RectF boxRect = new RectF();
    private RectF labelRect = new RectF();
    private Paint paint = new Paint();
    private LabelFormatter formatter;

    public LabelRenderer(Context context) {
        super(context);
        initPaint();
    }

    private void drawLabels(Canvas canvas) {
        if (data.extremeIndexes == null || data.extremeIndexes.length != 2) {
            return;
        }
        int fixUp = 0;
        // When the first candle's min price equals the second's max, the two labels would sit at
        // the same height, so fixUp later moves the first 8dp down and the second 8dp up.
        if (Float.compare(data.getEntry(data.extremeIndexes[0]).minPrice(), data.getEntry(data.extremeIndexes[1]).maxPrice()) == 0) {
            fixUp = DisplayUtils.dp2px(context, 8);
        }
        RectF chartRect = data.rect;
        int labelHeight = DisplayUtils.dp2px(context, 12);
        int labelMargin = DisplayUtils.dp2px(context, 3);
        int xPadding = DisplayUtils.dp2px(context, 8);
        int labelXPadding = xPadding * 2;
        paint.setTextSize(DisplayUtils.dp2px(context, 11));
        paint.setColor(0xff8e8e8e);
        for (int i = 0; i < data.extremeIndexes.length && i < 2; i++) {
            int idx = data.extremeIndexes[i];
            CandleRenderer.Candle entry = data.getEntry(idx);
            float x = (viewport.getBarLeft(idx) + viewport.getBarRight(idx)) / 2;
            float y = i == 0 ? entry.low : entry.high;
            float[] point = Viewport.mapPoint(data.valueMatrix, x, viewport.negateY(y));
            String text = " " + formatter.format(i == 0 ? entry.low : entry.high) + " ";
            // The label is vertically centred on the price: with a 12dp height it spans 6dp above
            // and 6dp below the mapped point.
            float top = point[1] - labelHeight / 2f;
            float bottom = top + labelHeight;
            float labelWidth = paint.measureText(text) + labelMargin;
            // A point right of centre puts the 16dp box just left of it and the text further left;
            // otherwise both extend to the right. For example, a point at x 300 on a chart centred
            // at 200 gets a box from 300 minus 16dp to 300.
            if (point[0] > chartRect.centerX()) {
                boxRect.set(point[0] - labelXPadding, top, point[0], bottom);
                labelRect.set(boxRect.left - labelWidth, top, boxRect.left, bottom);
            } else {
                boxRect.set(point[0], top, point[0] + labelXPadding, bottom);
                labelRect.set(boxRect.right, top, boxRect.right + labelWidth, bottom);
            }
            if (fixUp > 0) {
                if (i == 0) {
                    boxRect.offset(0, fixUp);
                    labelRect.offset(0, fixUp);
                } else {
                    boxRect.offset(0, -fixUp);
                    labelRect.offset(0, -fixUp);
                }
            }
            int boxBg = point[0] > chartRect.centerX() ? 2131623941 : 2131623940;
            DisplayUtils.drawBackground(context, canvas, boxBg, boxRect, labelXPadding, xPadding);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            DisplayUtils.drawText(canvas, text, paint, labelRect, 4352, true);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(labelRect, paint);
        }

    }

    private void initPaint() {
        paint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
        paint.setAntiAlias(true);
    }

    @Override
    public float[] computeRange() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        // Any exception while drawing, including one from unset data or formatter, is discarded,
        // and no labels are drawn for that frame.
        try {
            drawLabels(canvas);
        } catch (Exception e) {
        }
    }

    public LabelRenderer setData(CandleRenderer data) {
        this.data = data;
        return this;
    }

    public LabelRenderer setFormatter(LabelFormatter formatter) {
        this.formatter = formatter;
        return this;
    }
}
