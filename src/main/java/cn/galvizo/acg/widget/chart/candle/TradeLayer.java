/*
 * Extends the candle bar layer with trade overlays drawn per column: a price-gap band, arrow
 * labels on the visible high and low, buy and sell bitmaps, dividend bitmaps, and point signals
 * whose coordinates are passed to a sink. The draw method resets the level box and clears the
 * sink, then lets the base class call drawColumn for each column. Each drawColumn call records the
 * left and right edges of the level box when a column's time matches. The box itself is drawn by
 * drawLevels only after all columns are done. computePriceBand must be called separately to find
 * the band before drawing.
 */
package cn.galvizo.acg.widget.chart.candle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import cn.galvizo.acg.widget.chart.point.PointData;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.ValueFormatter;
import cn.galvizo.sky.libs.chart.layers.entity.ColumnarBarLayer;

import java.util.List;

/**
 * 交易图层 1. 位置标记 2. 价格目标标记
 */
public class TradeLayer extends ColumnarBarLayer {
    /**
     * Times are compared to each atom's mTime; the constructor sets only startTime, so endTime
     * stays 0 unless assigned.
     */
    public static class TradeLevels {
        public int startTime = 0; // 起始时间
        public int endTime = 0; // 结束时间
        public int direction = 0;

        public float targetPrice = 0.0f;
        public float stopPrice = 0.0f;
        public float costPrice = 0.0f;
        public boolean isLong;

        public TradeLevels(int time, int direction, float targetPrice, float stopPrice, float costPrice, boolean isLong) {
            this.startTime = time;
            this.direction = direction;
            this.targetPrice = targetPrice;
            this.stopPrice = stopPrice;
            this.costPrice = costPrice;
            this.isLong = isLong;
        }
    }


    /**
     * index is the atom on the older side of the gap; upper and lower are the gap's price edges.
     */
    public static class PriceBand {
        public int index = -1; // 价格带位置
        public float upper = 0.0f; // 上沿(大值)
        public float lower = 0.0f; // 下沿(小值)
    }

    /**
     * 最高最低价格标注
     */
    private boolean showLabels = false;
    private int textColor = Color.BLACK;
    private int textSize = 18;
    private int lineColor = Color.BLACK;
    private int fillColor2 = Color.WHITE;
    private int lineWidth2 = 1;
    private PriceFormatter priceFormatter;

    /**
     * 价格带标注
     */
    private PriceBand priceBand = null;
    private int bandColor = Color.BLACK;
    private boolean showBand = false;

    /**
     * 位置标注
     */
    private boolean showBsMarks;
    private Bitmap buyBitmap = null;
    private Bitmap sellBitmap = null;

    /**
     * 价格目标
     */
    private TradeLevels levels = null;
    private TradeContext tradeContext;
    private boolean showLevels = false;
    private RectF levelRect = new RectF();
    private int levelStrokeWidth = 1;
    private int targetLineColor = Color.BLACK;
    private int levelTextSize = 18;
    private int targetTextColor = Color.RED;
    private int stopTextColor = Color.GREEN;
    private int costTextColor = Color.GRAY;
    private ValueFormatter levelFormatter = null;
    private int boxColor = Color.GRAY;

    /**
     * 分红派送
     */
    private Bitmap fhspBitmap;
    private Bitmap hisSharesBitmap;
    private boolean useHighPrice;

    /**
     * 点位信号
     */
    private boolean showPoints;
    private PointProvider pointProvider;
    private PointSink pointSink;
    private RectF tapArea;
    private TapListener tapListener;

