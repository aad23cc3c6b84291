/*
 * Draws a compact intraday chart for one index: a rounded divider border, a dashed midline, a
 * price line from a LineLayer drawn by a ChartRenderer, and a header with the index name and a
 * change tag. setData turns the trend prices, scaled down by 10000, into layer values and sets a
 * value range that is symmetric around preClose, so preClose sits at the vertical middle of the
 * chart area. Line and fill colors follow the sign of goods field 84, and field 107 equal to "1"
 * forces the flat colors. onLayout calls layoutContent, which must run before anything is drawn
 * because it sets the border bounds and the renderer's content rect below the title band.
 */
package cn.galvizo.acg.act.home.panmian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteTradeUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;

import chart.ChartData;
import chart.layer.LineLayer;
import chart.render.ChartRenderer;
import chart.util.ChartUtils;

public class PanmianIndexFsChart extends View {


    public static final int TITLE_HEIGHT = ResUtil.getRDimensionPixelSize(2131166866);
    public static final int TAG_HEIGHT = ResUtil.getRDimensionPixelSize(2131166699);

    public static final int CHART_MARGIN_TOP = ResUtil.getRDimensionPixelSize(2131166532);
    public static final int CHART_MARGIN_BOTTOM = ResUtil.getRDimensionPixelSize(2131166643);
    /**
     * Null until the first setData with non-null data; draw and drawHeader check it.
     */
    private Goods goods;
    private ChartData fsData = new ChartData();
    private int insetPx;
    private ChartRenderer chartRenderer;
    private LineLayer chartConfig;

    private RectF chartBounds = new RectF();
    private RectF tagBounds = new RectF();

    private Paint dashPaint = new Paint();
    private int strokeWidthPx;
    private android.graphics.Path linePath = new Path();


    private Paint textPaint = new Paint();

    public PanmianIndexFsChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PanmianIndexFsChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void drawHeader(Canvas canvas) {
        // The header needs the goods name and change text, so it is skipped before any data is
        // set.
        if (goods == null) return;
        float padding = 10;
        // The title band starts 10 px from the left and is TITLE_HEIGHT minus 10 px tall.
        tagBounds.set(chartBounds.left + padding, chartBounds.top, chartBounds.right,
                chartBounds.top + TITLE_HEIGHT - padding);
        textPaint.setStrokeWidth(0);
        textPaint.setColor(ThemeUtil.getTheme().textColorPrimary);
        textPaint.setTextSize(ResUtil.getRDimensionPixelSize(2131167617));
        ChartUtils.drawText(canvas, goods.getName(), textPaint,
                tagBounds, 16, false);

        padding = 4;
        textPaint.setTextSize(ResUtil.getRDimensionPixelSize(2131167616));
        String zdfText = DataUtils.formatZDF(goods, 85);
        // The tag is the text width plus 4 px on each side, but never narrower than the minimum
        // dimension.
        float measureTextWidth = Math.max(textPaint.measureText(zdfText) + padding * 2,
                ResUtil.getRDimensionPixelSize(2131167143));
        // Right-aligns a TAG_HEIGHT-tall tag at the bottom of the title band.
        tagBounds.set(tagBounds.right - measureTextWidth,
                tagBounds.bottom - TAG_HEIGHT, tagBounds.right, tagBounds.bottom);

        // Nudges the tag 10 px in from the right edge and 3 px down.
        tagBounds.offset(-10, 3);

        // 绘制背景
        textPaint.setColor(ColorUtils.getZDFBgColorB2_C1_C3(ThemeUtil.getTheme(), goods, 85));
        // This fill style stays on textPaint, but draw() sets STROKE again before it draws the
        // border on the next frame.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(tagBounds, textPaint);

        textPaint.setColor(ThemeUtil.getTheme().tagTextColor);

        ChartUtils.drawText(canvas, zdfText, textPaint, tagBounds, 4352, false);
    }

    /**
     * Checks run in order: null goods, field 107 equal to "1", then an empty field 84 all give the
     * flat color; otherwise the sign of field 84 decides, so "-0.52" gives the fall color and "0"
     * gives flat.
     */
    private int getChangeColor(Goods goods) {
        if (goods == null)
            return ThemeUtil.getTheme().flatLineColor;
        if ("1".equals(goods.getValue(107)))
            return ThemeUtil.getTheme().flatLineColor;
        String close = goods.getValue(84);
        if (TextUtils.isEmpty(close))
            return ThemeUtil.getTheme().flatLineColor;

        double dFloatClose = DataUtils.convertToDouble(close);

        int color;

        if (dFloatClose > 0)
            color = ThemeUtil.getTheme().riseLineColor;
        else if (dFloatClose == 0)
            color = ThemeUtil.getTheme().flatLineColor;
        else
            color = ThemeUtil.getTheme().fallLineColor;

        return color;
    }

