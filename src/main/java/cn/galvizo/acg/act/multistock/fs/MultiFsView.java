/*
 * Draws an intraday chart from grid layers, price, change and time axes, and two chart containers,
 * all sharing one Viewport model and drawn in list order by onDraw. initCharts builds the
 * components once. onLayout places them through layoutCharts only when the bounds changed,
 * choosing a large arrangement (price area only, four price ticks) or a small one (price area plus
 * volume bars, two ticks, first and last time labels). setData stores the goods and rebuilds the
 * series: price and average lines against a range symmetric about premarket, a net-flow line
 * against a range symmetric about zero, and volume bars coloured by price movement.
 */
package cn.galvizo.acg.act.multistock.fs;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.chart.widget.GridLayer;
import app.chart.widget.GridLayer.GridLine;
import app.chart.widget.SessionTimeView;
import chart.util.TimeLabels;

import cn.galvizo.acg.act.multistock.cache.SortValueStore;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteTradeUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;

import app.chart.Viewport;
import app.chart.model.RangeEntry;
import app.chart.renderer.AreaRenderer;
import app.chart.renderer.ChartRenderer;
import app.chart.renderer.RangeBarRenderer;
import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import app.chart.view.ChartContainer;
import app.chart.view.ValueAxis;

import java.util.ArrayList;
import java.util.List;

public class MultiFsView extends View {

    /**
     * Drawing order for onDraw, filled in initCharts: grids, then axes, then the data containers
     * on top.
     */
    private List<ChartComponent> views = new ArrayList<>();
    /**
     * Model shared by every component; updateChart sets its first index, and changeLabel and
     * changeColor read the "groupfs" range from it.
     */
    private Viewport dataStore = new Viewport();
    private Goods goods;
    private SessionTimeView timeAxis;
    private ValueAxis changeAxis;
    private ValueAxis priceAxis;
    private GridLayer priceChart;
    private GridLayer amountChart;
    private ChartContainer priceDataGroup;
    private ChartContainer volumeDataGroup;
    /**
     * Read by initCharts, layoutCharts and priceColor; since initCharts runs in the constructor,
     * it always sees false.
     */
    private boolean large;
    /**
     * Horizontal grid sets for the two layouts, built once in initCharts: five lines for large and
     * three for small, each ending with a line whose last argument is 2.
     */
    private List<GridLine> largeEntries = new ArrayList<>();
    private List<GridLine> smallEntries = new ArrayList<>();

    public MultiFsView(Context context) {
        this(context, null);
    }

