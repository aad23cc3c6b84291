/*
 * A custom view that stacks chart layers sharing one Viewport: grayed candles, a container with
 * three line series (price, main cost, average cost), value labels on the left, column labels
 * along the bottom, and a crosshair. onLayout gives each layer its rectangle and builds a column
 * of label slots in the right margin. onDraw fills the candle background and draws the layers in
 * list order. When hasPermission is set, it then puts the last value of each series in the free
 * slot nearest that value's height. A long press moves the crosshair to the price entry under the
 * finger, and a single tap clears it.
 */
package cn.galvizo.acg.act.quote.cmfb.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.chart.GestureHandler;
import app.chart.Viewport;
import app.chart.renderer.AreaRenderer;
import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import app.chart.view.ChartContainer;
import cn.galvizo.acg.R;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kline.chart.candle.layer.CandleLayer;
import nano.CandleStickResponse;

public class ZlfbView extends View {
    private ChartContainer chart;
    private CandleStickResponse.CandleStick_Response.CandleStick[] candles;
    private List<ChartComponent> layers = new ArrayList<>();

    private AreaRenderer priceSeries;
    private AreaRenderer avgCostSeries;
    private AreaRenderer mainCostSeries;

    private Paint paint = new Paint();
    private ColumnLabelLayer columnLabelLayer;

    private int rightMargin;
    private int rowHeight;
    private int leftInset;
    private int axisGap;
    private boolean hasPermission;

    /**
     * Shared by the chart container, the axis labels and the gesture handler, so a gesture changes
     * what all of them show.
     */
    private Viewport scale = new Viewport();
    private GestureHandler gestureHelper;
    private CrosshairLayer crosshairLayer;
    private int textPadding;
    /**
     * Right-margin slots keyed by rectangle; a value is true once a label has claimed that slot in
     * the current draw.
     */
    private HashMap<RectF, Boolean> slotUsed=new HashMap<>();;
    private AxisLabelLayer yAxisLayer;
    private CandleLayer candleView;
    private OnDataChangeListener dataChangeListener;
    private OnJqzlcbChangeListener jqzlcbChangeListener;

    public final int priceColor = ResUtil.getRColor(R.color.ub_text_zlfb_current_price_line);
    public final int avgCostColor = ResUtil.getRColor(R.color.ub_text_zlfb_avg_cost_line);
    public final int mainCostColor = ResUtil.getRColor(R.color.ub_text_zlfb_main_cost_line);


    public ZlfbView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ZlfbView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public interface OnDataChangeListener{

    }
    public interface OnJqzlcbChangeListener{

    }

    public void setOnDataChangeListener(OnDataChangeListener dateZlcbChangeListener) {
        this.dataChangeListener = dateZlcbChangeListener;
    }
    public void setOnJQZLCBChangeListener(OnJqzlcbChangeListener dateZlcbChangeListener){
        this.jqzlcbChangeListener = dateZlcbChangeListener;
    }

