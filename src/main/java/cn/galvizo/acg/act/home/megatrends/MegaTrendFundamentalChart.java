/*
 * Builds a self-contained chart view with several layers stacked in one ChartView: a candlestick
 * pane with indicator lines beside a price axis, a legend, a lower line pane with its own axis,
 * and a bottom date strip. initView inflates the layout, fixes the instrument, wires a tap to open
 * the full quote chart, and creates every layer once. loadData asks CandleWithIndexLoaderAlt for a
 * four-element result, clears the old content, fills candles, overlay lines and the lower series,
 * then recomputes ranges, labels and the legend before redrawing. Size changes recompute how many
 * bars fit and rerun the same range and label update.
 */
package cn.galvizo.acg.act.home.megatrends;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.chart.candle.TradeLayer;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutMegaTrendChartBinding;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayer;
import cn.galvizo.sky.libs.chart.layers.container.PairLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer2;
import cn.galvizo.sky.libs.chart.layers.entity.LegendTextLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MegaTrendFundamentalChart extends FrameLayout {


    private TouchableAxisLayer priceAxis;//左侧价格坐标轴
    private GroupLayer layerContainer; //价格容器
    private TradeLayer klineLayer;
    private LineLayer valueLayer;
    private LegendTextLayer legendLayer; //价值仓位标识
    private TouchableAxisLayer subAxis;//副层坐标轴
    private LineLayer subLayer; //副层
    private AxisLabelLayer2 dateLabelLayer; //时间标签

    /**
     * Despite its name, this value is used only as the text size of both axes and the date strip.
     */
    private static final int LINE_WIDTH = ResUtil.getRDimensionPixelSize(2131167624);

    private LayoutMegaTrendChartBinding binding;
    /**
     * Holds the instrument set in initView; refreshChart and clearData reset its request token.
     */
    private CandleWithIndexLoaderAlt dataLoader;

    /**
     * Fixed once in initView; read by the tap handler, the loader and the candle price formatter
     * at format time.
     */
    private Goods goods;

    private float minBarWidth = ResUtil.dip2px(5);// 实体的最小宽度
    private int chartWidth = 0;//图表宽度
    /**
     * Horizontal slot per bar, used only to derive visibleCount. For example, a 1080 px wide chart
     * with 18 px per bar gives 1080 / 18 = 60 visible bars.
     */
    private float pixelsPerBar = ResUtil.dip2px(6);//每一根K线的像素宽度
    /**
     * Stays 0 until the first size callback, so layers are built and first loaded against zero
     * visible bars.
     */
    private int visibleCount = 0;//可见数量

    /**
     * Both constructors run initView, so the view is ready for loadData as soon as it is inflated.
     */
    public MegaTrendFundamentalChart(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MegaTrendFundamentalChart(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called after every loader callback, including errors, so the chart is redrawn with whatever
     * the layers hold even when a request fails.
     */
    private void refreshChart() {
        binding.chartView.refreshLayers();
        binding.chartView.postInvalidate();
        dataLoader.resetRequestToken();
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_mega_trend_chart, this, true);
        // goods must be set before the loader gets it and before the price formatter can run.
        goods = new Goods(1, "上证指数", "000001", 0, 1L);

        binding.chartView.setOnChartSingleTapListener(new ChartView.OnChartSingleTapListener() {
            @Override
            public void onChartSingleTap() {
                QuoteHomeAct.launchChart(context, goods, 10000);
            }
        });

        dataLoader = new CandleWithIndexLoaderAlt();
        dataLoader.setGoods(goods);

        initChartLayers();
    }

    /**
     * 初始化图表
     */
    private void initChartLayers() {
        // 基础区域（主图）配置
        binding.chartView.setPadding(0, 10, 0, 0);

        // The formatter below returns an empty string for every value. The main pane therefore
        // shows no price text, while the axis still takes its range from onScrolled.
        priceAxis = new TouchableAxisLayer();
        priceAxis.setLabelCount(3);
        priceAxis.setAlternateOffset(false);
        // Starts the axis with an empty range; updateAxisLabels later passes the upper and lower
        // bounds of the visible data.
        priceAxis.onScrolled(0.0f, 0.0f);
        priceAxis.setDefaultColor(ThemeUtil.getTheme().labelTextColor);
        priceAxis.setAlign(Paint.Align.LEFT);
        priceAxis.setPadding(10, 5, 0, 5);
        priceAxis.setSampleText("99999.99");
        priceAxis.setTextSize(LINE_WIDTH);
        priceAxis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float value) {
                return "";
            }
        });

        // 蜡烛柱线图层 k线层
        klineLayer = new TradeLayer();
        klineLayer.onIndexChanged(visibleCount);
        klineLayer.setColumnWidth(minBarWidth);
        klineLayer.setLineWidth(2);
        klineLayer.setBandColor(ThemeUtil.getTheme().bandColor);
        klineLayer.setShowBand(false);
        klineLayer.setShowBsMarks(true);
        klineLayer.setShowPoints(false);
        // Two bitmaps are loaded from app resources and handed to setBitmaps, the first then the
        // second.
        Bitmap decodeResourceRed = BitmapFactory.decodeResource(Util.getApplicationContext().getResources(), 2131231546);
        Bitmap decodeResourceGreen = BitmapFactory.decodeResource(Util.getApplicationContext().getResources(), 2131231548);
        klineLayer.setBitmaps(decodeResourceRed, decodeResourceGreen);
        // Runs for each bar before it is drawn. It forces the buy/sell flag on, resolves the
        // special marker value from the previous bar, marks rising bars hollow, and picks the
        // paint color from the flag's sign.
        klineLayer.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint p, int index) {
                if (klineLayer.getAtomCount() > 0 && index < klineLayer.getAtomCount()) {
                    ColumnarAtom item = klineLayer.getAtom(index);
                    item.mIsShowBSFlag = true;
                    // Flags are rewritten in place, so a resolved value carries forward to a run
                    // of markers. For example, if the previous flag is 1 this bar becomes 2, and
                    // the next marker after it also becomes 2. If the previous flag is -1 this bar
                    // becomes -2. If the previous flag is 0 or also a marker, both become 0.
                    if (item.mBSFlag == -0x9999) { // 特殊标记，依前一根K线的标记处理
                        if (index > 1) {
                            ColumnarAtom preItem = klineLayer.getAtom(index - 1);
                            if (preItem.mBSFlag == -0x9999) {
                                preItem.mBSFlag = 0;
                                item.mBSFlag = 0;
                            } else {
                                if (preItem.mBSFlag > 0) {
                                    item.mBSFlag = 2;

                                } else {
                                    if (preItem.mBSFlag < 0) {
                                        item.mBSFlag = -2;
                                    } else {
                                        preItem.mBSFlag = 0;
                                        item.mBSFlag = 0;
                                    }
                                }
                            }
                        } else {
                            // At index 0 or 1 the marker is cleared to 0 without looking back.
                            item.mBSFlag = 0;
                        }
                    }
                    // Nothing here clears isHollow, so once set on an atom it stays set.
                    if(item.mClose>item.mOpen){
                        item.isHollow = true;
                    }
                    // The color follows the flag rather than the price move. A flag of 0 or below,
                    // including a cleared marker, draws in the fall color; a positive flag draws
                    // in the rise color.
                    if (item.mBSFlag <= 0) p.setColor(ThemeUtil.getTheme().fallColor);
                    else p.setColor(ThemeUtil.getTheme().riseColor);

                }
            }

        });
        klineLayer.setShowLabels(true);
        klineLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
        klineLayer.setLineWidth2(1);
        klineLayer.setTextColor(ThemeUtil.getTheme().chartTextColor);
        klineLayer.setLineColor(ThemeUtil.getTheme().chartTextColor);
        klineLayer.setFillColor2(ThemeUtil.getTheme().fillColor);
        klineLayer.setPriceFormatter(new TradeLayer.PriceFormatter() {
            @Override
            public String format(float value) {
                // Layer values are scaled up by 10000 before formatting with the instrument's
                // exchange and category. For example, 0.3125 is passed as "3125.0".
                return DataUtils.formatPrice(String.valueOf(value * 10000), goods.exchange, goods.category);
            }
        });

        valueLayer = new LineLayer();
        valueLayer.onIndexChanged(visibleCount);
        klineLayer.setUseHighPrice(true);
        // Candles and overlay lines share this container, so one vertical range from
        // updateAxisLabels covers both.
        layerContainer = new GroupLayer();
        layerContainer.setPadding(0, 30, 0, 30);
        layerContainer.setHighlighted(true);
        layerContainer.setBorderWidth(1);
        layerContainer.setLocked(false);
        layerContainer.setBorderColor(ThemeUtil.getTheme().borderColor);
        layerContainer.setSelectedIndex(ThemeUtil.getTheme().borderColor);
        layerContainer.setTouchable(false);
        layerContainer.setHoverIndex(1);
        layerContainer.setVisible(true);
        layerContainer.setLeftOffset(3);
        layerContainer.setEdgeFlags(24);
        layerContainer.addLayer(klineLayer);
        layerContainer.addLayer(valueLayer);


        // The axis and the content are joined side by side. Pairs, legend and date strip are added
        // to chartView in this order.
        PairLayer layer = new PairLayer();
        layer.setShowBitmap(false);
        layer.setFirstLayer(priceAxis);
        layer.setSecondLayer(layerContainer);
        layer.setMargin(250);
        binding.chartView.addLayer(layer);

        // Filled by updateSubChart with a fixed caption and the lower series' current value.
        legendLayer = new LegendTextLayer();
        legendLayer.setTextSize3(ResUtil.getRDimensionPixelSize(2131167631));
        legendLayer.setMargin(32);
        binding.chartView.addLayer(legendLayer);


        // 副图区域配置
        subAxis = new TouchableAxisLayer();
        subAxis.setDefaultColor(ThemeUtil.getTheme().chartTextColor);
        subAxis.setLabelCount(3);
        subAxis.onScrolled(0.0f, 0.0f);
        subAxis.setAlign(Paint.Align.LEFT);
        subAxis.setPadding(10, 2, 0, 2);
        subAxis.setSampleText("99999.99");
        subAxis.setTextSize(LINE_WIDTH);
        subAxis.setShowLabels(true);
        subAxis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float value) {
                // Lower-axis labels use the shared decimal format from DataUtils.
                return DataUtils.formatDecimal(value, DataUtils.mDecimalFormat);
            }
        });

        // Carries only series 0, which setPositionLine adds.
        subLayer = new LineLayer();
        subLayer.setPadding(0, 3, 0, 3);
        subLayer.onIndexChanged(visibleCount);
        subLayer.setHighlighted(true);
        subLayer.setBorderWidth(1);
        subLayer.setBorderColor(ThemeUtil.getTheme().borderColor);
        subLayer.setSelectedIndex(ThemeUtil.getTheme().borderColor);
        subLayer.setTouchable(false);
        subLayer.setHoverIndex(1);
        subLayer.setVisible(true);
        subLayer.setLeftOffset(1);
        subLayer.setEdgeFlags(24);


        PairLayer subLayerPair = new PairLayer();
        subLayerPair.setShowBitmap(false);
        subLayerPair.setFirstLayer(subAxis);
        subLayerPair.setSecondLayer(subLayer);
        subLayerPair.setMargin(85);
        binding.chartView.addLayer(subLayerPair);

        //底部时间坐标轴
        dateLabelLayer = new AxisLabelLayer2();
        dateLabelLayer.setDefaultColor(ThemeUtil.getTheme().labelTextColor);
        dateLabelLayer.setTextSize(LINE_WIDTH);
        dateLabelLayer.setHeight(ResUtil.getRDimensionPixelSize(2131167575));
        binding.chartView.addLayer(dateLabelLayer);

        // Draws the empty frame before any data or size is known.
        binding.chartView.refreshLayers();
        binding.chartView.postInvalidate();

        binding.chartView.setOnChangeSizeListener(new ChartView.OnChangeSizeListener() {
            @Override
            public void onChangeSize(RectF chartRect) {
                // A null rect is ignored and leaves visibleCount unchanged.
                if (chartRect != null) {
                    chartWidth = (int) (chartRect.right - chartRect.left);
                    visibleCount = (int) (chartWidth / pixelsPerBar);
                    updateChart();
                }
            }
        });
    }


    /**
     * Called from the size listener. loadData calls the same two steps directly, then
     * refreshChart.
     */
    private void updateChart() {
        updateAxisLabels();
        updateSubChart();
        binding.chartView.refreshLayers();
        binding.chartView.postInvalidate();
    }


    private void updateAxisLabels() {
        // Applies the visible bar count first, so getExtraPoints returns the lower and upper
        // bounds of only the visible data.
        layerContainer.setOffsetX(visibleCount);
        float[] extraPoints = layerContainer.getExtraPoints();
        //防止出现如103.63-103.63 的异常数据
        if (extraPoints[0] == extraPoints[1]) {
            // A flat range would give the pane zero height. With both bounds at 103.63, the range
            // becomes 0 to 207.26, which places the data mid-pane.
            extraPoints[1] = extraPoints[0] * 2;
            extraPoints[0] = 0;
        }

        layerContainer.setRange(extraPoints);
        priceAxis.onScrolled(extraPoints[1], extraPoints[0]);
        ColumnarAtom last = klineLayer.getLastVisibleAtom();
        ColumnarAtom first = klineLayer.getFirstVisibleAtom();
        int lastTime = 0;
        int firstTime = 0;
        // If either end bar is missing, both times stay 0 and are still formatted and added.
        if (last != null && first != null) {
            lastTime = last.mTime;
            firstTime = first.mTime;
        }
        // Times are converted to strings and reformatted from the day pattern to the trend-date
        // pattern.
        String lastDateTime = DateUtils.formatInfoDate(String.valueOf(lastTime), DateUtils.mFormatDay, DateUtils.mFormatDayY_M_D_TRENDDATE);
        String firstDateTime = DateUtils.formatInfoDate(String.valueOf(firstTime), DateUtils.mFormatDay, DateUtils.mFormatDayY_M_D_TRENDDATE);

        // The first date is added before the last, giving the left and right labels.
        dateLabelLayer.addLabel(firstDateTime);
        dateLabelLayer.addLabel(lastDateTime);
    }

    private void updateSubChart() {
        // hitTestIndex with the candle start index aligns the lower pane's window with the visible
        // candles.
        subLayer.onIndexChanged(visibleCount);
        subLayer.hitTestIndex(klineLayer.getStartIndex());
        float[] extraPoints = subLayer.getExtraPoints();
        // The axis range is updated only when exactly two bounds come back.
        if (Util.lengthEx(extraPoints) == 2) {
            subAxis.onScrolled(extraPoints[1], extraPoints[0]);

        }
        String v1 = "--";
        if (subLayer.getCurrentPoint(0) != null) {
            // The value is truncated to an int, so 57.8 shows as "57"; "--" appears when there is
            // no current point.
            v1 = String.valueOf(((int) (subLayer.getCurrentPoint(0).value)));
        }
        legendLayer.addSegment(new LegendTextLayer.ColoredText("价值仓位线\u3000", ThemeUtil.getTheme().labelTextColor));
        legendLayer.addSegment(new LegendTextLayer.ColoredText(v1, ThemeUtil.getTheme().riseColor));
    }

    /**
     * On a null or empty list this method leaves the layer's atoms untouched.
     */
    private void setKlineData(List<ColumnarAtom> klineDatas) {
        if (klineDatas != null && klineDatas.size() > 0) {
            klineLayer.clearAtoms();
            klineLayer.addAtoms(klineDatas);
        }
    }

    /**
     * Each indicator becomes series i with the same indicator color (index 1) and a 1 dp line. Its
     * values are appended as points in list order.
     */
    private void setIndicatorLines(List<IndicatorData> indicators) {
        if (indicators == null || indicators.size() == 0) return;

        for (int i = 0; i < indicators.size(); i++) {
            LineLayer.LineStyle lineStyle = new LineLayer.LineStyle(ThemeUtil.getTheme().indicatorColors[1], ResUtil.dip2px(1));
            LineLayer.LineSeriesConfig config = new LineLayer.LineSeriesConfig(indicators.get(i).title, i, lineStyle);
            valueLayer.addSeries(i, config);
            for (float v : indicators.get(i).values)
                valueLayer.addPoint(i, new LineLayer.DataPoint(v));
        }
    }


    /**
     * Only the entry whose title matches is drawn, always as series 0 of the lower pane. Its color
     * is looked up by group, title and list position.
     */
    private void setPositionLine(List<IndicatorData> indicators) {
        if (indicators == null || indicators.size() == 0) return;
        for (int i = 0; i < indicators.size(); i++) {
            IndicatorData indicator = indicators.get(i);
            // 只处理价值仓位指标
            if (!"价值仓位".equals(indicator.title)) continue;

            // 线的颜色及填充色
            int blueLineColor = ThemeUtil.getTheme().getIndicatorColor("情绪及仓位", indicator.title, i);
            LineLayer.LineStyle lineStyle = new LineLayer.LineStyle(blueLineColor, ResUtil.dip2px(1));
            lineStyle.setFillEnabled(true);
            // Both fill colors are the line color passed through ColorUtils.formatColor with 10.
            lineStyle.setFillColors(ColorUtils.formatColor(10, blueLineColor),
                    ColorUtils.formatColor(10, blueLineColor));
            LineLayer.LineSeriesConfig config = new LineLayer.LineSeriesConfig(indicators.get(i).title, 0, lineStyle);
            subLayer.addSeries(0, config);
            for (float v : indicator.values)
                subLayer.addPoint(0, new LineLayer.DataPoint(v));
        }
    }

    /**
     * Also called by loadData before new content is filled in, so old series, legend segments and
     * date labels do not pile up.
     */
    public void clearData() {
        klineLayer.reset();
        valueLayer.clearSeries();
        subLayer.clearSeries();
        legendLayer.clearSegments();
        dateLabelLayer.clearLabels();
        dataLoader.resetRequestToken();
    }

    public void loadData() {
        dataLoader.requestData(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {
                // A nonzero code or a data array not exactly four long skips the update; the chart
                // is still redrawn below. Only elements 0 to 2 are read, as candles, overlay
                // indicators and the lower-pane indicators.
                if (result.code == 0) {
                    Object[] dataInfos = (Object[]) result.data;
                    if (dataInfos != null && dataInfos.length == 4) {
                        clearData();
                        setKlineData((List<ColumnarAtom>) dataInfos[0]);
                        setIndicatorLines((List<IndicatorData>) dataInfos[1]);
                        setPositionLine((List<IndicatorData>) dataInfos[2]);
                        // Ranges and labels are recomputed from the new data using the current
                        // visibleCount.
                        updateAxisLabels();
                        updateSubChart();
                    }
                }
                refreshChart();
            }

            @Override
            public void onError(Throwable e) {
                refreshChart();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