    public MultiFsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiFsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCharts();
    }

    private void updateChart(Goods goods, MultiFsContainer.MultiFsData data) {
        // Set before any early return, so the viewport spans the session's minute count even when
        // no price data is drawn.
        dataStore.setFirstIndex(getMaxVisableCount());

        // Field 106 supplies premarket; when it is empty only the price series is cleared and the
        // view redrawn, and the volume series is left as it was.
        String priceString = goods.getValue(106);
        if (TextUtils.isEmpty(priceString)) {
            priceDataGroup.getSeries().clear();
            invalidate();
            return;
        }

        // Values are fixed point scaled by 10000: a stored 102500 gives 10.25.
        float premarket = Float.valueOf(priceString) / 10000;

        List<SortValueStore> prices = data.prices;
        List<Float> averages = new ArrayList<>();
        List<Float> minutes = new ArrayList<>();
        List<RangeEntry> volumes = new ArrayList<>();
        // price tracks the last nonzero price, starting at premarket; maxDiff becomes the largest
        // distance of any price or average from premarket.
        float price = premarket, maxDiff = 0;
        for (int i = 0; i < prices.size(); i++) {
            SortValueStore store = prices.get(i);
            // A null entry ends the update, leaving the series built earlier in place.
            if (store == null) {
                return;
            }

            float currentPrice = store.getValue(SortValueStore.SortKey.PRICE) / 10000f;
            maxDiff = Math.max(Math.abs(currentPrice - premarket), maxDiff);
            minutes.add(currentPrice);
            long priceAvg = store.getValue(SortValueStore.SortKey.AVG);
            // A zero average counts as missing; null is added so the average list keeps the same
            // indices as the price list.
            if (priceAvg != 0) {
                float average = (priceAvg / 10000f);
                maxDiff = Math.max(Math.abs(average - premarket), maxDiff);
                averages.add(average);
            } else {
                averages.add(null);
            }
            // Bar colour compares against the previous nonzero price: with premarket 10.00 and
            // prices 10.10 then 10.05, the first bar takes z and the second B.
            volumes.add(new RangeEntry(currentPrice >= price ? ThemeUtil.getTheme().z : ThemeUtil.getTheme().B, store.getValue(SortValueStore.SortKey.VOLUME), 0));

            // Zero prices never become the comparison base, so the bar after a zero is still
            // compared with the last real price.
            if (currentPrice != 0) {
                price = currentPrice;
            }
        }
        List<SortValueStore> netFlows = data.netFlows;
        List<Float> netFlowEntries = new ArrayList<>();

        // Starts at -Float.MAX_VALUE so the first absolute flow replaces it; only an exact zero is
        // replaced below.
        float netFlowVal = -Float.MAX_VALUE;
        for (int i = 0; i < netFlows.size(); i++) {
            SortValueStore store = netFlows.get(i);
            if (store == null) {
                return;
            }

            float flowVal = store.getValue(SortValueStore.SortKey.AMTDIFF) / 10000f;
            netFlowEntries.add(flowVal);
            netFlowVal = Math.max(Math.abs(flowVal), netFlowVal);
        }

        // A zero largest flow would give an empty range, so 1 is used; the range is symmetric
        // about zero, for example flows of -3 and 2 give -3 to 3.
        netFlowVal = netFlowVal == 0 ? 1 : netFlowVal;
        // With no movement the range falls back to 5% either side: premarket 10.00 gives 9.50 to
        // 10.50, while a largest difference of 0.30 gives 9.70 to 10.30.
        maxDiff = maxDiff == 0 ? premarket * 0.05f : maxDiff;
        // price range is kept symmetric around the base price
        float minPrice = premarket - maxDiff;
        float maxPrice = premarket + maxDiff;
        float[] range = new float[]{minPrice, maxPrice};

        priceDataGroup.getSeries().clear();

        ChartRenderer minuteRenderer = new AreaRenderer(getContext());
        minuteRenderer.color = ThemeUtil.getTheme().minutePriceAreaColor;
        // Price and average share the "groupfs" key, which the axes also use as their unit.
        minuteRenderer.setKey("groupfs");
        minuteRenderer.entries.addAll(minutes);
        priceDataGroup.addSeries(minuteRenderer);

        ChartRenderer avgRenderer = new AreaRenderer(getContext());
        avgRenderer.color = ResUtil.getRColor(2131100299);
        avgRenderer.setKey("groupfs");
        avgRenderer.entries.addAll(averages);
        priceDataGroup.addSeries(avgRenderer);

        ChartRenderer netFlowRenderer = new AreaRenderer(getContext());
        netFlowRenderer.color = ThemeUtil.getTheme().netInflowColor;
        // Net flow has its own key and gets its own symmetric range below, so its scale does not
        // follow the price range.
        netFlowRenderer.setKey("JL");
        netFlowRenderer.entries.addAll(netFlowEntries);
        priceDataGroup.addSeries(netFlowRenderer);

        ChartRenderer volRenderer = new RangeBarRenderer(getContext());
        volRenderer.entries.addAll(volumes);

        // Volume bars sit in a separate container that layoutCharts shows only in the small
        // layout.
        volumeDataGroup.getSeries().clear();
        volumeDataGroup.addSeries(volRenderer);

        // Ranges are applied after the series are added; invalidate then leads to onDraw with the
        // new series.
        minuteRenderer.setMinMax(range);
        avgRenderer.setMinMax(range);
        netFlowRenderer.setMinMax(new float[]{-netFlowVal, netFlowVal});
        invalidate();
    }

    private void initCharts() {
        // On API level 16 and lower the view is drawn through a software layer.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        largeEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        largeEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        largeEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        largeEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        largeEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 2));

        smallEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        smallEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        smallEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 2));

        // Vertical grid lines for the price chart, five in all, the last with 2 as its final
        // argument.
        List<GridLine> entries = new ArrayList<>();
        entries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        entries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        entries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        entries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        entries.add(new GridLine(1, ThemeUtil.getTheme().I, 2));

        priceChart = new GridLayer(getContext());
        // large is still false here, so the small set is used; layoutCharts swaps in the set for
        // the current mode.
        priceChart.setHorizontalLines(isLarge() ? largeEntries : smallEntries);
        priceChart.setVerticalLines(entries);
        priceChart.setModel(dataStore);
        views.add(priceChart);

        List<GridLine> volEntries = new ArrayList<>();
        volEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        volEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 2));
        List<GridLine> baseEntries = new ArrayList<>();
        baseEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        baseEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        baseEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        baseEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 1));
        baseEntries.add(new GridLine(1, ThemeUtil.getTheme().I, 2));

        amountChart = new GridLayer(getContext());
        amountChart.setHorizontalLines(volEntries);
        amountChart.setVerticalLines(baseEntries);
        amountChart.setModel(dataStore);
        views.add(amountChart);

        priceAxis = new ValueAxis(getContext());
        priceAxis.tickColors = new int[]{ThemeUtil.getTheme().z, ThemeUtil.getTheme().z, ThemeUtil.getTheme().v, ThemeUtil.getTheme().B, ThemeUtil.getTheme().B};

        priceAxis.setColorMapper(value -> {
            return priceColor(value);
        });
        priceAxis.setModel(dataStore);
        priceAxis.setUnit("groupfs");
        priceAxis.setLabelFormatter(value -> {
            return priceLabel(value);
        });
        priceAxis.setColorMapper(value -> {
            return ThemeUtil.getTheme().v;
        });
        views.add(priceAxis);

        timeAxis = new SessionTimeView(getContext());
        timeAxis.setModel(dataStore);
        timeAxis.setTextColor(ThemeUtil.getTheme().v);
        views.add(timeAxis);

        changeAxis = new ValueAxis(getContext());
        changeAxis.tickColors = new int[]{ThemeUtil.getTheme().z, ThemeUtil.getTheme().z, ThemeUtil.getTheme().v, ThemeUtil.getTheme().B, ThemeUtil.getTheme().B};
        // The change axis gets a single tick, labelled by changeLabel relative to the group
        // midpoint.
        changeAxis.setTickCount(1);
        changeAxis.setModel(dataStore);
        changeAxis.setUnit("groupfs");
        changeAxis.setLabelFormatter(value -> {
            return changeLabel(value);
        });
        changeAxis.setColorMapper(value -> {
            return changeColor(value);
        });
        views.add(changeAxis);

        // The data containers are added last, so their series draw over the grids and axes.
        priceDataGroup = new ChartContainer(getContext());
        priceDataGroup.setModel(dataStore);
        views.add(priceDataGroup);

        volumeDataGroup = new ChartContainer(getContext());
        volumeDataGroup.setModel(dataStore);
        views.add(volumeDataGroup);
    }

    private int priceColor(float value) {
        // In the small layout price labels use v; in the large one, values above the formatted
        // field-106 price use z, values below use B, and equal values use v.
        if (!isLarge()) {
            return ThemeUtil.getTheme().v;
        }

        if (goods != null) {
            double premarket = DataUtils.convertToDouble(DataUtils.formatPrice(goods, 106));
            return (value > premarket ? ThemeUtil.getTheme().z : (value < premarket ? ThemeUtil.getTheme().B : ThemeUtil.getTheme().v));
        }
        return ThemeUtil.getTheme().v;
    }

    private String priceLabel(float value) {
        if (goods != null) {
            // Scaled back to fixed point so the formatter can apply the goods' exchange and
            // category; without goods the raw float text is returned.
            return DataUtils.formatPrice((long) (value * 10000), goods.exchange, goods.category);
        }
        return "" + value;
    }

    /**
     * Uses the goods' trading minute count, or 240 when no trade info is found; goods must already
     * be set, as setData does before updateChart.
     */
    private int getMaxVisableCount() {
        QuoteTradeUtil.TradeInfo tradeInfo = QuoteTradeUtil.getTradeInfoBeijing(goods.exchange, goods.category);
        if (tradeInfo != null) {
            return tradeInfo.minuteCount;
        } else {
            return 240;
        }
    }

    private String changeLabel(float value) {
        float[] minMax = dataStore.getMinMax("groupfs");
        // If the stored range is the one updateChart sets, its midpoint is premarket: 9.70 to
        // 10.30 gives 10.00, so a value of 10.30 is labelled 3.00%.
        float avg = (minMax[0] + minMax[1]) / 2;
        return String.format("%.2f%%", ((value - avg) / avg) * 100);
    }

    private int changeColor(float value) {
        float[] minMax = dataStore.getMinMax("groupfs");
        float avg = (minMax[0] + minMax[1]) / 2;
        // Same midpoint rule as changeLabel: values above use z, values below B and equal values
        // v, matching the rising and falling bar colours.
        return (value > avg ? ThemeUtil.getTheme().z : (value < avg ? ThemeUtil.getTheme().B : ThemeUtil.getTheme().v));
    }

    private void layoutCharts() {
        if (isLarge()) {
            // In the large layout both value axes start at the top and stop space plus 2 px above
            // the bottom margin, where the time strip begins.
            int top = DisplayUtils.dp(getContext(), 13);
            int right = (getMeasuredWidth() - Util.px(2131166655));
            int left = Util.px(2131166655);
            int bottom = getMeasuredHeight() - Util.px(2131166655);
            int space = DisplayUtils.dp(getContext(), 16);
            int axisWidth = DisplayUtils.dp(getContext(), 36);

            String labels[] = TimeLabels.labelsOf(goods);
            timeAxis.setLabels(labels);
            priceAxis.setTextGravity(65536);
            priceAxis.setTickCount(4);
            timeAxis.setTextSizeDp(12);
            priceChart.setHorizontalLines(largeEntries);
            priceAxis.setBounds(left, top, left + axisWidth, bottom - space - 2);
            changeAxis.setBounds(right - axisWidth, top, right, bottom - space - 2);
            timeAxis.setBounds(priceAxis.getBounds().right, bottom - space - 2, right, bottom);
            priceChart.setBounds(priceAxis.getBounds().right, top, right, timeAxis.getBounds().top);
            priceDataGroup.setBounds(priceAxis.getBounds().right, top, right, timeAxis.getBounds().top);

            // The volume container and its grid are hidden, so only the price area shows in this
            // mode.
            volumeDataGroup.setVisible(false);
            amountChart.setVisible(false);
        } else {
            int left = Util.px(2131166599);
            int right = getMeasuredWidth() - Util.px(2131166599);
            int bottom = getMeasuredHeight() - Util.px(2131167320);
            int axisWidth = DisplayUtils.dp(getContext(), 36);
            int top = DisplayUtils.dp(getContext(), 4);
            int timeHeight = Util.px(2131167099);
            int space = DisplayUtils.dp(getContext(), 16);

            priceAxis.setTextGravity(1048576);
            priceAxis.setTickCount(2);
            timeAxis.setTextSizeDp(11);
            priceChart.setHorizontalLines(smallEntries);
            String labels[] = TimeLabels.labelsOf(goods);
            // the small layout only shows the first and last time labels
            if (labels.length > 2) {
                String start = labels[0];
                String end = labels[labels.length - 1];
                String newLabels[] = new String[]{start, end};
                timeAxis.setLabels(newLabels);
            } else {
                timeAxis.setLabels(labels);
            }
            priceAxis.setBounds(left + Util.px(2131167320), top, axisWidth, bottom - space - timeHeight - Util.px(2131166654));
            changeAxis.setBounds(right - axisWidth, top, right, priceAxis.getBounds().bottom);
            timeAxis.setBounds(left, bottom - timeHeight - space, right, bottom - timeHeight);
            priceChart.setBounds(left, top, right, timeAxis.getBounds().top);
            // The price data group and the volume grid copy their partners' bounds so each pair
            // lines up exactly.
            priceDataGroup.applyBounds(priceChart.getBounds());
            // The volume area runs from the bottom of the time strip down to the bottom margin.
            volumeDataGroup.setBounds(left, timeAxis.getBounds().bottom, right, bottom);
            amountChart.applyBounds(volumeDataGroup.getBounds());
            volumeDataGroup.setVisible(true);
            amountChart.setVisible(true);
        }
    }

    public boolean isLarge() {
        return large;
    }

    public void setData(Goods goods, MultiFsContainer.MultiFsData data) {
        this.goods = goods;
        // goods is stored first because updateChart, getMaxVisableCount and the axis callbacks
        // read the field.
        updateChart(goods, data);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Components draw in list order, so later ones cover earlier ones.
        for (ChartComponent view : views) {
            view.draw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Positions are recomputed only when the bounds changed; calling setLarge alone does not
        // trigger a new arrangement.
        if (changed) {
            layoutCharts();
        }
    }

    public void setLarge(boolean large) {
        // Only stores the flag; the new arrangement appears after the next onLayout with changed
        // bounds.
        this.large = large;
    }
}
