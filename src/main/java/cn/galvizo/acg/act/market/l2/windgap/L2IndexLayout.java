/*
 * Draws a Level-2 sector's intraday chart: a price line and a zero-centred inflow line share one
 * time axis. A price axis sits on the left, a percent-change axis on the right, and markers sit at
 * minutes that carry WindgapBlock labels. initCharts builds the layers once. setData clears them,
 * reads the previous close from goods field 106, loads trend points up to minuteCount, places the
 * markers, then calls refreshAxes. refreshAxes derives the axis and line ranges from the loaded
 * data and the previous close, and also runs on every chart resize. The points list is shared by
 * fillPoints and the marker styler, label provider and tap listener.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteTradeUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.chart.candle.LabelClickListener;
import cn.galvizo.acg.widget.chart.candle.LabelDataProvider;
import cn.galvizo.acg.widget.chart.candle.MarkLabel;
import cn.galvizo.acg.widget.chart.candle.PointLabelLayer;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutL2WindgapIndexBinding;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayerOverlap_count3;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.PointLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import nano.IndexTrendResponse;

/**
 * L2风口-板块-行情图
 */
public class L2IndexLayout extends FrameLayout {
    /**
     * Radius of a marked point, 2dp converted to pixels.
     */
    private static final float pointRadius = ResUtil.dip2px(2);

    private LayoutL2WindgapIndexBinding binding;

    /**
     * Caps how many entries each line and the marker layer hold; it is overwritten in initCharts.
     */
    private int minuteCount = 240;  // 分钟数量
    /**
     * Previous close in price units. While it is 0, refreshAxes leaves the price and percent axes
     * alone.
     */
    private float prevClose = 0;

    private AxisLabelLayer percentAxis;
    private TouchableAxisLayer priceAxis;
    private LineLayer inflowLine;
    private LineLayer priceLine;
    private PointLabelLayer pointLayer;
    private GroupLayer chartGroup;

    /**
     * Blocks for the marked minutes, in the order fillPoints walked the price points.
     */
    private List<WindgapBlock> points = new ArrayList<>();