    /**
     * Draws a chevron at (x, y), a 45-px stem, then a box of text width + 28 by text height + 8 at
     * the stem's end with the formatted price inside. An arrow of -1 puts the label on the left
     * and 1 on the right; any other value draws nothing. For a 40-px-wide text and arrow -1, the
     * box spans x-113 to x-45 and the text starts at x-99.
     */
    private void drawArrowLabel(float x, float y, Canvas canvas, float price, int arrow) {
        String v = priceFormatter.format(price);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setStrokeWidth(lineWidth2);
        p.setTextSize(textSize);
        Rect rect = new Rect();
        p.getTextBounds(v, 0, v.length(), rect);
        float h = rect.height();
        float w = rect.width();
        // 标签在左侧, 箭头指向右边的价格点
        if (arrow == -1) {
            p.setColor(lineColor);
            p.setStyle(Paint.Style.STROKE);
            Path path = new Path();
            path.moveTo(x - 13, y - 9);
            path.lineTo(x, y);
            path.lineTo(x - 13, y + 9);
            canvas.drawPath(path, p);
            canvas.drawLine(x - 45, y, x, y, p);
            // The box is filled first, then outlined, so the stem and any candle behind it are
            // covered.
            p.setColor(fillColor2);
            p.setStyle(Paint.Style.FILL);
            canvas.drawRect(x - 45 - w - 28, y - h / 2 - 4, x - 45, y + h / 2 + 4, p);
            p.setColor(lineColor);
            p.setStyle(Paint.Style.STROKE);
            canvas.drawRect(x - 45 - w - 28, y - h / 2 - 4, x - 45, y + h / 2 + 4, p);
            p.setColor(textColor);
            p.setStyle(Paint.Style.FILL);
            canvas.drawText(v, x - 45 - w - 14, y + h / 2, p);
        }
        // 标签在右侧, 箭头指向左边的价格点
        if (arrow == 1) {
            p.setColor(lineColor);
            p.setStyle(Paint.Style.STROKE);
            Path path = new Path();
            path.moveTo(x + 13, y - 9);
            path.lineTo(x, y);
            path.lineTo(x + 13, y + 9);
            canvas.drawPath(path, p);
            canvas.drawLine(x, y, x + 45, y, p);
            p.setColor(fillColor2);
            p.setStyle(Paint.Style.FILL);
            canvas.drawRect(x + 45, y - h / 2 - 4, x + 45 + w + 28, y + h / 2 + 4, p);
            p.setColor(lineColor);
            p.setStyle(Paint.Style.STROKE);
            canvas.drawRect(x + 45, y - h / 2 - 4, x + 45 + w + 28, y + h / 2 + 4, p);
            p.setColor(textColor);
            p.setStyle(Paint.Style.FILL);
            canvas.drawText(v, x + 45 + 14, y + h / 2, p);
        }

    }

    /**
     * 最高最低箭头价格
     */
    public void setPriceFormatter(PriceFormatter f) {
        priceFormatter = f;
    }

    /**
     * 计算点位坐标并交给 pointSink
     */
    private void drawPointMarks(ColumnarAtom vi, float x) {
        List<PointData> points = pointProvider.getPoints(vi.mTime);
        if (points == null || pointSink == null) {
            return;
        }
        for (int i = 0; i < points.size(); i++) {
            PointData entry = points.get(i);
            if (entry == null) {
                continue;
            }
            float price = useHighPrice ? entry.priceHigh : entry.priceLow;
            // A price inside the candle body (between open and close in either order) is moved
            // half a column left if bullish and right otherwise, so the point sits beside the body
            // rather than on it.
            if ((price >= vi.mOpen && price <= vi.mClose) || (price <= vi.mOpen && price >= vi.mClose)) {
                entry.x = entry.isBullish ? x - columnWidth / 2f : x + columnWidth / 2f;
            } else {
                entry.x = x;
            }
            entry.y = valueToY(price);
            pointSink.add(entry);
        }
    }