    /**
     * Draws the latest value of a series in the right margin, at the height of its last point,
     * followed by the prefix text.
     */
    private void drawValueLabel(Canvas canvas, AreaRenderer renderer, String prefix, int color) {
        if(Util.isEmpty(renderer.entries))
            return;

        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.y28));

        int lastIndex=renderer.entries.size()-1;
        float value = renderer.entries.get(lastIndex);
        // The last entry is mapped through the shared viewport and the renderer's value matrix,
        // and element [1] of the result is its pixel y.
        float upLimit = Viewport.mapPoint(renderer.valueMatrix, scale.toPixelX(lastIndex), scale.negateY(value))[1];

        // The slot is copied so the padding below does not change a rectangle that is also a key
        // of slotUsed, which would break later lookups.
        RectF r = new RectF(findFreeSlot(upLimit));

        textPadding = ResUtil.dip2px(3);
        r.top += textPadding;
        r.bottom -= textPadding;

        // Entries are stored scaled by 1000; example: 12345 prints as "12.35".
        String text = String.format("%.2f", value / 1000);
        DisplayUtils.drawText(canvas, text, paint, r, 1052673, false);

        DisplayUtils.drawText(canvas, prefix, paint, r, 1052688, true);
    }

    // Picks the unused right-side slot closest to the given y; falls back to the closest one
    private RectF findFreeSlot(float target) {
        List<RectF> slots=new ArrayList<>(slotUsed.keySet());
        // Orders slots by the distance of their centers from target, truncated to int, nearest
        // first.
        Collections.sort(slots, (o1, o2) -> (int)(Math.abs(o1.centerY() - target)-Math.abs(o2.centerY() - target)));
        for(RectF r: slots) {
            Boolean used=slotUsed.get(r);
            if(used==null||!used) {
                slotUsed.put(r, true);
                return r;
            }
        }
        return slots.get(0);
    }

    private void initViews() {
        // Daily candles under the cost lines are drawn grayed out
        ArrayList<CandleLayer.BarStyle> bullBarStyles = new ArrayList<>();
        bullBarStyles.add(new CandleLayer.BarStyle(1, ThemeUtil.getTheme().klineGrayColor, 1));
        bullBarStyles.add(new CandleLayer.BarStyle(1, ThemeUtil.getTheme().klineGrayColor, 1));

        ArrayList<CandleLayer.BarStyle> bearBarStyles = new ArrayList<>();
        bearBarStyles.add(new CandleLayer.BarStyle(1, ThemeUtil.getTheme().klineGrayColor, 1));
        bearBarStyles.add(new CandleLayer.BarStyle(1, ThemeUtil.getTheme().klineGrayColor, 1));
        bearBarStyles.add(new CandleLayer.BarStyle(1, ThemeUtil.getTheme().klineGrayColor, 1));
        bearBarStyles.add(new CandleLayer.BarStyle(1, ThemeUtil.getTheme().klineGrayColor, 1));
        bearBarStyles.add(new CandleLayer.BarStyle(1, ThemeUtil.getTheme().klineGrayColor, 1));

        candleView = new CandleLayer(getContext());
        candleView.setBullStyles(bullBarStyles);
        candleView.setBearStyles(bearBarStyles);
        // Layers draw in list order, so the candles lie under the cost lines and the crosshair,
        // added last, is on top.
        layers.add(candleView);

        chart = new ChartContainer(getContext());
        chart.setModel(scale);

        priceSeries = new AreaRenderer(getContext());
        priceSeries.color = priceColor;
        priceSeries.lineWidth = ResUtil.dip2px(1.5f);

        mainCostSeries = new AreaRenderer(getContext());
        mainCostSeries.color = mainCostColor;
        mainCostSeries.lineWidth = ResUtil.dip2px(1.5f);

        avgCostSeries = new AreaRenderer(getContext());
        avgCostSeries.color = avgCostColor;
        avgCostSeries.lineWidth = ResUtil.dip2px(1.5f);

        chart.addSeries(priceSeries);
        chart.addSeries(mainCostSeries);
        chart.addSeries(avgCostSeries);
        layers.add(chart);

        yAxisLayer = new AxisLabelLayer(getContext());
        // Every axis label gets the same gray and is divided by 1000 like the series values.
        yAxisLayer.setColorizer(value->0xFF8E8E8E);
        yAxisLayer.setValueFormatter(value->String.format("%.2f", value / 1000));
        yAxisLayer.setStepCount(9);
        yAxisLayer.setModel(scale);
        layers.add(yAxisLayer);

        rightMargin = ResUtil.getRDimensionPixelSize(R.dimen.x60);
        rowHeight = ResUtil.dip2px(30);
        leftInset = ResUtil.getRDimensionPixelSize(R.dimen.x110);
        axisGap = ResUtil.dip2px(4.8f);

        columnLabelLayer = new ColumnLabelLayer(getContext());
        layers.add(columnLabelLayer);

        crosshairLayer = new CrosshairLayer(getContext());
        // 16 is 0x10, so only the vertical line is drawn.
        crosshairLayer.setFlags(16);
        layers.add(crosshairLayer);

        gestureHelper = new GestureHandler(this);
        gestureHelper.setViewport(scale);

        scale.setFirstIndex(60);

        gestureHelper.setListener(new GestureHandler.Listener() {
            @Override
            public void onSingleTap(MotionEvent e) {
                // Index -1 clears the position, which hides both the lines and the tooltip.
                updateCrosshair(null, -1);
                invalidate();
            }

            @Override
            protected void onDoubleTap2(MotionEvent ev) {}

            @Override
            protected void onOffsetChanged(int value) {}

            @Override
            protected void onScaleChanged(float value) {}

            @Override
            public void onLongPressAt(float x, float y) {
                float[] point = new float[]{x, y};
                // Only the price series is hit-tested; a negative index means no entry is under
                // the touch, and the crosshair keeps its last state.
                int index = priceSeries.findIndexAt(point);
                if (index < 0)
                    return;

                updateCrosshair(point, index);
                invalidate();
            }
        });

    }

    /**
     * Runs before each labeling pass so slots claimed in the previous frame are free again.
     */
    private void clearSlots() {
        for(RectF r:slotUsed.keySet())
            slotUsed.put(r, false);
    }

    private void layoutChildren() {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        int xAxisHeight = ResUtil.getRDimensionPixelSize(R.dimen.y48);
        // The axis strip ends axisGap short of the chart's left edge, and both stop above the
        // bottom strip of height xAxisHeight.
        yAxisLayer.setBounds(0, 0, leftInset - axisGap, h - xAxisHeight);
        chart.setBounds(leftInset, 0, w - rightMargin,  h-xAxisHeight);
        // The candle area reaches one y25 dimension further down than the chart.
        int candleStickHeight=h-xAxisHeight+ResUtil.getRDimensionPixelSize(R.dimen.y25);
        candleView.setBounds(leftInset, 0, w - rightMargin, candleStickHeight);

        columnLabelLayer.setBounds(leftInset, h - xAxisHeight, w - rightMargin, h);
        // This must follow chart.setBounds because it reads the chart's bounds.
        crosshairLayer.applyBounds(chart.getBounds());
    }

    private void updateCrosshair(float[] point, int index) {
        String x=null, y1=null, y2=null, y3=null;
        if(index!=-1) {
            // The candle index is assumed to match the series index; the date goes from yyyyMMdd
            // to yy-MM-dd.
            x=DateUtils.convert(candles[index].getDatetime()+ "", "yyyyMMdd", "yy-MM-dd");
            y1=String.format("■当前股价: %.2f", priceSeries.entries.get(index) / 1000);
            y2=String.format("■主力成本: %.2f", mainCostSeries.entries.get(index) / 1000);
            y3=String.format("■平均成本: %.2f", avgCostSeries.entries.get(index) / 1000);
        }

        // With index -1 every text is null, but the null position makes CrosshairLayer.drawContent
        // return before drawTooltip, so they are never drawn. Texts and colors line up in the
        // order date, price, main cost, average cost, and the ■ prefix gives each value row a
        // marker.
        this.crosshairLayer.setPosition(index==-1?null:point)
                .setColors(Arrays.asList(ThemeUtil.getTheme().dateTextColor, priceColor, mainCostColor, avgCostColor))
                .setTexts(Arrays.asList(x,  y1, y2, y3));

    }

    private void buildSlots() {
        slotUsed.clear();

        // Integer division; example: a 400 px height with 90 px rows gives 4 slots and leaves 40
        // px unused. The slots span w - rightMargin to w, the strip that the chart bounds leave
        // free.
        int slotCount = getMeasuredHeight() / rowHeight;
        int w = getMeasuredWidth();
        for (int i = 0; i < slotCount; i++) {
            slotUsed.put(new RectF(w - rightMargin, rowHeight * i, w, rowHeight * (i + 1)), false);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        gestureHelper.computeScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ThemeUtil.getTheme().maskColor);// fill the candle area background
        // Only the candle area gets the mask fill, drawn before the layers so it sits beneath
        // them.
        canvas.drawRect(candleView.getBounds(), paint);

        for (ChartComponent layer : layers) {
            layer.draw(canvas);
        }

        if (hasPermission) {
            // The three calls run in this order, so the price label gets the first pick of slots,
            // then the average, then the main cost.
            clearSlots();
            drawValueLabel(canvas, priceSeries, "(当前股价)", this.priceColor);
            drawValueLabel(canvas, avgCostSeries, "(成交均价)", this.avgCostColor);
            drawValueLabel(canvas, mainCostSeries, "(主力成本)", this.mainCostColor);

        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layer bounds and slots are rebuilt only when the size or position changes, using the
        // measured size.
        if (changed) {
            layoutChildren();
            buildSlots();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps receiving the later events of a gesture.
        gestureHelper.onTouch(event);
        return true;
    }


    float[] point = new float[2];


    public void setHasPermission(boolean hasPermission){
        this.hasPermission = hasPermission;
    }

}