    /**
     * Both constructors take an AttributeSet and inflate the same layout.
     */
    public L2IndexLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public L2IndexLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    /**
     * Inflates the layout into this view before building the chart, so binding.chart exists when
     * initCharts adds layers to it.
     */
    private void initBinding(Context c) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(c),
                R.layout.layout_l2_windgap_index,
                this,
                true
        );

        initCharts();
    }

    /**
     * Builds each layer and wires them into binding.chart. minuteCount is read first because the
     * line and marker layers take it as their capacity.
     */
    private void initCharts() {
        // 设置全局变量
        minuteCount = QuoteTradeUtil.getTradeInfoBeijing(0, 1).minuteCount;

        {   // AxisLabel 右轴 %
            percentAxis = new AxisLabelLayer();
            percentAxis.setBorderWidth(0);
            percentAxis.setDefaultColor(ThemeUtil.getTheme().chartTextColor);
            percentAxis.setTickCount(3);
            percentAxis.onScrolled(0, 0);
            percentAxis.setAlign(Paint.Align.RIGHT);
            percentAxis.setLabel("-99.99%");
            percentAxis.setTextSize2(ResUtil.getRDimensionPixelSize(R.dimen.chart_label_size_mid));
            percentAxis.setPadding(0, 5, 10, 5);
            percentAxis.setDrawCallback(new ChartLayer.DrawCallback() {
                @Override
                public void onDraw(Paint paint, int i) {
                    // Label 0 is the top label and label 2 is the bottom one, given
                    // setTickCount(3). The top is coloured as a rise, the bottom as a fall, and
                    // the middle is neutral.
                    if (i == 0) {
                        paint.setColor(ThemeUtil.getTheme().riseColor);
                    } else if (i == 2) {
                        paint.setColor(ThemeUtil.getTheme().fallColor);
                    } else {
                        paint.setColor(ThemeUtil.getTheme().chartTextColor);
                    }
                }
            });
            percentAxis.setFormatter(new AxisLabelLayer.LabelFormatter() {
                @Override
                public String format(float v) {
                    return DataUtils.formatFloat2Percent(v);
                }
            });
        }

        {   // TouchableAxisLayer 左轴 Price
            priceAxis = new TouchableAxisLayer();
            priceAxis.setDefaultColor(ThemeUtil.getTheme().chartTextColor);
            priceAxis.setLabelCount(3);
            priceAxis.setBorderWidth(0);
            priceAxis.onScrolled(0, 0);
            priceAxis.setAlign(Paint.Align.LEFT);
            priceAxis.setSampleText("99999.99");
            priceAxis.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.chart_label_size_mid));
            priceAxis.setPadding(10, 5, 0, 5);
            // Colours the three price labels the same way as the percent labels: top rise, bottom
            // fall, middle neutral.
            priceAxis.setDrawCallback(new ChartLayer.DrawCallback() {
                @Override
                public void onDraw(Paint paint, int i) {
                    if (i == 0) {
                        paint.setColor(ThemeUtil.getTheme().riseColor);
                    } else if (i == 2) {
                        paint.setColor(ThemeUtil.getTheme().fallColor);
                    } else {
                        paint.setColor(ThemeUtil.getTheme().chartTextColor);
                    }
                }
            });
            priceAxis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
                @Override
                public String format(float v) {
                    // Axis values are in the divided-by-10000 units used by addTrendData, so they
                    // are scaled back before formatting; e.g. 12.34 becomes 123400.
                    String result = DataUtils.formatPrice(String.valueOf(v * 10000), 0, 0);
                    return result;
                }
            });
        }

        {   // LineLayer 价 Price
            priceLine = new LineLayer();
            priceLine.setMaxCount(minuteCount);
            LineLayer.LineStyle priceStyle = new LineLayer.LineStyle(ThemeUtil.getTheme().riseColor, ResUtil.dip2px(1)).setDashed(false);
            // The price line uses series 1 and the inflow line series 0; addTrendData and
            // fillPoints rely on these ids.
            priceLine.setSeries(1, new LineLayer.LineSeriesConfig(1, priceStyle));
        }

        {   // LineLayer（流入线） Inflow
            inflowLine = new LineLayer();
            inflowLine.setPadding(0, 0, 1, 0);
            inflowLine.setFillEnabled(true);
            inflowLine.setMaxCount(minuteCount);
            // Zero-centred, and refreshAxes keeps its range symmetric about zero.
            inflowLine.setZeroCentered(true);
            // style
            LineLayer.LineStyle inflowStyle = new LineLayer.LineStyle(ThemeUtil.getTheme().chartLineColor, ResUtil.dip2px(1));
            inflowLine.setSeries(0, new LineLayer.LineSeriesConfig(0, inflowStyle));

        }

        {   // 点标注 PointLabelLayer
            pointLayer = new PointLabelLayer();
            pointLayer.setMaxCount(minuteCount);
            pointLayer.setMode(2);
            pointLayer.setItemHeight(ResUtil.getRDimension(R.dimen.chart_label_height));
            // Scores a candidate label rectangle by how often it overlaps the price and inflow
            // lines together.
            pointLayer.setOverlapChecker(new PointLabelLayer.OverlapChecker() {
                @Override
                public int measureOverlap(RectF baseRect) {
                    return priceLine.countOverlap(baseRect) + inflowLine.countOverlap(baseRect);
                }
            });
            pointLayer.setStyler(new PointLayer.PointStyler() {
                @Override
                public void applyStyle(PointLayer.PointStyle style, int i) {
                    // Indexes past the marked blocks leave the style untouched.
                    if (points.size() > 0 && i < points.size()) {
                        WindgapBlock point = points.get(i);
                        // sortOrder 1 gets rise colours; any other value gets fall colours.
                        style.strokeColor = point.sortOrder == 1? ThemeUtil.getTheme().riseColor: ThemeUtil.getTheme().fallColor;
                        style.fillColor = point.sortOrder == 1? ThemeUtil.getTheme().riseBgColor: ThemeUtil.getTheme().fallBgColor;
                    }
                }
            });
            pointLayer.setDataProvider(new LabelDataProvider() {
                @Override
                public MarkLabel getItem(int i) {
                    if (points.size() > 0 && i < points.size()) {
                        WindgapBlock point = points.get(i);
                        MarkLabel label = new MarkLabel();
                        label.text = DataUtils.formatLabelContent(point);
                        label.textColor = point.sortOrder == 1? ThemeUtil.getTheme().riseColor: ThemeUtil.getTheme().fallColor;
                        label.borderColor = point.sortOrder == 1? ThemeUtil.getTheme().riseBgColor: ThemeUtil.getTheme().fallBgColor;
                        label.lineColor = point.sortOrder == 1? ThemeUtil.getTheme().riseColor: ThemeUtil.getTheme().fallColor;
                        return label;
                    }
                    // Indexes without a marked block yield no label.
                    return null;
                }
            });
            pointLayer.setClickListener(new LabelClickListener() {
                @Override
                public void onLabelPress(int i) { }

                @Override
                public void onLabelTap(int i) {
                    // Opens the quote page only for a block whose goods is present with a non-zero
                    // id; any other tap does nothing.
                    if (points.size() > 0 && i < points.size()
                            && points.get(i).goods != null
                            && points.get(i).goods.getGoodsId() != 0) {
                        openQuoteHome(points.get(i).goods, EventId.getInstance().Level2_WindGap_ClickChartBoardTitle);
                    }
                }
            });
        }

        {   // ChartGroup
            chartGroup = new GroupLayer();
            chartGroup.setPadding(0, 10, 1, 25);
            chartGroup.setHighlighted(true);
            chartGroup.setBorderColor(ThemeUtil.getTheme().chartBorderColor);
            chartGroup.setBorderWidth(1);
            chartGroup.setEdgeFlags(29);
            chartGroup.setTouchable(false);
            chartGroup.setHoverIndex(2);
            chartGroup.setSelectedIndex(ThemeUtil.getTheme().chartGridColor);
            chartGroup.setVisible(false);
            chartGroup.setLeftOffset(1);
            chartGroup.setRightOffset(3);
            chartGroup.addLayer(priceLine);
            chartGroup.addLayer(inflowLine);
            chartGroup.addLayer(pointLayer);
        }

        {   // GroupLayerOverlap & Chart
            GroupLayerOverlap_count3 groupLayer = new GroupLayerOverlap_count3();
            groupLayer.setWeights(2, 4, 1);
            groupLayer.setLeftLayer(priceAxis);
            groupLayer.setCenterLayer(chartGroup);
            groupLayer.setRightLayer(percentAxis);
            groupLayer.setStyle(ResUtil.getRInteger(R.integer.chart_style_default));
            binding.chart.addLayer(groupLayer);

            // A size change reruns refreshAxes, so ranges are recomputed for the new layout.
            binding.chart.setOnChangeSizeListener(new ChartView.OnChangeSizeListener() {
                @Override
                public void onChangeSize(RectF rectF) {
                    refreshAxes();
                }
            });
        }

    }

    /**
     * Records the tap event with the goods id against the wind-gap page, then launches the quote
     * screen for that goods.
     */
    private void openQuoteHome(Goods goods, String eventId) {
        AnalysisUtil.addEventRecord(
                eventId,
                PageId.getInstance().Level2_WindGap,
                AnalysisUtil.getJsonString("goodsId", goods.getGoodsId())
        );
        QuoteHomeAct.launchWithGoods(getContext(), goods);
    }

    /**
     * 添加标注点
     */
    private void fillPoints(List<WindgapBlock> blocks) {
        // Builds a minute-to-block map, treating blockType as an HHMM minute. Clamping examples:
        // 925 becomes 931, 1200 becomes 1301 and 1505 becomes 1500, while 1130 and 1301 stay. When
        // two blocks land on the same minute, the later one replaces the earlier.
        SparseArray<WindgapBlock> timeBlocks = new SparseArray<>();    // 时间到数据的映射
        for (int i = 0; i < blocks.size(); i++) {
            int time = blocks.get(i).blockType;
            // 交易时段以外的时间归到最近的交易分钟
            if (time < 931) {
                time = 931;
            } else if (time > 1130 && time < 1301) {
                time = 1301;
            } else if (time > 1500) {
                time = 1500;
            }
            timeBlocks.put(time, blocks.get(i));
        }

        // Reads the price series, so addTrendData must run first. With no price points, no markers
        // are added and points stays empty.
        List<LineLayer.DataPoint> pricePoints = priceLine.getSeries(1).getPoints();
        if (pricePoints != null && pricePoints.size() > 0) {
            List<WindgapBlock> nodes = new ArrayList<>();
            for (int i = 0; i < pricePoints.size(); i++) {
                LineLayer.DataPoint point = pricePoints.get(i);
                // A price point is marked only when its tag is an Integer minute that has a block.
                if (point.tag instanceof Integer && timeBlocks.get((Integer) point.tag) != null) {
                    // 有标注的点
                    PointLayer.PointEntry entry = new PointLayer.PointEntry(point.value, pointRadius, 1);
                    pointLayer.addEntry(entry);
                    nodes.add(timeBlocks.get((Integer) point.tag));

                } else {
                    // 无标注的点
                    PointLayer.PointEntry entry = new PointLayer.PointEntry(Float.NaN, Float.NaN, Float.NaN);
                    pointLayer.addEntry(entry);
                }
            }
            // Appends rather than replaces; setData clears points before calling here.
            points.addAll(nodes);
        }
    }

    /**
     * 刷新坐标轴，主要是百分比值
     */
    private void refreshAxes() {
        // Makes the inflow range symmetric with 30% headroom: a range of -200 to 500 gives 650 to
        // -650.
        float[] ext = inflowLine.getValueRange();
        if (ext != null) {
            float abs = Math.max(Math.abs(ext[0]), Math.abs(ext[1]));
            inflowLine.setMaxMin(1.3f * abs, -1.3f * abs);
        }

        // Without a previous close, the price and percent axes keep their last range.
        if (prevClose == 0) {
            return;
        }

        float pH = 0, pL = 0;
        ext = priceLine.getValueRange();

        float rate = (float)0.1;    // 按照昨收的百分比设定边界值
        // If the price line reports no range, the price axis, line and markers get 0 to 0 while
        // the percent axis still spans ±10%.
        if (ext != null) {
            // A line lying exactly on the previous close gets a fixed ±10% band; e.g. a close of
            // 10.00 gives 11.00 to 9.00.
            if (ext[0] == prevClose && ext[1] == prevClose) {
                pH = prevClose * (1+rate);
                pL = prevClose * (1-rate);
            } else {
                // Otherwise the band is centred on the previous close and as wide as the largest
                // deviation. With a close of 10.00 and a range of 9.50 to 10.30, dev is 0.50,
                // giving bounds of 10.50 to 9.50 and a rate of 0.05 (±5%), rounded half up to four
                // decimals.
                float dev = Math.max(Math.abs(ext[1] - prevClose), Math.abs(ext[0] - prevClose));
                pH = prevClose + dev;
                pL = prevClose - dev;
                if (prevClose > 0) {
                    rate = new BigDecimal(dev).divide(new BigDecimal(prevClose), 4, BigDecimal.ROUND_HALF_UP).floatValue();
                }
            }
        }

        // The price axis, price line and markers get one shared range, and the percent axis spans
        // the matching ±rate.
        priceAxis.onScrolled(pH, pL);
        percentAxis.onScrolled(rate, -rate);
        priceLine.setMaxMin(pH, pL);
        pointLayer.onScrolled(pH, pL);

        binding.chart.postInvalidate();
    }

    /**
     * 添加分时数据，最多添加到分钟数量为止
     */
    private void addTrendData(IndexTrendResponse.IndexTrend_Response.TrendData.LineData[] datas) {
        // Prices arrive scaled by 10000, so 123456 becomes 12.3456. Each price point is built with
        // its time, and fillPoints matches point tags against block minutes. Adding stops once
        // either line holds minuteCount points, and later points are dropped.
        for (IndexTrendResponse.IndexTrend_Response.TrendData.LineData data : datas) {
            float price = (float) data.getPrice() / 10000;
            int timeStr = data.getTime();
            if (priceLine.getDataCount() < minuteCount && inflowLine.getDataCount() < minuteCount) {
                priceLine.addData(1, new LineLayer.DataPoint(price, timeStr));
                inflowLine.addData(0, new LineLayer.DataPoint(data.getInflow()));
            } else {
                break;
            }
        }
    }

    /**
     * Reapplies the theme's border and grid colours to the chart group and redraws; it does
     * nothing before the layout is inflated. Other layers keep the colours set in initCharts.
     */
    public void applyTheme() {
        if (binding == null) {
            return;
        }
        if (chartGroup != null) {
            chartGroup.setBorderColor(ThemeUtil.getTheme().chartBorderColor);
            chartGroup.setSelectedIndex(ThemeUtil.getTheme().chartGridColor);
            binding.chart.postInvalidate();
        }
    }

    /**
     * Lays the axes out again for the lines it holds and redraws the chart.
     */
    public void refresh() {
        refreshAxes();
    }

    /**
     * Always empties both lines and the markers. When data, its goods or field 106 is missing,
     * nothing else runs, so prevClose, points and the axes keep their old state.
     */
    public void setData(WindgapSectorData data) {
        priceLine.clearData();
        inflowLine.clearData();
        pointLayer.clearEntries();

        if (data != null && data.goods != null && !TextUtils.isEmpty(data.goods.getValue(106))) {  // （昨收）不能为空

            try {
                // Field 106 is scaled by 10000, e.g. "123400" gives 12.34. If parsing fails,
                // prevClose keeps its old value.
                prevClose = Integer.parseInt(data.goods.getValue(106))/(float)10000;
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.setGoods(data.goods);
            if (data.lineData != null && data.lineData.length > 0) {
                addTrendData(data.lineData);
            }

            // 标注
            points.clear();
            if (data.blockList != null && data.blockList.size() > 0) {
                fillPoints(data.blockList);
            }

            // Runs after the trend data and markers are in place, since it reads the lines' value
            // ranges.
            refreshAxes();
        }

    }

}