    /**
     * 绘制单根K线及其附加标记
     */
    @Override
    protected void drawColumn(int c, float x, Canvas canvas, ColumnarAtom vi) {
        // The base column is drawn first so every overlay lands on top of it.
        super.drawColumn(c, x, canvas, vi);
        if (levels != null) {
            if (levels.startTime == vi.mTime) {
                // Each edge is pushed 1 px past the column; left and right stay at draw()'s -1
                // unless a column with a matching time is drawn.
                levelRect.left = x - columnWidth / 2f - 1.0f;
            }
            if (levels.endTime == vi.mTime) {
                levelRect.right = x + columnWidth / 2f + 1.0f;
            }
        }
        // The band runs from this column's x to the layer's right edge, with its prices clamped to
        // the visible value range.
        if (showBand && priceBand != null && priceBand.index == c) {
            float upper = priceBand.upper;
            upper = upper > maxValue ? maxValue : upper;

            float lower = priceBand.lower;
            lower = lower < minValue ? minValue : lower;

            getPaint().setColor(bandColor);
            getPaint().setStyle(Paint.Style.FILL);
            canvas.drawRect(x, valueToY(upper), right, valueToY(lower) - 1, getPaint());
        }
        // 区间最高/最低价格箭头
        if (getAtomCount() > 1 && showLabels && priceFormatter != null) {
            if (c == maxIndex || c == minIndex) {
                if (c == maxIndex) {
                    // 位于可见区间左半边时向右标注, 否则向左标注
                    if (c - startIndex < visibleCount / 2) {
                        // The arrow points 8 px above the high; for the low it points 8 px below.
                        drawArrowLabel(x, valueToY(vi.mHigh) - 8, canvas, vi.mHigh, 1);

                    } else {
                        drawArrowLabel(x, valueToY(vi.mHigh) - 8, canvas, vi.mHigh, -1);

                    }
                }
                if (c == minIndex) {
                    if (c - startIndex < visibleCount / 2) {
                        drawArrowLabel(x, valueToY(vi.mLow) + 8, canvas, vi.mLow, 1);

                    } else {
                        drawArrowLabel(x, valueToY(vi.mLow) + 8, canvas, vi.mLow, -1);

                    }
                }
            }
        }

        // 位置标记
        if (showBsMarks && vi.mIsShowBSFlag && (vi.mBSFlag == 1 || vi.mBSFlag == -1)) {
            if (vi.mBSFlag == -1) {
                if (sellBitmap != null && !sellBitmap.isRecycled()) {
                    canvas.drawBitmap(sellBitmap, x - sellBitmap.getWidth() / 2, valueToY(vi.mHigh) - 10 - sellBitmap.getHeight(), getPaint());
                }
            } else if (buyBitmap != null && !buyBitmap.isRecycled()) {
                canvas.drawBitmap(buyBitmap, x - buyBitmap.getWidth() / 2, valueToY(vi.mLow) + 10, getPaint());
            }
        }

        // Both bitmaps sit on the bottom edge, and the dividend one takes precedence when an atom
        // has both kinds of data.
        if (vi.fhspData != null && fhspBitmap != null) {
            canvas.drawBitmap(fhspBitmap, x - fhspBitmap.getWidth() / 2, bottom - fhspBitmap.getHeight(), getPaint());
        } else if (vi.hisSharesData != null && hisSharesBitmap != null) {
            canvas.drawBitmap(hisSharesBitmap, x - hisSharesBitmap.getWidth() / 2, bottom - hisSharesBitmap.getHeight(), getPaint());
        }

        if (showPoints && pointProvider != null) {
            drawPointMarks(vi, x);
        }

        if (tradeContext != null) {
            throw null;
        }
    }

    /**
     * Used only by the high and low arrow labels.
     */
    public interface PriceFormatter {
        /**
         * 格式化显示价格
         */
        String format(float price);
    }

    /**
     * 点击监听
     */
    public interface TapListener {
        void onTap();
    }

    public static class TradeContext {

    }

    /**
     * 点位标注数据
     */
    public interface PointProvider {
        /**
         * 获取指定点位数据
         */
        List<PointData> getPoints(int time);
    }

    /**
     * 点位标注接收
     */
    public interface PointSink {
        /**
         * 每次绘制前清除
         */
        void clear();

        /**
         * 添加点位信息
         */
        void add(PointData point);
    }

    public void setTargetTextColor(int rise) {
        targetTextColor = rise;
    }

    /**
     * 价格目标
     */
    public void setLevels(TradeLevels levels) {
        this.levels = levels;
    }

    /**
     * 标注的格式化
     */
    public void setLevelFormatter(ValueFormatter lf) {
        levelFormatter = lf;
    }

