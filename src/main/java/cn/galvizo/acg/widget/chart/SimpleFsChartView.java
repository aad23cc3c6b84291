/*
 * Draws a compact intraday chart in one ChartView with three stacked parts: a price group where a
 * line layer sits between a touchable price axis and a percent axis, a fixed time-label row, and a
 * volume bar group. initLayers builds and adds every layer once, while the view is constructed.
 * setTrendData then loads trend points either from scratch or as an increment, depending on the
 * lastTime held by QuoteStockPopViewModel, and writes the advanced lastTime back. After each load,
 * the price range is made symmetric around the view model's latestClose, and the percent axis gets
 * the matching ratio. The line layer, the bar window and setTrendData all use a limit of 240
 * points.
 */
package cn.galvizo.acg.widget.chart;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ViewFsChartBinding;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayerOverlap_count3;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer2;
import cn.galvizo.sky.libs.chart.layers.entity.ColumnarBarLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import nano.TrendLineResponse;

/**
 * @Description:分时图
 */
public class SimpleFsChartView extends FrameLayout {
    private ChartView chartView;
    private ViewFsChartBinding binding;

    // 涨跌幅坐标轴标签图层
    private AxisLabelLayer percentAxis;

    // 触屏 交互 主图 左轴图层
    private TouchableAxisLayer priceAxis;
    private LineLayer priceLine;

    // 底部时间图层
    private AxisLabelLayer2 timeAxisLayer;

    private GroupLayer volumeGroup;
    // 触屏 交互 成交量图 左轴图层
    private TouchableAxisLayer volumeAxis;
    private ColumnarBarLayer volumeColumns;
    private AxisLabelLayer volumeLabelAxis;

    private DecimalFormat priceFormat = DataUtils.mDecimalFormat2;

    // 第一个点的参考价，用于成交量柱着色
    private float preClose = 0.0F;

