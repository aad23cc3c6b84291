/*
 * Shows an intraday chart of a price line, an inflow line and clickable sector tags, with a left
 * and a right axis around them. The constructors inflate the binding and build every chart layer
 * once. After that, subscribe() passes trend results to setData, which clears the layers, reads
 * the base price, adds the points, lines tags up with price points and then calls updateRange to
 * scale everything. The tags list and basePrice are shared state: bindTagPoints and setData write
 * them, and the label provider, the tap listener and updateRange read them. refresh re-applies the
 * theme colors without touching the data.
 */
package cn.galvizo.acg.act.home.layout;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.home.EyeStareResponse;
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
import cn.galvizo.emstock.databinding.LayoutEyeStareBinding;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayerOverlap_count3;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.PointLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import nano.IndexTrendResponse;

public class EyeStareLayout extends FrameLayout {

    /**
     * Pixel size of 2dp, worked out once when the class loads; it is the second argument of each
     * PointEntry that carries a tag.
     */
    private static final float dividerPx = ResUtil.dip2px(2f);
    private LayoutEyeStareBinding binding;
    private TrendJudgementViewModel viewModel;
    /**
     * The default of 240 is replaced in initChart before any layer reads it; it caps the point
     * count of both lines and the size of the tag layer.
     */
    private int minuteCount = 240;
    private LineLayer mainLine;// 主线
    private LineLayer inflowLine;// 流入线
    private GroupLayer chartContainer;
    private PointLabelLayer tagLayer;// 标签
    private AxisLabelLayer rightAxisLayer;
    private TouchableAxisLayer leftAxisLayer;// 左边轴
    /**
     * Zero means no base price is known, and updateRange then skips scaling the main line and the
     * axes.
     */
    private float basePrice = 0f;// 基准价

    /**
     * Filled in price-point order by bindTagPoints; the label provider and the tap listener read
     * it by index and ignore any index past its end.
     */
    private List<EyeStareResponse.HqTag> tags = new ArrayList<>();


