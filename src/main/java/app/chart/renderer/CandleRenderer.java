/*
 * Draws OHLC candles with optional buy/sell icons and star flags. computeRange clears and rebuilds
 * six value-space paths and two index-keyed marker maps from the visible candles, and records the
 * price bounds and their indexes. draw then paints the paths and, when enabled, the markers,
 * mapping them through valueMatrix. Path i always uses lineStyles[i] and colors[i], so those
 * arrays must keep that order. pointAt and findIndexAt map an index or a touch point to the pixel
 * position of the candle's close.
 */
package app.chart.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.RectF;
import android.util.SparseArray;

import app.chart.Viewport;
import chart.util.ChartHelper;
import chart.util.DisplayUtils;

import cn.galvizo.tableview.R;

public class CandleRenderer extends ChartRenderer<CandleRenderer.Candle> {
    public static class Candle {
        public float open;
        public float high;
        public float low;
        public float close;

        public long count;
        /** 量 */
        public long volume;
        /** 额 */
        public long amount;
        /**
         * 信号
         * 1000 买入，-1000 卖出；
         * 2000 在前一根信号 <= 0 时按 1000 处理，-2000 在前一根信号 >= 0 时按 -1000 处理
         */
        public long signal;
        /**
         * 闪烁标记
         * -1 无标识，>= 0 时绘制标记
         */
        public int starFlag = -1;
        public int reserved;

        /** 获取 OHT&L 中的最高价 */
        public float maxPrice() {
            // Takes close and open into account as well as high, so a body that reaches above high
            // still sets the result.
            return Math.max(Math.max(high, close), open);
        }

        /** 获取 OHT&L 中的最低价 */
        public float minPrice() {
            return Math.min(Math.min(low, close), open);
        }
    }

    /**
     * Keeps a marker position in value coordinates, which is mapped to pixels only when drawn; for
     * flags, style is passed to DisplayUtils.drawText.
     */
    private static class Marker {
        private float xPos;
        private float yPos;
        private String label;
        private int color;
        public int style;

        public Marker(float xPos, float yPos, String label, int color, int style) {
            this.xPos = xPos;
            this.yPos = yPos;
            this.label = label;
            this.color = color;
            this.style = style;
        }
    }

    /**
     * Which candles go into which path is decided in computeRange; drawLines draws all six paths
     * on every frame.
     */
    private Path[] linePaths = {new Path(), new Path(), new Path(), new Path(), new Path(), new Path()};
    private Style[] lineStyles = {Style.STROKE, Style.FILL_AND_STROKE, Style.STROKE, Style.FILL_AND_STROKE,
            Style.STROKE, Style.FILL_AND_STROKE};
    /**
     * drawLines reads colors[0] to colors[5], so an array passed to setColors needs at least six
     * entries.
     */
    public int[] colors = new int[] {0xFFFF6060, 0xFFFF6060, 0xFF00FFFF, 0xFF00FFFF, 0xFF00FF00, 0xFF00FF00};
    private int buyIconRes = R.drawable.ic_b;
    private int sellIconRes = R.drawable.ic_s;
    public Paint paint;
    public boolean showSignals = true;
    public boolean showFlags = true;
    /** 不显示信号时，阳线画为空心 */
    public boolean showOutline = false;
    private SparseArray<Marker> signals = new SparseArray<Marker>();
    private SparseArray<Marker> flags = new SparseArray<Marker>();
    private RectF tmpRect = new RectF();
    private Paint textPaint;
    /** 信号图标宽 */
    private int barWidth;
    /** 信号图标高 */
    private int markerHeight;

    /**
     * With the default -1, computeRange's cutoff is entries.size() + 1, so no visible index is
     * excluded from signal markers.
     */
    public int rightMargin = -1;

    /**
     * Slot 0 holds the index of the lowest low and slot 1 the index of the highest high among the
     * visible candles from the last computeRange.
     */
    public int[] extremeIndexes = new int[2];

    public CandleRenderer(Context context) {
        super(context);
        this.textPaint = new Paint();
        this.textPaint.setTextSize(DisplayUtils.dpToPx(context, 14));
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.barWidth = DisplayUtils.dpToPx(context, 7);
        this.markerHeight = DisplayUtils.dpToPx(context, 18);
    }