    /**
     * 标注的文字标记大小
     */
    public void setLevelTextSize(int textSize) {
        levelTextSize = textSize;
    }

    /**
     * 盒子颜色
     */
    public void setBoxColor(int color) {
        boxColor = color;
    }

    /**
     * 标注的画笔宽度
     */
    public void setLevelStrokeWidth(int line) {
        levelStrokeWidth = line;
    }

    /**
     * 止损文字颜色
     */
    public void setStopTextColor(int color) {
        stopTextColor = color;
    }

    @Override
    public boolean onSingleTap(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        if (tapListener != null && tapArea != null && tapArea.contains(x, y)) {
            tapListener.onTap();
            return true;
        }
        return super.onSingleTap(e);
    }

    /**
     * 清理
     */
    @Override
    public void draw(Canvas canvas) {
        // The -1 sentinels let drawLevels tell whether the start and end columns were seen during
        // this draw.
        levelRect.setEmpty();
        levelRect.left = -1.f;
        levelRect.right = -1.f;
        // 每次绘制前先清理掉
        if (pointSink != null) {
            pointSink.clear();
        }
        // super.draw runs drawColumn for every visible column, which fills in levelRect's edges
        // before drawLevels uses them.
        super.draw(canvas);
        drawLevels(canvas);
    }

    /**
     * 获取有效的价格带信息
     */
    public void computePriceBand() {
        // The band is cleared first, so a series with fewer than two atoms, or with no gap, ends
        // up with no band.
        setPriceBand(null);
        if (!showBand || atoms == null || getAtomCount() < 2) {
            return;
        }
        // Starts from the newest atom's range and widens it with every older atom that overlaps
        // it.
        float high = getAtom(getAtomCount() - 1).mHigh;
        float low = getAtom(getAtomCount() - 1).mLow;
        for (int i = getAtomCount() - 2; i >= 0; i--) {
            float mh = getAtom(i).mHigh;
            float ml = getAtom(i).mLow;
            // Despite the name, overlap is true when atom i's range does not intersect the range
            // built so far, so it marks a gap.
            boolean overlap = (low > mh || high < ml);
            // 区间无重叠(存在缺口)
            if (overlap) {
                PriceBand band = new PriceBand();
                band.index = i;
                // If the last atom spans 10 to 12 and atom i has a high of 9, the band is index i
                // with upper 10 and lower 9.
                if (mh < low) {
                    band.upper = low;
                    band.lower = mh;
                } else if (ml > high) {
                    band.upper = ml;
                    band.lower = high;
                }
                setPriceBand(band);
                return;
            } else {
                high = Math.max(high, mh);
                low = Math.min(low, ml);
            }
        }
    }