    public EyeStareLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }


    private void initBinding(Context context) {
        // Attaches the inflated layout to this view, so binding.chartView exists before initChart
        // uses it.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_eye_stare,
                this,
                true
        );
        viewModel = new TrendJudgementViewModel();
        binding.setViewModel(viewModel);

        initChart();
    }


    private void initChart() {

        // Taken from the trading-session info so that every layer's max count matches the session
        // length.
        minuteCount = QuoteTradeUtil.getTradeInfoBeijing(0, 1L).minuteCount;

        // 右侧轴
        rightAxisLayer = new AxisLabelLayer();
        rightAxisLayer.setBorderWidth(0);
        rightAxisLayer.setDefaultColor(ThemeUtil.getTheme().u);
        rightAxisLayer.setTickCount(3);
        rightAxisLayer.onScrolled(0, 0);
        rightAxisLayer.setAlign(Paint.Align.RIGHT);
        rightAxisLayer.setLabel("-99.99%");
        rightAxisLayer.setTextSize2(ResUtil.getRDimensionPixelSize(R.dimen.font_10));
        rightAxisLayer.setPadding(0f, 5f, 10f, 5f);
        rightAxisLayer.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int i) {
                paint.setColor(ThemeUtil.getTheme().v);
            }
        });
        rightAxisLayer.setFormatter(new AxisLabelLayer.LabelFormatter() {
            @Override
            public String format(float value) {
                // Scales the axis value by 10000 before formatting; for example 0.5 becomes the
                // string "5000.0" passed to formatPrice.
                return DataUtils.formatPrice(String.valueOf(value * 10000), 0, 0L);
            }
        });

        // 左侧轴
        leftAxisLayer = new TouchableAxisLayer();
        leftAxisLayer.setDefaultColor(ThemeUtil.getTheme().u);
        leftAxisLayer.setLabelCount(3);
        leftAxisLayer.setBorderWidth(0);
        leftAxisLayer.onScrolled(0, 0);
        leftAxisLayer.setAlign(Paint.Align.LEFT);
        leftAxisLayer.setSampleText("99999.99");
        leftAxisLayer.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_10));
        leftAxisLayer.setPadding(10f, 5f, 0f, 5f);
        leftAxisLayer.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int i) {
                // Label 0 and label 2 get their own theme colors, and every other label gets the
                // default axis color.
                if (i == 0) {
                    paint.setColor(ThemeUtil.getTheme().z);
                } else if (i == 2) {
                    paint.setColor(ThemeUtil.getTheme().B);
                } else {
                    paint.setColor(ThemeUtil.getTheme().u);
                }
            }
        });
        leftAxisLayer.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float v) {
                // Returning an empty string stops the value formatter from adding any text to the
                // left axis.
                return "";
            }
        });

        // 主线
        mainLine = new LineLayer();// 主线
        mainLine.setMaxCount(minuteCount);
        // 股价-分时线
        LineLayer.LineStyle style = new LineLayer.LineStyle(ThemeUtil.getTheme().z, ResUtil.dip2px(1f)).setGradientEnabled(true);
        applyLineStyle(); // 设置渐变
        // Series id 1 holds the price points; applyLineStyle and bindTagPoints both read this
        // series by the same id.
        mainLine.setSeries(1, new LineLayer.LineSeriesConfig(1, style));

        // 流入线
        inflowLine = new LineLayer();// 流入线
        // Series 0 of this layer holds inflow values, and updateRange gives it its own symmetric
        // range apart from the price axes.
        inflowLine.setPadding(0f, 0f, 1f, 0f);
        inflowLine.setAutoScroll(true);
        inflowLine.setMaxCount(minuteCount);
        inflowLine.setNeedsRedraw(true);
        // 流入线-颜色
        LineLayer.LineStyle lineStyle = new LineLayer.LineStyle(ThemeUtil.getTheme().netInflowColor, ResUtil.dip2px(1f));
        inflowLine.setSeries(0, new LineLayer.LineSeriesConfig(0, lineStyle));

        // 标签
        tagLayer = new PointLabelLayer();
        tagLayer.setMaxCount(minuteCount);
        tagLayer.setMode(2);
        tagLayer.setItemHeight(ResUtil.getRDimension(R.dimen.chart_label_height));
        tagLayer.setOverlapChecker(new PointLabelLayer.OverlapChecker() {
            @Override
            public int measureOverlap(RectF area) {
                // Counts the points of both lines that fall inside a candidate label rectangle, so
                // the tag layer can compare placements by how much they cover.
                int overlapSize = 0;
                overlapSize += mainLine.countPointsIn(area);
                overlapSize += inflowLine.countPointsIn(area);
                return overlapSize;
            }
        });
        tagLayer.setStyler(new PointLayer.PointStyler() {
            @Override
            public void applyStyle(PointLayer.PointStyle style, int index) {
                style.strokeColor = ThemeUtil.getTheme().z;
                style.fillColor = ThemeUtil.getTheme().m0;
            }
        });
        tagLayer.setDataProvider(new LabelDataProvider() {
            @Override
            public MarkLabel getItem(int index) {

                // An index past the tags list returns null, so no label is drawn there.
                if (tags.size() > 0 && index < tags.size()) {
                    EyeStareResponse.HqTag hqTag = tags.get(index);
                    MarkLabel label = new MarkLabel();

                    // The block name is padded with spaces; with no block the label keeps its
                    // default text but still gets colors.
                    if (hqTag.block != null) {
                        label.text = " " + hqTag.block.name + " ";
                    }
                    // Color code 1 and color code 2 each pick a theme set, and any other code
                    // falls back to a fixed border color.
                    if (hqTag.color == 1) {

                        label.textColor = ThemeUtil.getTheme().z;
                        label.borderColor = ThemeUtil.getTheme().m0;
                        label.lineColor = ThemeUtil.getTheme().z;
                    } else if (hqTag.color == 2) {

                        label.textColor = ThemeUtil.getTheme().B;
                        label.borderColor = ThemeUtil.getTheme().v0;
                        label.lineColor = ThemeUtil.getTheme().B;
                    } else {// 其它颜色
                        label.textColor = ThemeUtil.getTheme().t;
                        label.borderColor = ResUtil.getRColor(R.color.color_333333);
                        label.lineColor = ThemeUtil.getTheme().z;
                    }
                    return label;
                }
                return null;
            }
        });
        tagLayer.setClickListener(new LabelClickListener() {
            @Override
            public void onLabelTap(int index) {
                if (tags.size() > 0 && index < tags.size()) {
                    EyeStareResponse.HqTag hqTag = tags.get(index);
                    // A block id of 0 is treated as having no target page, so the tap is ignored.
                    if (hqTag != null && hqTag.block != null && hqTag.block.id != 0) {
                        Goods data = hqTag.block.createGoods();
                        recordClick(data, EventId.getInstance().Level2_WindGap_ClickChartBoardTitle);
                    }
                }
            }

            @Override
            public void onLabelPress(int index) {

            }
        });
        mainLine.setDragListener(new ChartLayer.DragListener() {
            @Override
            public boolean onDragStart(int i, MotionEvent event) {
                return false;
            }
            @Override
            public boolean onDragEnd(int i, MotionEvent event) {
                // Ending a drag on the price line opens the sector page for the view model's goods
                // and reports the event as handled.
                SectorMoreHomeAct.startWithGoods(getContext(),viewModel.goods);
                return true;
            }
        });

        // 容器
        chartContainer = new GroupLayer();
        // Padding of 10 at the top and 25 at the bottom leaves room above and below the lines.
        chartContainer.setPadding(0f, 10f, 1f, 25f);// 上方 ， 下方
        chartContainer.setHighlighted(true);
        chartContainer.setBorderWidth(1);
        chartContainer.setEdgeFlags(24);
        chartContainer.setTouchable(false);
        // Hover index 1 is the same id as the price series.
        chartContainer.setHoverIndex(1);
        applyContainerStyle(); // 设置 边框
        chartContainer.setVisible(true);
        chartContainer.setLeftOffset(1);
        chartContainer.setRightOffset(3);
        chartContainer.addLayer(mainLine);
        chartContainer.addLayer(inflowLine);
        chartContainer.addLayer(tagLayer);

        GroupLayerOverlap_count3 overlapCount = new GroupLayerOverlap_count3();
        // Lays out the left axis, the line container and the right axis side by side, weighted
        // 2:4:1.
        overlapCount.setWeights(2, 4, 1);
        overlapCount.setLeftLayer(leftAxisLayer);
        overlapCount.setCenterLayer(chartContainer);
        overlapCount.setRightLayer(rightAxisLayer);

        binding.chartView.addLayer(overlapCount);
        // A size change recomputes the ranges, because the layers need their bounds again after
        // layout.
        binding.chartView.setOnChangeSizeListener(new ChartView.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(RectF area) {
                updateRange();
            }
        });
    }

    /**
     * 设置主线颜色渐变
     */
    private void applyLineStyle() {

        // Each step is checked, so a missing series or style is skipped quietly.
        if (mainLine != null && mainLine.getSeries(1) != null && mainLine.getSeries(1).getStyle() != null) {
            mainLine.getSeries(1).getStyle().setGradientColors(
                    ThemeUtil.getTheme().m0,
                    ThemeUtil.getTheme().priceLineGradientEndColor
            );
        }
    }

    /**
     * 设置 边框
     */
    private void applyContainerStyle() {
        if (chartContainer != null) {
            chartContainer.setBorderColor(ThemeUtil.getTheme().I);
            chartContainer.setSelectedIndex(ThemeUtil.getTheme().I);
        }
    }

    /**
     * 行为记录
     */
    private void recordClick(Goods data, String level2_wind_gap_click_chart_board_title) {
        // Logs the event with the goods id as JSON, then opens the sector page for the same goods.
        AnalysisUtil.addEventRecord(
                level2_wind_gap_click_chart_board_title,
                PageId.getInstance().Level2_WindGap,
                AnalysisUtil.getJsonString("goodsId", data.getGoodsId())
        );
        SectorMoreHomeAct.startWithGoods(
                getContext(),
                data
        );
    }

    /**
     * 绑定 tag点
     */
    private void bindTagPoints(List<EyeStareResponse.HqTag> hqTags) {

        // Keyed by hhmm time so each tag can be found from a price point's time.
        SparseArray<EyeStareResponse.HqTag> tagMap = new SparseArray<>();

        for (int i = 0; i < hqTags.size(); i++) {
            int time = hqTags.get(i).time;
            int computerTime = time;
            // Moves times outside trading onto the nearest session edge: 925 becomes 931, 1145
            // becomes 1301, and 1510 becomes 1500. Two tags that end up on the same key keep only
            // the later one.
            if (time < 931) {
                computerTime = 931;
            } else if (time > 1130 && time < 1301) {
                computerTime = 1301;
            } else if (time > 1500) {
                computerTime = 1500;
            }
            // A tag without a block is dropped, because its label would have no text and its tap
            // no target.
            if (hqTags.get(i).block != null) {
                tagMap.put(computerTime, hqTags.get(i));
            }
        }

        List<LineLayer.DataPoint> points = mainLine.getSeries(1).getPoints();
        if (points != null && points.size() > 0) {

            List<EyeStareResponse.HqTag> newTags = new ArrayList<>();

            for (int i = 0; i < points.size(); i++) {
                LineLayer.DataPoint point = points.get(i);
                // Matches each price point by its Integer extra against the time keys of the map.
                if (point.extra instanceof Integer && tagMap.get(((Integer) point.extra).intValue()) != null) {

                    // A tagged point gets an entry at the point's value.
                    PointLayer.PointEntry entry = new PointLayer.PointEntry(point.value, dividerPx, 1f);
                    tagLayer.addEntry(entry);
                    newTags.add(tagMap.get(((Integer) point.extra).intValue()));
                } else {
                    // Untagged points get an all-NaN entry, so entry positions stay aligned with
                    // price-point positions.
                    PointLayer.PointEntry entry = new PointLayer.PointEntry(Float.NaN, Float.NaN, Float.NaN);
                    tagLayer.addEntry(entry);
                }
            }

            // Tags are added in point order, which is the order of the labels drawn for non-NaN
            // entries.
            tags.addAll(newTags);
        }
    }


    /**
     * 刷新坐标范围
     */
    private void updateRange() {
        // 流入线
        float[] rangeInflow = inflowLine.getDataRange();
        if (rangeInflow != null) {
            // Centers the inflow line on zero using its largest absolute value plus 30%; for
            // example a range of 50 and -200 gives r = 200, which scrolls to 260 and -260.
            float r = Math.max(Math.abs(rangeInflow[0]), Math.abs(rangeInflow[1]));
            inflowLine.onScrolled(r * 1.3f, -r * 1.3f);
        }

        // Without a base price no symmetric price range can be built, so only the inflow line is
        // updated.
        if (basePrice == 0) {
            return;
        }

        // 主线
        float hh = 0; // 最大值
        float ll = 0; // 最小值
        float[] rangeMain = mainLine.getDataRange();
        if (rangeMain != null) {
            float max = rangeMain[0];
            float min = rangeMain[1];
            float dis = 0;

            // A flat line sitting on the base price gets 10% either way; a base of 10 gives 11 and
            // 9.
            if (max == basePrice && min == basePrice) {
                hh = max * 1.1f;
                ll = min * 0.9f;
            } else {
                // Otherwise the range uses the larger distance from the base on both sides; base
                // 10, max 10.5 and min 9.2 give dis 0.8, so the range is 10.8 to 9.2.
                if (Math.abs(min - basePrice) > Math.abs(max - basePrice)) {
                    dis = Math.abs(min - basePrice);
                } else {
                    dis = Math.abs(max - basePrice);
                }
                hh = basePrice + dis;
                ll = basePrice - dis;
            }
            BigDecimal disValue = new BigDecimal(dis);
            if (basePrice > 0) {
                BigDecimal baseValue = new BigDecimal(basePrice);
                float rate = disValue.divide(baseValue, 4, BigDecimal.ROUND_HALF_UP).floatValue();
            }
        }

        // The axes, the price line and the tags share one range, so labels and points line up
        // vertically.
        leftAxisLayer.onScrolled(hh, ll);
        rightAxisLayer.onScrolled(hh, ll);
        mainLine.onScrolled(hh, ll);
        tagLayer.onScrolled(hh, ll);

        // postInvalidate lets this redraw be requested from any thread.
        binding.chartView.postInvalidate();
    }

    /**
     * 添加 走势点-分时
     */
    private void addTrendPoints(IndexTrendResponse.IndexTrend_Response.TrendData.LineData[] lines) {
        for (IndexTrendResponse.IndexTrend_Response.TrendData.LineData data : lines) {
            // The price arrives scaled by 10000; 123400 becomes 12.34.
            float price = data.getPrice() / 10000f;
            int time = data.getTime();
            // Once either line reaches the session length, the whole loop stops and the remaining
            // data is dropped.
            if (mainLine.getPointCount() >= minuteCount) {
                return;
            }
            if (inflowLine.getPointCount() >= minuteCount) {
                return;
            }
            // The time is stored with each price point; bindTagPoints later reads it to match
            // tags.
            mainLine.addPoint(1, new LineLayer.DataPoint(price, time)); // 股价
            inflowLine.addPoint(0, new LineLayer.DataPoint(data.getInflow()));
        }
    }

    /**
     * Re-applies the theme-dependent gradient and border colors and redraws, without touching the
     * data; it does nothing before the binding exists.
     */
    public void refresh(){
        if (binding!=null) {
            applyLineStyle(); // 设置渐变
            applyContainerStyle(); // 设置 边框
            binding.chartView.postInvalidate();
        }
    }

    /** The theme hook under the name the market info page calls. */
    public void applyTheme() {
        refresh();
    }


    public void subscribe() {
        viewModel.subscribeTrend(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                // A null result or code -1 is ignored, and the chart keeps its current data.
                if (apiResult == null || apiResult.code == -1) {
                    return;
                }
                // Only a TrendJudgementData payload is drawn; any other payload type is ignored.
                if (apiResult.data != null && apiResult.data instanceof TrendJudgementData) {
                    TrendJudgementData data = (TrendJudgementData) apiResult.data;
                    setData(data);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 绑定数据
     */
    public void setData(TrendJudgementData data) {
        // The layers are cleared before validation, so invalid data leaves an empty chart. On
        // these early returns basePrice keeps its earlier value.
        mainLine.clearData();
        inflowLine.clearData();
        tagLayer.clearEntries();

        if (data == null) {
            return;
        }

        if (data.goods == null) {
            return;
        }

        // Field 106 of the goods holds the base price scaled by 10000.
        if (TextUtils.isEmpty(data.goods.getValue(106))) {
            return;
        }
        try {
            // For example "123400" gives 12.34. A parse failure is printed and basePrice stays
            // unchanged.
            basePrice = Integer.parseInt(data.goods.getValue(106)) / 10000f;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data.lines != null && data.lines.length > 0) {
            addTrendPoints(data.lines);
        }

        // Tags are cleared and rebuilt only after the points are added, because bindTagPoints
        // matches tags against the price points.
        tags.clear();
        if (data.hqTags != null && data.hqTags.size() > 0) {
            bindTagPoints(data.hqTags);
        }
        // Runs last, so the ranges are built from the data just added.
        updateRange();
    }

    public EyeStareLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Does the same setup as the two-argument constructor.
        initBinding(context);
    }
}