    private void drawSignals(Canvas canvas) {
        for (int i = viewport.getFirstIndex(); i <= viewport.getLastIndex(); ++i) {
            Marker marker = signals.get(i);
            if (marker != null) {
                boolean isBuy = marker.label.equals("B");
                float[] p1 = Viewport.mapPoint(valueMatrix, marker.xPos, marker.yPos);
                // barWidth / 2 is integer division, so an odd width such as 7 puts 3 pixels on
                // each side of the center.
                tmpRect.left = p1[0] - barWidth / 2;
                // Buy icons extend downward from the mapped low point, and sell icons extend
                // upward from the mapped high point.
                tmpRect.top = isBuy ? p1[1] : p1[1] - markerHeight;
                tmpRect.right = p1[0] + barWidth / 2;
                tmpRect.bottom = isBuy ? p1[1] + markerHeight : p1[1];

                textPaint.setStyle(Style.FILL);
                textPaint.setColor(marker.color);
                DisplayUtils.drawIcon(context, canvas, isBuy ? buyIconRes : sellIconRes, tmpRect, tmpRect.width(), tmpRect.height());

            }
        }
    }

    private void drawFlags(Canvas canvas) {
        if (rect == null) return;
        // All flags share one row 30dp below the rect top; only the mapped x is used, since flag
        // markers carry a NaN y.
        float top = rect.top + DisplayUtils.dpToPx(context, 30);
        for (int i = viewport.getFirstIndex(); i <= viewport.getLastIndex(); ++i) {
            Marker marker = flags.get(i);
            if (marker != null) {
                float[] p1 = Viewport.mapPoint(valueMatrix, marker.xPos, marker.yPos);
                tmpRect.left = p1[0];
                tmpRect.top = top;
                tmpRect.right = p1[0];
                tmpRect.bottom = top;
                int paintColor = marker.color;
                Style paintStyle = Style.FILL;
                textPaint.setStyle(paintStyle);
                textPaint.setColor(paintColor);
                DisplayUtils.drawText(canvas, marker.label, textPaint, tmpRect, marker.style,
                                false);
            }
        }
    }

    private void drawLines(Canvas canvas) {
        for (int i = 0; i < linePaths.length; ++i) {
            Path p = linePaths[i];
            paint.setStrokeWidth(viewport.scaleY);
            paint.setColor(colors[i]);
            paint.setStyle(lineStyles[i]);
            // The path is mapped to pixels only for this draw call and then mapped back into value
            // space.
            p.transform(valueMatrix);
            canvas.drawPath(p, paint);
            p.transform(inverseMatrix);
        }
    }

    public float[] mapToPixel(float x, float y) {
        return this.viewport.invertClamped(valueMatrix, x, y);
    }

    public CandleRenderer setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public CandleRenderer setBuyIconRes(int buyIconRes) {
        this.buyIconRes = buyIconRes;
        return this;
    }

    public CandleRenderer setMarkerHeight(int markerHeight) {
        this.markerHeight = markerHeight;
        return this;
    }