    /**
     * 辅助线
     */
    public void drawLevels(Canvas canvas) {
        // Draws the box only when showLevels, the levels and the formatter are all set.
        if (!showLevels || levels == null || levelFormatter == null) {
            return;
        }
        // 结束位置不在可见区域内时, 区域延伸到右边界之外
        if (levelRect.left > 0 && levelRect.right <= 0 && levels.endTime > levels.startTime) {
            levelRect.right = right + 20;
        }
        // Returns when the start column was not seen, or when the box has no width.
        if (levelRect.left < 0 || levelRect.right < 0 || levelRect.left >= levelRect.right) {
            return;
        }
        // 上下区域
        levelRect.top = valueToY(Math.min(levels.targetPrice, getMaxValue()));
        levelRect.bottom = valueToY(Math.max(levels.stopPrice, getMinValue()));

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(levelStrokeWidth);
        paint.setTextSize(levelTextSize);
        paint.setColor(boxColor);
        // 绘制框
        canvas.drawRect(levelRect, paint);

        // 成本区域标记
        Path path = new Path();
        float costPrice = levels.costPrice;
        // The cost is pulled 4 value units (not pixels) inside the range when it is at or past
        // either limit; the label text still shows the unclamped cost.
        costPrice = (costPrice >= getMaxValue()) ? (getMaxValue() - 4) : costPrice;
        costPrice = (costPrice < getMinValue()) ? (getMinValue() + 4) : costPrice;
        float costY = valueToY(costPrice);
        path.moveTo(levelRect.left, costY);
        path.lineTo(levelRect.right, costY);
        // A cost line in the upper half puts its text below the line, and one in the lower half
        // puts it above.
        boolean costAtPlus = costY <= levelRect.centerY();
        DashPathEffect effects = new DashPathEffect(new float[]
                {
                        20, 4, 20, 4
                }, 0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(effects);
        paint.setColor(targetLineColor);
        canvas.drawPath(path, paint);
        path.reset();

        String strTarget = "目标 " + levelFormatter.format(levels.targetPrice);
        String strCost = "成本 " + levelFormatter.format(levels.costPrice);
        String strStop = "止损 " + levelFormatter.format(levels.stopPrice);
        Rect rect = new Rect();
        // Only the target text is measured; its height spaces all three labels, and its width
        // chooses the alignment.
        paint.getTextBounds(strTarget, 0, strTarget.length(), rect);
        float x = levelRect.centerX();
        Paint.Align align = Paint.Align.CENTER;
        // 别超出边界外面
        if (rect.width() > levelRect.width()) {
            align = Paint.Align.RIGHT;
            x = levelRect.right;
        }
        paint.setTextAlign(align);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(targetTextColor);
        canvas.drawText(strTarget, x, levelRect.top - 5, paint);

        paint.setColor(costTextColor);
        canvas.drawText(strCost, x, costAtPlus ? valueToY(costPrice) + rect.height() : valueToY(costPrice) - 5,
                paint);

        paint.setColor(stopTextColor);
        // The stop text is placed one text height below the box bottom, which puts it under the
        // edge.
        canvas.drawText(strStop, x, levelRect.bottom + rect.height(), paint);
    }

    /**
     * Recycles the buy and sell bitmaps if they are still live, then drops them, so draw skips
     * them afterwards.
     */
    public void recycleBitmaps() {
        if (buyBitmap != null && !buyBitmap.isRecycled()) {
            buyBitmap.recycle();
        }
        if (sellBitmap != null && !sellBitmap.isRecycled()) {
            sellBitmap.recycle();
        }
        buyBitmap = null;
        sellBitmap = null;
    }

    public TradeLevels getLevels() {
        return levels;
    }

    public boolean isShowBsMarks() {
        return showBsMarks;
    }

    /**
     * 图片标注
     */
    public void setBitmaps(Bitmap buy, Bitmap sell) {
        // The previous bitmaps are recycled before the new ones are stored, so the caller must not
        // keep using them.
        recycleBitmaps();
        buyBitmap = buy;
        sellBitmap = sell;
    }

    public void setBandColor(int bandColor) {
        this.bandColor = bandColor;
    }

    public void setFillColor2(int fillColor2) {
        this.fillColor2 = fillColor2;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth2(int lineWidth2) {
        this.lineWidth2 = lineWidth2;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * 点位标注使用最高价还是最低价
     */
    public void setUseHighPrice(boolean isHighLocation) {
        this.useHighPrice = isHighLocation;
    }

    public void setShowLevels(boolean showLevels) {
        this.showLevels = showLevels;
    }

    public void setPriceBand(PriceBand priceBand) {
        this.priceBand = priceBand;
    }


    /**
     * 是否绘制标记
     */
    public void setShowBsMarks(boolean showBsMarks) {
        this.showBsMarks = showBsMarks;
    }

    public void setShowPoints(boolean showPoints) {
        this.showPoints = showPoints;
    }

    public void setShowBand(boolean showBand) {
        this.showBand = showBand;
    }

    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
    }

    public void setTargetLineColor(int color) {
        targetLineColor = color;
    }

    @Override
    public void clearAtoms() {
        super.clearAtoms();
        // The band's index points into the old atom list, so it is dropped along with the atoms.
        priceBand = null;
    }

    public void setCostTextColor(int grey) {
        costTextColor = grey;
    }
}