    private int[] getFillColors(Goods goods) {
        int[] colors = new int[2];

        // Flat cases use a single tinted color with 0 as the second entry; the rise and fall
        // branches below pass two tints of their fill color.
        if (goods == null || "1".equals(goods.getValue(107))) {
            //无行情
            colors[0] = ColorUtils.formatColor(60, ThemeUtil.getTheme().flatColor);
            colors[1] = 0;
            return colors;
        }

        String close = goods.getValue(84);

        if (TextUtils.isEmpty(close)) {
            colors[0] = ColorUtils.formatColor(60, ThemeUtil.getTheme().flatColor);
            colors[1] = 0;
            return colors;
        }


        double dFloatClose = DataUtils.convertToDouble(close);

        if (dFloatClose > 0) {
            colors[0] = ColorUtils.formatColor(60, ThemeUtil.getTheme().riseFillColor);
            colors[1] = ColorUtils.formatColor(10, ThemeUtil.getTheme().riseFillColor);
        } else if (dFloatClose == 0) {
            colors[0] = ColorUtils.formatColor(60, ThemeUtil.getTheme().flatColor);
            colors[1] = 0;
        } else {
            colors[0] = ColorUtils.formatColor(80, ThemeUtil.getTheme().fallFillColor);
            colors[1] = ColorUtils.formatColor(30, ThemeUtil.getTheme().fallFillColor);
        }

        return colors;
    }

    private void init(Context context) {
        //虚线
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 8, 10, 8}, 1));
        strokeWidthPx = ChartUtils.dip2px(context, 1);
        dashPaint.setStrokeWidth(strokeWidthPx);

        textPaint.setAntiAlias(true);
        textPaint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
        // The renderer's x capacity is one session's minute count, so a partial day fills only
        // part of the width.
        fsData.setMaxCount(getMaxVisableCount());

        // The border rect is inset by 1 dp in layoutContent so the 1 px border is not clipped at
        // the view edge.
        insetPx = ChartUtils.dip2px(context, 1f);

        chartRenderer = new ChartRenderer(context);
        chartRenderer.setData(fsData);

        chartConfig = new LineLayer(context);
        chartConfig.setLineWidth(strokeWidthPx);
        chartRenderer.addLayer(chartConfig);
    }

    private int getMaxVisableCount() {
        QuoteTradeUtil.TradeInfo tradeInfo = QuoteTradeUtil.getTradeInfoBeijing(0, 2);
        if (tradeInfo != null) {
            return tradeInfo.minuteCount;
        }
        // Fallback when no trade info is available for the session.
        return 240;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (chartBounds.isEmpty()) {
            return;
        }

        dashPaint.setColor(ThemeUtil.getTheme().dividerColor);
        //虚线
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 8, 10, 8}, 1));
        dashPaint.setStrokeWidth(1);
        dashPaint.setStyle(Paint.Style.STROKE);

        linePath.reset();
        // The y value is the vertical middle of the content rect from layoutContent, shifted up by
        // the inset, which is where setData's symmetric range places preClose.
        linePath.moveTo(chartBounds.left,
                ((chartBounds.height() + TITLE_HEIGHT + CHART_MARGIN_TOP - CHART_MARGIN_BOTTOM) / 2f));
        linePath.lineTo(chartBounds.right,
                ((chartBounds.height() + TITLE_HEIGHT + CHART_MARGIN_TOP - CHART_MARGIN_BOTTOM) / 2f));
        canvas.drawPath(linePath, dashPaint);

        textPaint.setStrokeWidth(1);
        textPaint.setColor(ThemeUtil.getTheme().dividerColor);
        textPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(chartBounds, 5, 5, textPaint);

        // Colors are recomputed on every draw, so a theme switch or updated goods fields show
        // without a new setData.
        if (null != chartConfig && null != goods) {
            chartConfig.lineColor = getChangeColor(goods);
            chartConfig.fillColors = getFillColors(goods);
        }
        chartRenderer.draw(canvas);
        // The header is drawn last so it sits above the chart line and fill.
        drawHeader(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Only a changed layout recomputes bounds; layoutContent is public so a caller can force
        // it.
        if (changed) {
            layoutContent(left, top, right, bottom);
        }
    }

    public void layoutContent(int left, int top, int right, int bottom) {
        chartBounds.set(0, 0, right - left, bottom - top);
        chartBounds.inset(insetPx, insetPx);

        // A copy is made so narrowing the content area leaves the border rect unchanged.
        RectF contentRect = new RectF(chartBounds);
        contentRect.top += (TITLE_HEIGHT + CHART_MARGIN_TOP);
        contentRect.bottom -= CHART_MARGIN_BOTTOM;
        chartRenderer.setBounds(contentRect);
    }

    public void setData(PanmianModel.IndexData data) {
        if (data == null) {
            return;
        }

        Goods goods = data.goods;
        this.goods = goods;
        // preClose uses the same 10000 scaling as the trend prices below, so both share one unit.
        float preClose = DataUtils.convertToFloat(goods.getValue(106)) / 10000.0f;
        chartConfig.values.clear();
        // The old values are cleared before the new series is added, so each setData replaces the
        // series rather than appending to it.
        chartConfig.reset();
        float maxRange = 0;
        for (int i = 0; i < data.trendList.size(); i++) {
            float y = data.trendList.get(i).getPrice() / 10000.0f;
            maxRange = Math.max(Math.abs(y - preClose), maxRange);

            // A zero price is added as a null entry, which keeps the index position of every later
            // point.
            chartConfig.values.add(y != 0 ? Float.valueOf(y) : null);
        }

        // An all-flat or empty series would give a zero-height range; widening it to 1 keeps the
        // range valid, so preClose 3000 gives [2999, 3001].
        if (maxRange == 0) {
            maxRange = 1;
        }
        // Keep the previous close centered vertically
        float[] range = new float[]{preClose - maxRange, preClose + maxRange};
        chartConfig.setValueRange(range);

        chartConfig.lineColor = getChangeColor(goods);
        chartConfig.fillColors = getFillColors(goods);
        chartRenderer.notifyDataChanged();
        postInvalidate();
    }
}
