/*
 * Highlights a price gap by scanning candles from the newest entry back to the first visible one.
 * The whole result is computed in draw from the model's entries and the viewport. The path is
 * built in value space, then mapped through the model's matrix and back again.
 */
package cn.galvizo.acg.act.quote.xt.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.chart.renderer.CandleRenderer;
import app.chart.renderer.ChartRenderer;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * 从最新K线向前累计高低区间，找到第一根完全跳出该区间的K线，填充其与区间之间的区域
 */
public class RangeBandPainter extends ChartRenderer {
    private CandleRenderer model;

    private Path fillPath = new Path();
    private RectF rect2 = new RectF();

    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    {
        fillPaint.setColor(ThemeUtil.getTheme().rangeBandFillColor);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public RangeBandPainter(Context context) {
        super(context);
    }

    @Override
    public float[] computeRange() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (model == null) return;

        // These are the running extremes of every candle from the newest entry down to the current
        // index, including candles to the right of the visible range.
        float high = -Float.MAX_VALUE;
        float low = Float.MAX_VALUE;

        fillPath.reset();
        for (int index = model.entries.size() - 1; index >= viewport.getFirstIndex(); --index) {
            low = Math.min(model.entries.get(index).low, low);
            high = Math.max(model.entries.get(index).high, high);
            if (index != viewport.getFirstIndex()) {
                int prevIndex = index - 1;
                CandleRenderer.Candle candle = model.entries.get(prevIndex);
                // The earlier candle lies wholly below the accumulated range, so the band spans
                // from the range low down to that candle's high: a low of 10 and a previous high
                // of 9 fill the band between 10 and 9.
                if (candle.high < low) {
                    // Only a gap candle before the last visible index is filled, but the scan
                    // stops at the first gap either way, horizontally running from that candle's
                    // center to the right edge of the bar at getFirstIndex() + getFirstFixed().
                    if (prevIndex < viewport.getLastIndex()) {
                        rect2.left = viewport.getCenterX(prevIndex);
                        rect2.top = viewport.negateY(low);
                        rect2.right = viewport.getBarRight((int) (viewport.getFirstIndex() + viewport.getFirstFixed()));
                        rect2.bottom = viewport.negateY(candle.high);
                        fillPath.addRect(rect2, Path.Direction.CCW);
                    }
                    break;
                } else if (candle.low > high) {
                    if (prevIndex < viewport.getLastIndex()) {
                        rect2.left = viewport.getCenterX(prevIndex);
                        rect2.top = viewport.negateY(candle.low);
                        rect2.right = viewport.getBarRight((int) (viewport.getFirstIndex() + viewport.getFirstFixed()));
                        rect2.bottom = viewport.negateY(high);
                        fillPath.addRect(rect2, Path.Direction.CCW);
                    }
                    break;
                }
            } else {
                // Reaching the first visible index without a gap leaves the path empty.
                break;
            }
        }
        fillPath.transform(model.valueMatrix);
        canvas.drawPath(fillPath, fillPaint);
        fillPath.transform(model.inverseMatrix);
    }

    public RangeBandPainter setModel(CandleRenderer model) {
        this.model = model;
        return this;
    }
}
