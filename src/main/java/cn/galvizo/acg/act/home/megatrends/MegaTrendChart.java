/*
 * Draws a multi-panel market chart for one fixed Goods entry inside a FrameLayout: a price panel
 * (a TradeLayer plus a LineLayer) with buy/sell marks, a dashed indicator-line panel, a histogram
 * panel with a symmetric range, and a date axis, each panel paired with its own value axis on one
 * ChartView. initView inflates the binding, creates the CandleWithIndexLoader and builds every
 * layer once. loadData then asks the loader for data; on a four-element result it clears all
 * layers and refills candles, lines, histogram atoms and holdings before recomputing ranges,
 * legends and date labels. The visible column count comes from the chart's shown width in the size
 * listener, and updateAll reruns the range and legend steps with it. Both the response path and
 * the error path end in refreshChart, which redraws and resets the loader's request token.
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
import cn.galvizo.sky.libs.chart.layers.entity.ColumnarLineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LegendTextLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer.DataPoint;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer.LineSeriesConfig;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer.LineStyle;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.List;

public class MegaTrendChart extends FrameLayout {
    /**
     * Shared by every axis layer; as a static final it is read from the font_min dimension once,
     * when the class initializes, not per instance.
     */
    private static final int textSize = ResUtil.getRDimensionPixelSize(R.dimen.font_min);
    private LayoutMegaTrendChartBinding binding;
    /**
     * data
     */
    private CandleWithIndexLoader dataModel;
    /**
     * price
     */
    private TouchableAxisLayer priceAxis;
    /**
     * Price panel layer whose atoms are replaced by updateCandles; its start index is what the
     * indicator and histogram layers pass to hitTestIndex.
     */
    private TradeLayer candleLayer;
    private LineLayer lineLayer;
    /**
     * Groups candleLayer and lineLayer so that updateDateAxis can read one pair of extremes from
     * them and set a single y range with setRange.
     */
    private GroupLayer mainContainer;
    /**
     * Added to the chart just before the indicator pair and filled by updateIndicatorLegend with
     * the 波段情绪 and 价值仓位 values.
     */
    private LegendTextLayer indicatorLegendLayer;
    /**
     * indicator
     */
    private TouchableAxisLayer indicatorAxis;
    private LineLayer indicatorLineLayer;
    /**
     * Added to the chart just before the histogram pair and filled by updateMainLegend with the
     * holdings and 红蓝差 text.
     */
    private LegendTextLayer mainLegendLayer;
    /**
     * histogram
     */
    private TouchableAxisLayer histogramAxis;
    /**
     * Holds one ColumnarAtom per 红蓝差 value from parseHoldings; the close of its last atom is shown
     * in the main legend.
     */
    private ColumnarLineLayer histogramLayer;
    /**
     * common
     */
    private AxisLabelLayer2 dateAxis;
    /**
     * Fixed in initView; read by the loader, the tap handler and the price formatter, which takes
     * its exchange and category.
     */
    private Goods goods;
    /**
     * Passed as the column width of both the candle and histogram layers, while columnWidth below
     * only drives the columnCount division.
     */
    private float barSpacing = ResUtil.dip2px(5f);
    /**
     * Last value of the 红持股 series. It stays null until a response carries a non-empty series and
     * becomes null again after clearData; a null value shows as "--" in the legend.
     */
    private Float redHoldings;
    private Float blueHoldings;
    /**
     * Width in pixels of the rect reported by the size listener; 0 until the first callback.
     */
    private int chartWidth = 0;
    private float columnWidth = ResUtil.dip2px(6f);
    /**
     * Still 0 while initLayers runs, so every layer is created with onIndexChanged(0); the size
     * listener stores the computed count here for later updates.
     */
    private int columnCount = 0;

    /**
     * There is no single-argument constructor, so callers must pass an AttributeSet (nullable per
     * the annotation); both constructors end in initView.
     */
    public MegaTrendChart(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MegaTrendChart(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * update k lines
     */
    private void updateCandles(List<ColumnarAtom> data) {
        // A null or empty list leaves the previous atoms in place, but inside loadData clearData
        // has already reset the layer, so such a list leaves the panel empty.
        if (data != null && data.size() > 0) {
            candleLayer.clearAtoms();
            candleLayer.addAtoms(data);
        }
    }

    /**
     * update indicator lines
     */
    private void updateIndicatorLines(List<IndicatorData> params) {
        if (params == null || params.size() == 0) {
            return;
        }
        // The index i is both the key given to addSeries and the config's index, so list order
        // decides series identity. Every series here shares the theme's lineColors[1] and a 1 dp
        // width.
        for (int i = 0; i < params.size(); i++) {
            // trend
            LineStyle style = new LineStyle(ThemeUtil.getTheme().lineColors[1], ResUtil.dip2px(1f));
            LineSeriesConfig lineSeriesConfig = new LineSeriesConfig(params.get(i).title, i, style);
            lineLayer.addSeries(i, lineSeriesConfig);
            List<Float> mIndicators = params.get(i).values;
            // Appends one DataPoint per value, keeping the list order.
            for (float item : mIndicators) {
                DataPoint dataPoint = new DataPoint(item);
                lineLayer.addPoint(i, dataPoint);
            }
        }
    }

    /**
     * update panel lines
     */
    private void updatePanelLines(List<IndicatorData> params) {
        if (params == null || params.size() == 0) {
            return;
        }
        for (int i = 0; i < params.size(); i++) {
            IndicatorData indicatorData = params.get(i);
            // The colour is looked up by the fixed group name "情绪及仓位", the series title and its
            // index; both dash colours are then derived from it through formatColor with 10.
            int lineColor = ThemeUtil.getTheme().getIndLineColor("情绪及仓位", indicatorData.title, i);
            LineStyle style = new LineStyle(lineColor, ResUtil.dip2px( 1f));
            style.setDashed(true);
            style.setDashColors(ColorUtils.formatColor(10, lineColor), ColorUtils.formatColor(10, lineColor));
            LineSeriesConfig lineSeriesConfig = new LineSeriesConfig(params.get(i).title, i, style);
            indicatorLineLayer.addSeries(i, lineSeriesConfig);
            List<Float> mIndicators = params.get(i).values;
            for (float item : mIndicators) {
                DataPoint dataPoint = new DataPoint(item);
                indicatorLineLayer.addPoint(i, dataPoint);
            }
        }
    }

    /**
     * refresh chart
     */
    private void refreshChart() {
        // Called at the end of every onNext and onError, so the chart is redrawn even when a
        // response is rejected.
        binding.chartView.refresh();
        binding.chartView.postInvalidate();
        // reset request token
        dataModel.resetRequestToken();
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout becomes a child of this FrameLayout and
        // binding.chartView exists before initLayers runs.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_mega_trend_chart, this, true);
        // The chart always shows this one Goods; it is created before the tap listener, the loader
        // and the price formatter, all of which read it.
        goods = new Goods(1, "上证指数", "000001", 0, 1L);
        binding.chartView.setOnChartSingleTapListener(new ChartView.OnChartSingleTapListener() {
            @Override
            public void onChartSingleTap() {
                // A single tap opens QuoteHomeAct's chart for the same goods, with 10000 passed
                // through as is.
                QuoteHomeAct.launchChart(context, goods, 10000);
            }
        });
        // init data loader
        dataModel = new CandleWithIndexLoader();
        // Goods is set on the loader here, before initLayers and before any loadData call can
        // reach requestData.
        dataModel.setGoods(goods);
        initLayers();
    }

    /**
     * init layers
     */
    private void initLayers() {
        binding.chartView.setPadding(0, 10, 0, 0);
        /**
         * main price axis
         */
        priceAxis = new TouchableAxisLayer();
        priceAxis.setLabelCount(3);
        priceAxis.setAlternateOffset(false);
        // onScrolled(0, 0) gives the axis an empty starting range; updateDateAxis later passes the
        // real top and bottom.
        priceAxis.onScrolled(0f, 0f);
        priceAxis.setDefaultColor(ThemeUtil.getTheme().labelColor);
        priceAxis.setAlign(Paint.Align.LEFT);
        priceAxis.setPadding(10f, 5f, 0f, 5f);
        priceAxis.setSampleText("99999.99");
        priceAxis.setTextSize(textSize);
        // Returns an empty string for every value, so the price axis shows no value text.
        priceAxis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float value) {
                return "";
            }
        });
        /**
         * main candles
         */
        candleLayer = new TradeLayer();
        candleLayer.onIndexChanged(columnCount);
        candleLayer.setColumnWidth(barSpacing);
        candleLayer.setLineWidth(2);
        candleLayer.setBandColor(ThemeUtil.getTheme().bandColor);
        candleLayer.setShowBand(false);
        candleLayer.setShowBsMarks(true);
        candleLayer.setShowPoints(false);
        Bitmap redBitmap = BitmapFactory.decodeResource(Util.getApplicationContext().getResources(), R.mipmap.sym_buy);
        Bitmap greenBitmap = BitmapFactory.decodeResource(Util.getApplicationContext().getResources(), R.mipmap.sym_sell);
        candleLayer.setBitmaps(redBitmap, greenBitmap);
        // Runs for each drawn index and changes atoms in place, not only the paint: a flag of
        // -39321 is merged with the previous atom's flag, a close above open marks the atom
        // hollow, and the paint gets sellColor for flags of 0 or below and riseColor otherwise.
        // Because the flag is overwritten, a later redraw no longer sees -39321 for that atom.
        candleLayer.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int index) {
                // The bound check skips any index at or beyond the atom count, which also covers
                // the case where no atoms are loaded.
                if (candleLayer.getAtomCount() > 0 && index < candleLayer.getAtomCount()) {
                    ColumnarAtom atom = candleLayer.getAtom(index);
                    atom.mIsShowBSFlag = true;
                    if (atom.mBSFlag == -39321) {
                        // Example: if the previous flag is 1, this one becomes 2; if it is -1,
                        // this one becomes -2; if it is 0 or also -39321, both become 0. At index
                        // 0 or 1 the flag becomes 0 without looking back.
                        if (index > 1) {
                            // 与前一个标记相同则都不显示
                            ColumnarAtom lastAtom = candleLayer.getAtom(index - 1);
                            if (lastAtom.mBSFlag == -39321) {
                                lastAtom.mBSFlag = 0;
                                atom.mBSFlag = 0;
                            } else if (lastAtom.mBSFlag > 0) {
                                atom.mBSFlag = 2;
                            } else if (lastAtom.mBSFlag < 0) {
                                atom.mBSFlag = -2;
                            } else {
                                // 如果什么都不是，则什么都不显示
                                lastAtom.mBSFlag = 0;
                                atom.mBSFlag = 0;
                            }
                        } else {
                            atom.mBSFlag = 0;
                        }
                    }
                    // isHollow is only ever set to true here; an atom whose close is not above its
                    // open keeps whatever value it already had.
                    if (atom.mClose > atom.mOpen) {
                        atom.isHollow = true;
                    }
                    if (atom.mBSFlag <= 0) {
                        paint.setColor(ThemeUtil.getTheme().sellColor);
                    } else {
                        paint.setColor(ThemeUtil.getTheme().riseColor);
                    }
                }
            }
        });
        candleLayer.setShowLabels(true);
        candleLayer.setTextSize(ResUtil.getRDimensionPixelSize( R.dimen.font_normal));
        candleLayer.setLineWidth2(1);
        candleLayer.setTextColor(ThemeUtil.getTheme().textColor);
        candleLayer.setLineColor(ThemeUtil.getTheme().textColor);
        candleLayer.setFillColor2(ThemeUtil.getTheme().fillColor);
        candleLayer.setPriceFormatter(new TradeLayer.PriceFormatter() {
            @Override
            public String format(float value) {
                // Values are multiplied by 10000 before formatting with the goods' exchange and
                // category; for example 0.5 is passed on as the string "5000.0".
                return DataUtils.formatPrice(String.valueOf(value * 10000.0f), goods.exchange, goods.category);
            }
        });
        /**
         * line layer
         */
        lineLayer = new LineLayer();
        lineLayer.onIndexChanged(columnCount);
        /**
         * main container
         */
        candleLayer.setUseHighPrice(true);
        mainContainer = new GroupLayer();
        mainContainer.setPadding(0f, 30f, 0f, 30f);
        mainContainer.setHighlighted(true);
        mainContainer.setBorderWidth(1);
        mainContainer.setLocked(false);
        mainContainer.setBorderColor(ThemeUtil.getTheme().borderColor);
        mainContainer.setSelectedIndex(ThemeUtil.getTheme().borderColor);
        mainContainer.setTouchable(false);
        mainContainer.setHoverIndex(1);
        mainContainer.setVisible(true);
        mainContainer.setLeftOffset(3);
        mainContainer.setEdgeFlags(24);
        mainContainer.addLayer(candleLayer);
        mainContainer.addLayer(lineLayer);
        // Layers are added to chartView in this order: price pair, indicator legend, indicator
        // pair, main legend, histogram pair, date axis.
        PairLayer pricePair = new PairLayer();
        pricePair.setShowBitmap(false);
        pricePair.setFirstLayer(priceAxis);
        pricePair.setSecondLayer(mainContainer);
        pricePair.setMargin(260f);
        binding.chartView.addLayer(pricePair);
        /**
         * indicator legend
         */
        indicatorLegendLayer = new LegendTextLayer();
        indicatorLegendLayer.setTextSize3(ResUtil.getRDimensionPixelSize(R.dimen.font_normal));
        indicatorLegendLayer.setMargin(32f);
        binding.chartView.addLayer(indicatorLegendLayer);
        /**
         * indicator axis
         */
        indicatorAxis = new TouchableAxisLayer();
        indicatorAxis.setDefaultColor(ThemeUtil.getTheme().textColor);
        indicatorAxis.setLabelCount(3);
        indicatorAxis.onScrolled(0f, 0f);
        indicatorAxis.setAlign(Paint.Align.LEFT);
        indicatorAxis.setPadding(10f, 2f, 0f, 2f);
        indicatorAxis.setSampleText("99999.99");
        indicatorAxis.setTextSize(textSize);
        indicatorAxis.setShowLabels(true);
        // Unlike the price axis, indicator labels are formatted with DataUtils.mDecimalFormat.
        indicatorAxis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float value) {
                return DataUtils.formatDecimal(value, DataUtils.mDecimalFormat);
            }
        });
        /**
         * indicator line layer
         */
        indicatorLineLayer = new LineLayer();
        indicatorLineLayer.setPadding(0f, 4f, 0f, 4f);
        indicatorLineLayer.onIndexChanged(columnCount);
        indicatorLineLayer.setHighlighted(true);
        indicatorLineLayer.setBorderWidth(1);
        indicatorLineLayer.setBorderColor(ThemeUtil.getTheme().borderColor);
        indicatorLineLayer.setSelectedIndex(ThemeUtil.getTheme().borderColor);
        indicatorLineLayer.setTouchable(false);
        indicatorLineLayer.setHoverIndex(1);
        indicatorLineLayer.setVisible(true);
        indicatorLineLayer.setLeftOffset(1);
        indicatorLineLayer.setEdgeFlags(24);
        /**
         *  indicator container
         */
        PairLayer histogramPair = new PairLayer();
        histogramPair.setShowBitmap(false);
        histogramPair.setFirstLayer(indicatorAxis);
        histogramPair.setSecondLayer(indicatorLineLayer);
        histogramPair.setMargin(86f);
        binding.chartView.addLayer(histogramPair);
        /**
         * main legend
         */
        mainLegendLayer = new LegendTextLayer();
        mainLegendLayer.setTextSize3(ResUtil.getRDimensionPixelSize(R.dimen.font_normal));
        mainLegendLayer.setMargin(32f);
        binding.chartView.addLayer(mainLegendLayer);
        /**
         *histogram axis
         */
        histogramAxis = new TouchableAxisLayer();
        histogramAxis.setDefaultColor(ThemeUtil.getTheme().textColor);
        histogramAxis.setLabelCount(3);
        histogramAxis.onScrolled(0f, 0f);
        histogramAxis.setAlign(Paint.Align.LEFT);
        histogramAxis.setPadding(10f, 2f, 0f, 2f);
        histogramAxis.setSampleText("99999.99");
        histogramAxis.setTextSize(textSize);
        histogramAxis.setShowLabels(true);
        histogramAxis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float value) {
                return DataUtils.formatDecimal(value, DataUtils.mDecimalFormat);
            }
        });
        /**
         * histogram layer
         */
        histogramLayer = new ColumnarLineLayer();
        histogramLayer.setPadding(0f, 4f, 0f, 4f);
        histogramLayer.setColumnWidth(barSpacing);
        histogramLayer.setLineWidth(2);
        histogramLayer.onIndexChanged(columnCount);
        histogramLayer.setHighlighted(true);
        histogramLayer.setBorderWidth(1);
        histogramLayer.setBorderColor(ThemeUtil.getTheme().borderColor);
        histogramLayer.setSelectedIndex(ThemeUtil.getTheme().borderColor);
        histogramLayer.setTouchable(false);
        histogramLayer.setHoverIndex(1);
        histogramLayer.setVisible(true);
        histogramLayer.setLeftOffset(1);
        histogramLayer.setEdgeFlags(24);
        // Colours each bar by the sign of its close: below 0 it uses fallColor, and 0 or above
        // uses riseColor; a close of -3 draws fallColor and a close of 0 draws riseColor.
        histogramLayer.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int index) {
                ColumnarAtom atom = histogramLayer.getAtom(index);
                int upColor = ThemeUtil.getTheme().riseColor;
                paint.setColor(atom.mClose < 0f ? ThemeUtil.getTheme().fallColor : upColor);
            }
        });
        /**
         *  histogram container
         */
        PairLayer histogramPair2 = new PairLayer();
        histogramPair2.setShowBitmap(false);
        histogramPair2.setFirstLayer(histogramAxis);
        histogramPair2.setSecondLayer(histogramLayer);
        histogramPair2.setMargin(86f);
        binding.chartView.addLayer(histogramPair2);
        /**
         * date axis
         */
        dateAxis = new AxisLabelLayer2();
        dateAxis.setDefaultColor(ThemeUtil.getTheme().labelColor);
        dateAxis.setTextSize(textSize);
        dateAxis.setHeight(ResUtil.getRDimensionPixelSize(R.dimen.chart_date_height));
        binding.chartView.addLayer(dateAxis);
        /**
         * refresh
         */
        binding.chartView.refresh();
        binding.chartView.postInvalidate();
        // Ignores a null rect; any other size change recomputes columnCount and reruns updateAll.
        binding.chartView.setOnChangeSizeListener(new ChartView.OnChangeSizeListener() {
            @Override
            public void onChangeSize(RectF show) {
                if (show != null) {
                    // Example: a shown rect from 0 to 600 px with a columnWidth of 12 px gives
                    // chartWidth 600 and columnCount 50; the int casts drop fractions, so 605 px
                    // still gives 50.
                    chartWidth = (int) ((show.right - show.left));
                    columnCount = (int) (chartWidth / columnWidth);
                    /**
                     *  update all layers
                     */
                    updateAll();
                }
            }
        });
    }

    /**
     * update all layers
     */
    private void updateAll() {
        // Recomputes the main range and date labels, then both legends, with the current
        // columnCount, and redraws; unlike refreshChart it leaves the request token alone.
        updateDateAxis();
        updateIndicatorLegend();
        updateMainLegend();
        binding.chartView.refresh();
        binding.chartView.postInvalidate();
    }

    /**
     * update main legend
     */
    private void updateMainLegend() {
        /**
         * histogram axis range
         */
        histogramLayer.onIndexChanged(columnCount);
        // The hit test uses the candle layer's start index before the histogram extremes are read.
        histogramLayer.hitTestIndex(candleLayer.getStartIndex());
        float[] histogramExtraPoints = histogramLayer.getExtraPoints();
        // Only a two-element extremes array is used; any other length leaves the histogram axis
        // with its previous range.
        if (Util.lengthEx(histogramExtraPoints) == 2) {
            // The larger magnitude bounds both sides, which puts zero in the middle: extremes of
            // -30 and 80 give an axis from 80 down to -80.
            float hMax = Math.max(Math.abs(histogramExtraPoints[1]), Math.abs(histogramExtraPoints[0]));
            float hMin = -hMax;
            histogramAxis.onScrolled(hMax, hMin);
        }
        //红持股
        String redHoldingsValue = MessageFormat.format("红持股{0}　",
                redHoldings != null ?
                        String.valueOf(redHoldings.intValue()) : "--");
        //蓝持币
        String blueHoldingsValue = MessageFormat.format("蓝持币{0}　",
                blueHoldings != null ?
                        String.valueOf(blueHoldings.intValue()) : "--");
        //红蓝差
        String redBlueDiffValue = MessageFormat.format("红蓝差{0}　",
                histogramLayer.getLastAtom() != null ?
                        String.valueOf((int) (histogramLayer.getLastAtom().mClose)) : "--");
        // intValue and the (int) cast both truncate toward zero, so 12.7 shows as 12 and -3.9 as
        // -3. Segments are appended rather than replaced, and only clearData empties this legend.
        mainLegendLayer.addSegment(new LegendTextLayer.ColoredText("红蓝持股持币差　",ThemeUtil.getTheme().labelColor));
        mainLegendLayer.addSegment(new LegendTextLayer.ColoredText(redHoldingsValue, ThemeUtil.getTheme().labelColor));
        mainLegendLayer.addSegment(new LegendTextLayer.ColoredText(blueHoldingsValue, ThemeUtil.getTheme().labelColor));
        // Only the difference text uses a fixed resource colour instead of a theme colour.
        mainLegendLayer.addSegment(new LegendTextLayer.ColoredText(redBlueDiffValue, ResUtil.getRColor( R.color.b_hq_opt_list_red_option)));
    }

    /**
     * update date axis value
     */
    private void updateDateAxis() {
        mainContainer.setOffsetX(columnCount);
        // Equal extremes would give a zero-height range, so it becomes 0 to twice the value;
        // extremes of 5 and 5 become 0 to 10.
        float[] yRange = mainContainer.getExtraPoints();
        if (yRange[0] == yRange[1]) {
            yRange[1] = yRange[0] * 2f;
            yRange[0] = 0f;
        }
        // 设置范围
        mainContainer.setRange(yRange);
        // The axis takes the top first and the bottom second, the same order the histogram and
        // indicator axes use.
        priceAxis.onScrolled(yRange[1], yRange[0]);
        ColumnarAtom lastAtom = candleLayer.getLastVisibleAtom();
        ColumnarAtom firstAtom = candleLayer.getFirstVisibleAtom();
        // Both dates fall back to 0 unless the first and the last visible atoms both exist, so the
        // two labels are either both real dates or both formatted from "0".
        int lastDate = lastAtom != null && firstAtom != null ? lastAtom.mTime : 0;
        int firstDate = firstAtom != null && lastAtom != null ? firstAtom.mTime : 0;
        String firstValue = DateUtils.formatInfoDate(String.valueOf(firstDate), DateUtils.mFormatDay, DateUtils.mFormatDayY_M_D_TRENDDATE);
        String lastValue = DateUtils.formatInfoDate(String.valueOf(lastDate), DateUtils.mFormatDay, DateUtils.mFormatDayY_M_D_TRENDDATE);
        // The first date is added, then the last; like the legends, labels are appended and only
        // clearData removes them.
        dateAxis.addLabel(firstValue);
        dateAxis.addLabel(lastValue);
    }

    /**
     * 更新指标图例
     */
    private void updateIndicatorLegend() {
        /**
         * indicator axis range
         */
        indicatorLineLayer.onIndexChanged(columnCount);
        indicatorLineLayer.hitTestIndex(candleLayer.getStartIndex());
        float[] mAXisExtraPoints = indicatorLineLayer.getExtraPoints();
        // Only a two-element extremes array updates the indicator axis; otherwise it keeps its
        // previous range.
        if (Util.lengthEx(mAXisExtraPoints) == 2) {
            indicatorAxis.onScrolled(mAXisExtraPoints[1], mAXisExtraPoints[0]);
        }
        // Values come from getDataPoint(0) and getDataPoint(1), are truncated to int, and show as
        // "--" when the point is null.
        String trendValue = MessageFormat.format("波段情绪{0}　",
                indicatorLineLayer.getDataPoint(0) != null ?
                        String.valueOf((int) indicatorLineLayer.getDataPoint(0).value) : "--");
        String posValue = MessageFormat.format("价值仓位{0}　",
                indicatorLineLayer.getDataPoint(1) != null ?
                        String.valueOf((int) indicatorLineLayer.getDataPoint(1).value) : "--");
        //设置情绪及仓位图例
        indicatorLegendLayer.addSegment(new LegendTextLayer.ColoredText("情绪及仓位　", ThemeUtil.getTheme().labelColor));
        // The 波段情绪 text uses the theme's rise colour and the 价值仓位 text its fall colour.
        indicatorLegendLayer.addSegment(new LegendTextLayer.ColoredText(trendValue, ThemeUtil.getTheme().riseColor));
        indicatorLegendLayer.addSegment(new LegendTextLayer.ColoredText(posValue, ThemeUtil.getTheme().fallColor));
    }

    /**
     * 解析指标值
     */
    private void parseHoldings(List<IndicatorData> params) {
        // Titles are matched exactly and any other title is ignored. 红蓝差 values are appended as
        // histogram atoms in order. For 红持股 and 蓝持币 only the last value is kept, an empty list
        // keeps the earlier value, and if a title repeats, the histogram atoms add up while the
        // later holdings value wins.
        if (params == null || params.size() == 0) {
            return;
        }
        for (int i = 0; i < params.size(); i++) {
            IndicatorData indicatorData = params.get(i);
            if ("红蓝差".equals(indicatorData.title)) {
                List<Float> mIndicators = params.get(i).values;
                for (float item : mIndicators) {
                    ColumnarAtom atom = new ColumnarAtom(item);
                    histogramLayer.addAtom(atom);
                }
            } else if ("红持股".equals(indicatorData.title)) {
                IndicatorData data = params.get(i);
                int size = data.values.size();
                if (size > 0) {
                    redHoldings = data.values.get(size - 1);
                }
            } else if ("蓝持币".equals(indicatorData.title)) {
                IndicatorData data = params.get(i);
                int size = data.values.size();
                if (size > 0) {
                    blueHoldings = data.values.get(size - 1);
                }
            }
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Empties every layer, legend and label list and forgets both holdings, so the next fill
        // starts blank; loadData calls it before applying a new response. It does not redraw by
        // itself.
        candleLayer.reset();
        lineLayer.clearSeries();
        indicatorLineLayer.clearSeries();
        histogramLayer.reset();
        mainLegendLayer.clearSegments();
        indicatorLegendLayer.clearSegments();
        redHoldings = null;
        blueHoldings = null;
        dateAxis.clearLabels();
        dataModel.resetRequestToken();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // The response is read as a four-element Object[] in this order: candles, trend lines,
        // panel lines, holdings.
        dataModel.requestData(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                // A non-zero code, or data that is null or of another length, leaves the current
                // chart untouched; refreshChart still runs afterwards.
                if (apiResult.code == 0) {
                    Object[] values = (Object[]) apiResult.data;
                    if (values != null && values.length == 4) {
                        // Clearing first means a valid response fully replaces the old data
                        // instead of adding to it.
                        clearData();
                        // update k lines
                        updateCandles((List<ColumnarAtom>) values[0]);
                        // update trend line
                        updateIndicatorLines((List<IndicatorData>) values[1]);
                        // update panel line
                        updatePanelLines((List<IndicatorData>) values[2]);
                        // update holding data
                        parseHoldings((List<IndicatorData>) values[3]);
                        // update XAxis
                        updateDateAxis();
                        // update legend
                        updateIndicatorLegend();
                        // update main legend
                        updateMainLegend();
                    }
                }
                refreshChart();
            }

            @Override
            public void onError(Throwable t) {
                // An error keeps the current data and only redraws and resets the token.
                refreshChart();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