    public SimpleFsChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public SimpleFsChartView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    /**
     * Inflates view_fs_chart attached to this FrameLayout and builds the layers right away, so
     * chartView and every layer exist once a constructor returns.
     */
    private void initBinding(@NonNull Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_fs_chart, this, true);
        chartView = binding.chartView;
        initLayers();
    }

    private BindingActivityImpl getAct() {
        return (BindingActivityImpl) getContext();
    }

    private ThemeColors getTheme() {
        return ThemeUtil.getTheme();
    }

    private void initLayers() {
        /////////////////////////////////////////////////主图
        // 初始化左右两边的坐标轴
        percentAxis = new AxisLabelLayer();
        percentAxis.setBorderWidth(0); // 无边界
        percentAxis.setDefaultColor(getTheme().t3Color);
        percentAxis.setTickCount(3);
        // Starts with a 0 to 0 range; setTrendData sets the real one after data arrives.
        percentAxis.onScrolled(0, 0);
        percentAxis.setAlign(Paint.Align.RIGHT);
        percentAxis.setLabel("-99.99%");
        percentAxis.setTextSize2(ResUtil.getRDimensionPixelSize(R.dimen.font_size_4));
        percentAxis.setPadding(0, 5, 10, 5);
        // With three ticks, index 0 gets c1Color, index 2 gets c3Color and the middle tick
        // t3Color. priceAxis below uses the same scheme.
        percentAxis.setDrawCallback((paint, index) -> {
            if (index == 0) {
                paint.setColor(getTheme().c1Color);
            } else if (index == 2) {
                paint.setColor(getTheme().c3Color);
            } else {
                paint.setColor(getTheme().t3Color);
            }
        });
        // Receives the ratio range from setTrendData, for example ±0.015.
        percentAxis.setFormatter(DataUtils::formatFloat2Percent);

        priceAxis = new TouchableAxisLayer();
        priceAxis.setDefaultColor(getTheme().t3Color);
        priceAxis.setLabelCount(3);
        percentAxis.setBorderWidth(0); // 无边界
        priceAxis.onScrolled(0, 0);
        priceAxis.setAlign(Paint.Align.LEFT);
        priceAxis.setSampleText("99999.99");
        priceAxis.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_size_4));
        priceAxis.setPadding(10, 5, 0, 5);
        priceAxis.setDrawCallback((paint, index) -> {
            if (index == 0) {
                paint.setColor(getTheme().c1Color);
            } else if (index == 2) {
                paint.setColor(getTheme().c3Color);
            } else {
                paint.setColor(getTheme().t3Color);
            }
        });
        // Price labels use DataUtils.mDecimalFormat2 through the priceFormat field.
        priceAxis.setValueFormatter(value -> priceFormat.format(value));

        priceLine = new LineLayer();
        priceLine.setPadding(0, 10, 0, 1);
        priceLine.setHighlighted(true);
        priceLine.setBorderColor(getTheme().l2Color);
        priceLine.setTouchable(false);
        priceLine.setHoverIndex(2);
        priceLine.setSelectedColor(getTheme().l3Color);
        priceLine.setVisible(false);
        priceLine.setBorderWidth(1);

        // Same limit as volumeColumns.updateWindow(240, 0) and the caps in setTrendData.
        priceLine.setMaxCount(240);
        priceLine.setLeftOffset(1);
        priceLine.setRightOffset(3);
        priceLine.setEdgeFlags(29);


        // 走势线
        LineLayer.LineStyle fsLineStyle = new LineLayer.LineStyle(ResUtil.getRColor(R.color.red_chart), ResUtil.dip2px(1));
        // Series 0 uses the red chart colour and series 1 uses minuteLineColor. setTrendData puts
        // averages in series 0 and prices in series 1.
        priceLine.setSeriesConfig(0, new LineLayer.LineSeriesConfig(1, fsLineStyle));

        // 均线
        LineLayer.LineStyle ayLineStyle = new LineLayer.LineStyle(getTheme().minuteLineColor, ResUtil.dip2px(1)).setDashEnabled(false);
        priceLine.setSeriesConfig(1, new LineLayer.LineSeriesConfig(2, ayLineStyle));

        // 主图交互
        GroupLayerOverlap_count3 groupLayer = new GroupLayerOverlap_count3();
        groupLayer.setAxisLayer(priceAxis); // 主轴
        groupLayer.setMainLayer(priceLine); // 主图层
        groupLayer.setSideAxisLayer(percentAxis); // 侧轴
        groupLayer.setHeight(187);
        chartView.addLayer(groupLayer);

        // 底部时间标签图层
        timeAxisLayer = new AxisLabelLayer2();
        timeAxisLayer.setDefaultColor(getTheme().t3Color);
        // Time labels are fixed strings, not derived from the trend points.
        timeAxisLayer.addLabel("9:30");
        timeAxisLayer.addLabel("11:30/13:00");
        timeAxisLayer.addLabel("15:00");

        timeAxisLayer.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_size_4));
        timeAxisLayer.setPadding(10, 4, 10, 4);

        timeAxisLayer.setHighlighted(true);
        timeAxisLayer.setBorderWidth(1);
        timeAxisLayer.setBorderColor(getTheme().l2Color);
        timeAxisLayer.setEdgeFlags(5);
        timeAxisLayer.setHeight(ResUtil.dip2px(10));
        chartView.addLayer(timeAxisLayer);


        volumeColumns = new ColumnarBarLayer();
        volumeColumns.updateWindow(240, 0);
        volumeColumns.setColumnWidth(ResUtil.dip2px(1));
        volumeColumns.setDrawCallback((paint, index) -> {
            int color = 0;
            // Bars whose atom has mClose 0 keep colour 0, which Android draws fully transparent.
            if (volumeColumns.getAtom(index).mClose != 0) {
                float price = priceLine.getPoint(1, index).value;
                // Compares this bar's price (series 1) with the previous point's price, or with
                // the preClose field for the first bar; the local preClose shadows that field.
                float preClose = index > 0 ? priceLine.getPoint(1, index - 1).value : this.preClose;
                int theme = FontUtils.getColorByPrice(preClose, price);
                // A result of 0 from getColorByPrice is turned into 1, so bars with an unchanged
                // price get the same colour as result 1.
                if (theme == 0) {
                    theme = 1;
                }
                color = ColorUtils.getColorByZD(getTheme(), String.valueOf(theme));
            }
            paint.setColor(color);
        });

        // 成交量图 交互左侧轴图层 ---------------------------- 隐藏
        volumeAxis = new TouchableAxisLayer();
        volumeAxis.setDefaultColor(getTheme().t3Color);
        volumeAxis.setLabelCount(1);
        volumeAxis.setPadding(10, 5, 0, 5);

        volumeAxis.setShowLabels(false);

        // 成交量图 侧轴图层
        volumeLabelAxis = new AxisLabelLayer();
        volumeLabelAxis.setBorderWidth(1);
        volumeLabelAxis.setDefaultColor(getTheme().t3Color);
        volumeLabelAxis.setShowLabels(false);

        // 成交量图交互
        volumeGroup = new GroupLayer();
        // 上下留白
        volumeGroup.setPadding(0, 3, 0, 1);

        volumeGroup.addLayer(volumeColumns);

        volumeGroup.setTouchable(false);
        volumeGroup.setVisible(false);
        volumeGroup.setHighlighted(true);
        volumeGroup.setBorderColor(getTheme().l2Color);
        volumeGroup.setBorderWidth(1);
        volumeGroup.setEdgeFlags(29);

        GroupLayerOverlap_count3 volumeGroupChart = new GroupLayerOverlap_count3();
        volumeGroupChart.setAxisLayer(volumeAxis);
        volumeGroupChart.setMainLayer(volumeGroup);
        volumeGroupChart.setSideAxisLayer(volumeLabelAxis);
        volumeGroupChart.setHeight(62);

        chartView.addLayer(volumeGroupChart);
    }

    /**
     * Empties both line series and all bars. postInvalidate allows this to be called off the UI
     * thread.
     */
    public void clearData() {
        if (priceLine != null) {
            priceLine.clearPoints();
        }
        if (volumeColumns != null) {
            volumeColumns.clearAtoms();
        }
        chartView.postInvalidate();
    }

    /**
     * 设置走势点数据
     */
    public void setTrendData(TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint[] trendPoints, QuoteStockPopViewModel viewModel) {
        // An empty array returns at once, leaving lastTime and the axes unchanged.
        int len = trendPoints.length;
        if (len <= 0) return;

        // A lastTime of 0, as set by QuoteStockPopViewModel.selectIndex, means a full reload, so
        // old points and bars are dropped first. If clearing throws, nothing is drawn.
        if (viewModel.lastTime <= 0) {
            try {
                priceLine.clearPoints();
                volumeColumns.clearAtoms();
            } catch (Exception ignored) {
                return;
            }
        }

        // Stops when series 1 already holds more than 240 points.
        if (priceLine.getPointCount(1) > 240) return;
        int lastTime = viewModel.lastTime;
        for (int i = 0; i < len; i++) {
            TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint trendPoint = trendPoints[i];
            final float value = (float) trendPoint.getPrice() / 10000;
            final float average = (float) trendPoint.getAverage() / 10000;
            final int time = trendPoint.getTime();
            final long vol = trendPoint.getVolume();

            // In incremental mode the first point must repeat the last drawn time T. It replaces
            // the last point of both series and the last bar, so points at T and T+1 update T and
            // append T+1. If the first time differs, the whole batch is dropped and lastTime
            // stays.
            if (viewModel.lastTime > 0 && i == 0) {
                // 增量数据的首条用于更新最后一个点
                if (trendPoint.getTime() != viewModel.lastTime) return;
                priceLine.setPointAt(1, new LineLayer.DataPoint(value, time));
                priceLine.setPointAt(0, new LineLayer.DataPoint(average, time));
                volumeColumns.replaceLast(new ColumnarAtom(vol)); // 成交量图
            } else {
                // Appending stops once getTotalPointCount reaches 240; lastTime then holds the
                // last point actually added.
                if (priceLine.getTotalPointCount() >= 240)
                    break;
                priceLine.addPoint(1, new LineLayer.DataPoint(value, time));
                priceLine.addPoint(0, new LineLayer.DataPoint(average, time));
                volumeColumns.addAtom(new ColumnarAtom(vol)); // 成交量图
            }
            lastTime = time;
        }
        // Written back so the view model's next requestTrendLine sends it as the starting time.
        viewModel.lastTime = lastTime;

        // With no extreme points, the range stays 0 to 0 and the percent axis shows ±0.1.
        float yFrom1 = 0, yTo1 = 0,
                upperYValue1 = 0.1f;

        // 确立主图上下边界
        float[] extraPoints = priceLine.getExtraPoints();
        if (extraPoints != null) {
            float rclose = viewModel.latestClose;
            // When both extremes equal latestClose, the band is ±10% of it, so close 10 gives 9 to
            // 11, and the percent axis keeps ±0.1.
            if (extraPoints[0] == rclose && extraPoints[1] == rclose) {
                yFrom1 = rclose * 0.9f;
                yTo1 = rclose * 1.1f;
            } else {
                // Otherwise the range is symmetric around latestClose, using the larger distance
                // to either extreme. With close 3000 and extremes 2970 and 3045, the distances are
                // 30 and 45, giving 2955 to 3045.
                float distance1 = Math.abs(extraPoints[1] - rclose);
                float distance2 = Math.abs(extraPoints[0] - viewModel.latestClose);
                if (distance1 > distance2) {
                    distance2 = distance1;
                }
                yFrom1 = viewModel.latestClose - distance2;
                yTo1 = viewModel.latestClose + distance2;

                // The percent half-range is distance divided by close, rounded half-up to 4
                // places: 45/3000 gives 0.015. With latestClose 0 or less it stays 0.1.
                BigDecimal bd = new BigDecimal(distance2);
                if (viewModel.latestClose > 0) {
                    upperYValue1 = bd.divide(new BigDecimal(viewModel.latestClose), 4, BigDecimal.ROUND_HALF_UP).floatValue();
                }
            }
        }

        // The axes and the line get the upper bound first, then the lower.
        priceAxis.onScrolled(yTo1, yFrom1);

        percentAxis.onScrolled(upperYValue1, -upperYValue1);

        priceLine.onScrolled(yTo1, yFrom1);

        volumeColumns.getExtraPoints();

        // Layers are refreshed with the new ranges before the redraw is posted.
        chartView.refreshLayers();
        chartView.postInvalidate();
    }

    /**
     * Forwards the single-tap listener straight to the bound ChartView.
     */
    public void setonSingleTabListener(ChartView.OnChartSingleTapListener listener) {
        binding.chartView.setOnChartSingleTapListener(listener);
    }
}
