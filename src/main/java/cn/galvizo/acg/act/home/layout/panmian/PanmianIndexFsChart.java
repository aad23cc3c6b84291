/*
 * Draws a small intraday price chart for one index: a rounded border, a dashed middle line, an
 * area curve rendered by a ChartContainer that holds one AreaRenderer, and a title row with the
 * goods name and a rate tag. init wires up the Viewport, the container and the renderer.
 * layoutChart gives the renderer the area below the title and margins. setData fills the
 * renderer's entries and a y range centered on a reference value. draw then paints everything,
 * working out the curve colors from goods again on each frame. The x capacity comes from the
 * trading minute count, falling back to 240.
 */
package cn.galvizo.acg.act.home.layout.panmian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import app.chart.Viewport;
import app.chart.renderer.AreaRenderer;
import chart.util.DisplayUtils;
import app.chart.view.ChartContainer;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteTradeUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;

public class PanmianIndexFsChart extends View {
    // 分时图的最大显示总数
    private static final int MAX_VISIBLE = 240;

    public static final int titleHeight = ResUtil.getRDimensionPixelSize(2131166877);
    public static final int tagHeight = ResUtil.getRDimensionPixelSize(2131166710);
    public static final int topMargin = ResUtil.getRDimensionPixelSize(2131166543);
    public static final int bottomMargin = ResUtil.getRDimensionPixelSize(2131166654);

    /**
     * Model shared with chartRenderer; init sets its first index from getMaxVisableCount.
     */
    private Viewport dataSet = new Viewport();

    private ChartContainer chartRenderer;

    private AreaRenderer dataLayer;

    private RectF chartBounds = new RectF();
    private RectF labelBounds = new RectF();

    // 分时图的数据实体，可以：附图数据 + 标签信息
    private Goods goods;

    private int lineWidth;
    private Paint linePaint = new Paint();
    private Path dashPath = new Path();
    private Paint textPaint = new Paint();
    /**
     * Margin of 1 dp taken off every side of the view to form chartBounds.
     */
    private int inset;

    public PanmianIndexFsChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PanmianIndexFsChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 网格线的笔
        linePaint.setPathEffect(new DashPathEffect(new float[]{10, 8, 10, 8}, 1));
        lineWidth = DisplayUtils.dpToPx(context, 1);
        linePaint.setStrokeWidth(lineWidth);