    public CandleRenderer setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        return this;
    }

    public CandleRenderer setSellIconRes(int sellIconRes) {
        this.sellIconRes = sellIconRes;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        drawLines(canvas);
        if (showSignals) drawSignals(canvas);
        if (showFlags) drawFlags(canvas);
    }

    @Override
    public float[] computeRange() {
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;

        // Signals at this cutoff index and beyond get no marker; for example, 100 entries with
        // rightMargin 3 give a cutoff of 97.
        int last = Math.max(entries.size() - rightMargin, 0);

        signals.clear();
        flags.clear();
        for (Path p: linePaths) {
            p.reset();
        }

        new ChartHelper();
        Candle candle;
        for (int i = viewport.getFirstIndex(); i <= viewport.getLastIndex(); ++i) {
            candle = getEntry(i);
            if (candle == null) continue;
            float barLeft = viewport.getBarLeft(i);
            float barRight = viewport.getBarRight(i);
            float center = (barLeft + barRight) * 0.5f;

            float high = candle.high;
            float low = candle.low;
            float highY = viewport.negateY(high);
            float lowY = viewport.negateY(low);
            float openY = viewport.negateY(candle.open);
            float closeY = viewport.negateY(candle.close);

            Path p;
            long signal = candle.signal;
            if (showSignals) {
                // The path is chosen from the raw signal, before the 2000/-2000 adjustment below.
                // Down candles go to path 1 (filled) on a positive signal, else to path 3; up
                // candles go to path 0 or 2, both stroked.
                if (candle.open > candle.close) {
                    // 阴线
                    p = signal > 0 ? linePaths[1] : linePaths[3];
                } else {
                    // 阳线
                    p = signal > 0 ? linePaths[0] : linePaths[2];
                }
            } else {
                // With the outline on, up candles use stroked path 2 and so appear hollow;
                // otherwise both directions use the filled paths 1 and 5.
                if (showOutline) {
                    p = candle.open > candle.close ? linePaths[3] : linePaths[2];
                } else {
                    p = candle.open > candle.close ? linePaths[5] : linePaths[1];
                }
            }

            // One wick runs from the body edge at min(openY, closeY) to highY and the other from
            // the opposite edge to lowY; the body is then added as a rectangle between the bar
            // edges.
            p.moveTo(center, Math.min(openY, closeY));
            p.lineTo(center, highY);
            p.moveTo(center, Math.max(openY, closeY));
            p.lineTo(center, lowY);
            p.addRect(barLeft, Math.min(openY, closeY), barRight, Math.max(openY, closeY),
                            Direction.CCW);

            if (showSignals) {
                // The test is i > 1, so indexes 0 and 1 keep a raw 2000 or -2000, which matches
                // neither marker case below.
                if (i > 1) {
                    Candle prevCandle = getEntry(i - 1);
                    if (prevCandle != null) {
                        long prevSignal = prevCandle.signal;
                        if (signal == 2000 && prevSignal <= 0) {
                            signal = 1000;
                        } else if (signal == -2000 && prevSignal >= 0) {
                            signal = -1000;
                        }
                    }
                }
                if (i < last) {
                    if (signal == 1000) {
                        signals.put(i,
                                new Marker(center, lowY, "B", 0xffffff00, 4097));
                    } else if (signal == -1000) {
                        signals.put(i,
                                new Marker(center, highY, "S", 0xff00ff00, 4112));
                    }
                }
            }

            // Any starFlag of 0 or more yields a "*" flag; its y is NaN because drawFlags places
            // flags on a fixed row.
            if (candle.starFlag >= 0) {
                flags.put(i, new Marker(center, Float.NaN, "*", 0xffffff00,
                                4352));
            }

            // These checks run before min and max are updated and use strict comparisons, so on
            // ties the earliest index is kept.
            if (low < min) extremeIndexes[0] = i;
            if (high > max) extremeIndexes[1] = i;
            max = Math.max(max, high);
            min = Math.min(min, low);
        }

        // The bounds come from high and low only; with no non-null visible candle they stay
        // {Float.MAX_VALUE, -Float.MAX_VALUE}.
        return new float[] { min, max };
    }

    /**
     * Returns the pixel position of the close at the bar center, or null for an index outside
     * entries.
     */
    public float[] pointAt(int index) {
        if (index >= 0 && index < entries.size()) {
            float value = entries.get(index).close;
            // 取中间值
            return Viewport.mapPoint(valueMatrix, viewport.getCenterX(index), viewport.negateY(value));
        }
        return null;
    }

    public int findIndexAt(float[] p) {
        if (rect == null) return -1;
        // The touch point is first mapped back to value space so that viewport.toValueX can turn x
        // into an index, which is truncated and clamped to the visible range.
        float[] tp = Viewport.invertPoint(valueMatrix, p[0], p[1]);
        float x = tp[0];
        int idx = Math.min(Math.max((int) viewport.toValueX(x), viewport.getFirstIndex()), viewport.getLastIndex());
        float value = entries.get(idx).close;

        // 取中间值
        float[] ptr = Viewport.mapPoint(valueMatrix, viewport.getCenterX(idx), viewport.negateY(value));
        p[0] = ptr[0];
        p[1] = ptr[1];

        return idx;
    }
}