        // drawLabel时的笔
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));

        // The x capacity is set from the trade schedule before any data arrives.
        dataSet.setFirstIndex(getMaxVisableCount());  // 最大可见数量

        inset = DisplayUtils.dpToPx(context, 1);

        // 只显示DataLayer(曲线元素)
        chartRenderer = new ChartContainer(context);
        chartRenderer.setModel(dataSet);

        // The renderer uses the same 1 dp line width as the grid pen.
        dataLayer = new AreaRenderer(context).setLineWidth(lineWidth);

        chartRenderer.addSeries(dataLayer);
    }

    private int getMaxVisableCount() {
        int count = MAX_VISIBLE;
        // When the lookup returns null, MAX_VISIBLE is used; otherwise the minute count of the
        // returned trade info is used.
        QuoteTradeUtil.TradeInfo info = QuoteTradeUtil.getTradeInfoBeijing(0, 2L);
        if (info != null) {
            count = info.minuteCount;
        }
        return count;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // 尚未布局时不绘制
        if (chartBounds.isEmpty()) {
            return;
        }

        // 画中间的虚线(分割线)
        linePaint.setColor(ThemeUtil.getTheme().I);
        // The pen is set up again on each frame, with a 1 px width instead of the dp width from
        // init.
        linePaint.setPathEffect(new DashPathEffect(new float[]{10, 8, 10, 8}, 1));
        linePaint.setStrokeWidth(1);
        linePaint.setStyle(Paint.Style.STROKE);
        dashPath.reset();
        // setData centers the y range on the reference value, so this line marks it. (chart height
        // + title + top margin - bottom margin) / 2 is the middle of the render area in view
        // coordinates, shifted up by the inset.
        dashPath.moveTo(chartBounds.left, (chartBounds.height() + titleHeight + topMargin - bottomMargin) / 2);
        dashPath.lineTo(chartBounds.right, (chartBounds.height() + titleHeight + topMargin - bottomMargin) / 2);
        canvas.drawPath(dashPath, linePaint);

        // 画边框
        textPaint.setStrokeWidth(1);  // rect边框的宽度
        textPaint.setColor(ThemeUtil.getTheme().I); // rect边框的颜色
        textPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(chartBounds, 5, 5, textPaint);

        // Colors are resolved again from goods on every frame, so a change in the goods values
        // shows on the next redraw without a new setData.
        if (dataLayer != null && goods != null) {
            int color = resolveTrendColor(goods);
            dataLayer.color = color;
            dataLayer.gradientColors = resolveFillColors(goods);
        }

        // 画曲线(渐变色)
        chartRenderer.draw(canvas);

        // 画标签
        drawLabel(canvas);
    }

    /**
     * Gradient pair for the area fill. A missing goods, field 107 equal to "1", an empty field 84,
     * or a zero value there all give the neutral pair: a theme color at formatColor level 60
     * fading to fully transparent. A positive value gives another theme color going from level 60
     * to 10, and a negative one a third color going from 80 to 30.
     */
    private int[] resolveFillColors(Goods goods) {
        if (goods == null) {
            return new int[]{ColorUtils.formatColor(60, ThemeUtil.getTheme().v), 0x00000000};
        }
        if ("1".equals(goods.getValue(107))) {
            return new int[]{ColorUtils.formatColor(60, ThemeUtil.getTheme().v), 0x00000000};
        }
        String zf = goods.getValue(84);
        if (TextUtils.isEmpty(zf)) {
            return new int[]{ColorUtils.formatColor(60, ThemeUtil.getTheme().v), 0x00000000};
        }
        double zfD = DataUtils.convertToDouble(zf);
        if (zfD > 0) {
            return new int[]{ColorUtils.formatColor(60, ThemeUtil.getTheme().A), ColorUtils.formatColor(10, ThemeUtil.getTheme().A)};
        } else if (zfD == 0) {
            return new int[]{ColorUtils.formatColor(60, ThemeUtil.getTheme().v), 0x00000000};
        } else {
            return new int[]{ColorUtils.formatColor(80, ThemeUtil.getTheme().C), ColorUtils.formatColor(30, ThemeUtil.getTheme().C)};
        }
    }

    /**
     * Line color, chosen by the same rule as resolveFillColors: the sign of field 84 picks one of
     * three theme colors, and every missing or flagged case uses the zero-case color. For example,
     * "1.2" gives the positive color and "-0.5" the negative one.
     */
    private int resolveTrendColor(Goods goods) {
        if (goods == null) {
            return ThemeUtil.getTheme().u;
        }
        if ("1".equals(goods.getValue(107))) {
            return ThemeUtil.getTheme().u;
        }
        String zf = goods.getValue(84);
        if (TextUtils.isEmpty(zf)) return ThemeUtil.getTheme().u;
        double zfD = DataUtils.convertToDouble(zf);
        return zfD > 0 ? ThemeUtil.getTheme().z : (zfD == 0 ? ThemeUtil.getTheme().u : ThemeUtil.getTheme().B);

    }

    private void drawLabel(Canvas canvas) {
        if (goods == null) {
            return;
        }

        // The title row spans the top titleHeight of the chart, less 10 px at the bottom, and
        // starts 10 px in from the left.
        labelBounds.set(chartBounds.left + 10, chartBounds.top, chartBounds.right, chartBounds.top + titleHeight - 10);
        textPaint.setStrokeWidth(0);
        textPaint.setColor(ThemeUtil.getTheme().t);
        textPaint.setTextSize(ResUtil.getRDimensionPixelSize(2131167633));
        DisplayUtils.drawText(canvas, goods.getName(), textPaint, labelBounds, Gravity.CENTER_VERTICAL, false);

        textPaint.setTextSize(ResUtil.getRDimensionPixelSize(2131167632));
        String rate = DataUtils.formatZDF(goods, 85);
        // The tag is as wide as the text plus 8 px, but never narrower than a fixed dimension. It
        // is right-aligned in the title row, then moved 10 px left and 3 px down.
        float width = textPaint.measureText(rate) + 8;
        float pad = ResUtil.getRDimensionPixelSize(2131167154);
        width = Math.max(width, pad);   // 标签的宽度
        labelBounds.set(labelBounds.right - width, labelBounds.bottom - tagHeight, labelBounds.right, labelBounds.bottom);
        labelBounds.offset(-10, 3);

        textPaint.setColor(ColorUtils.getZDFBgColorB2_C1_C3(ThemeUtil.getTheme(), goods, 85)); // 标签背景
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(labelBounds, textPaint);
        textPaint.setColor(ThemeUtil.getTheme().x);  // 标签的文字颜色
        DisplayUtils.drawText(canvas, rate, textPaint, labelBounds, 4352, false);
    }

    public void layoutChart(int left, int top, int right, int bottom) {
        // Only the view's size matters here; the bounds are in local coordinates.
        chartBounds.set(0, 0, right - left, bottom - top);
        chartBounds.inset(inset, inset);

        RectF renderBounds = new RectF(chartBounds);
        // The curve is kept below the title and the top margin and above the bottom margin.
        renderBounds.top += titleHeight + topMargin;
        renderBounds.bottom -= bottomMargin;
        chartRenderer.applyBounds(renderBounds);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout runs only when the layout has changed, so draw sees an empty chartBounds until
        // the first layout.
        if (changed) {
            layoutChart(left, top, right, bottom);
        }
    }

    public void setData(PanmianViewModel.IndexState indexState) {
        // A null state leaves the previous data on screen.
        if (indexState == null) return;

        // Keeps a reference to the state's goods, which draw and drawLabel read on later frames.
        goods = indexState.goods; // 标签的信息来源

        // 附图的曲线数据
        float references = DataUtils.convertToFloat(goods.getValue(106)) / 10000.0f;

        float maxs = 0;
        dataLayer.entries.clear();
        // Entries are cleared and the renderer reset before refilling, so old points never mix
        // with new ones.
        dataLayer.reset();
        for (int i = 0; i < indexState.lineData.size(); i++) {
            float val = indexState.lineData.get(i).getPrice() / 10000.0f;
            // The y range is symmetric around the reference. Field 106 and the prices are both
            // scaled by 10000. With a reference of 3000 and prices of 2990 and 3015, maxs becomes
            // 15 and the range runs from 2985 to 3015.
            maxs = Math.max(Math.abs(val - references), maxs);
            // A zero price is stored as a null entry instead of a value.
            dataLayer.entries.add(val == 0 ? null : val);
        }

        // With no entries, or with every price equal to the reference, maxs would be 0; using 1
        // keeps the range from collapsing to a single value.
        maxs = maxs == 0 ? 1 : maxs;
        float[] yminMax = new float[]{references - maxs, references + maxs};
        dataLayer.setMinMax(yminMax);

        int color = resolveTrendColor(goods);
        dataLayer.color = color;
        dataLayer.gradientColors = resolveFillColors(goods);

        chartRenderer.updateSeriesCount();

        postInvalidate();
    }
}
