/*
 * An intraday minute chart view. It stacks a price pane, a time axis and a volume pane in one
 * ChartView. The price pane overlays the price line, the average line and a fund-flow line, with a
 * price axis on the left and a percent axis on the right. The constructors inflate the layout and
 * build all layers once in initCharts. setHisMinData then replaces every series from a HisMin
 * response, scales the axes symmetrically around the close price, and shows the last fund-flow
 * value in valueText. onSizeChanged keeps that text above the time axis and volume pane, and
 * setShowZjjl toggles the fund-flow line and its text together.
 */
package cn.galvizo.acg.act.quote.component.kfocusfs;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ViewFsChartBinding;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayerOverlap_count3;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer2;
import cn.galvizo.sky.libs.chart.layers.entity.ColumnarBarLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import nano.HisMinResponse;

public class KFocusFsChartView extends FrameLayout {


    /**
     * The two pane heights sum to 249. onSizeChanged uses that sum to take the volume pane's share
     * of the view height, and the volume overlap's margin repeats 62 as a literal.
     */
    private final int priceChartHeight = 187;
    private final int volumeChartHeight = 62;

    private ViewFsChartBinding binding;
    private ChartView chartView;

    private AxisLabelLayer2 timeAxis;

    private AxisLabelLayer percentAxis;
    private TouchableAxisLayer priceAxis;
    private LineLayer priceLayer;

    /**
     * 时间轴高度
     */
    private final int topMargin = Util.px(R.dimen.sw_chart_fenshi_title_height);

    /**
     * Previous close in display units (raw value / 10000). It is the centre of the price axis and
     * the base for the percent axis.
     */
    private float closePrice = 0f;

    public KFocusFsChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public KFocusFsChartView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    private void initBinding(@NonNull Context context) {
        // Attaches the inflated layout to this view. initCharts must run afterwards because it
        // adds layers to chartView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_fs_chart, this, true);
        chartView = binding.chartView;
        initCharts();
    }

    private void initCharts() {
        // 百分比轴
        percentAxis = new AxisLabelLayer();
        // Starts with a zero range (onScrolled(0, 0)) until setHisMinData supplies real extremes.
        percentAxis.setBorderWidth(0);
        percentAxis.setDefaultColor(getTheme().chartTextColor);
        percentAxis.setTickCount(3);
        percentAxis.onScrolled(0f, 0f);
        percentAxis.setAlign(Paint.Align.RIGHT);
        percentAxis.setLabel("-99.99%");
        percentAxis.setTextSize2(ResUtil.getRDimensionPixelSize(R.dimen.ljqs_common_tiny_text_size));
        percentAxis.setPadding(0f, 5f, 10f, 5f);
        percentAxis.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int index) {
                // Of the three labels, index 0 uses the rise color, index 2 the fall color, and
                // the middle one the normal text color.
                if (index == 0) {
                    paint.setColor(getTheme().riseColor);
                } else if (index == 2) {
                    paint.setColor(getTheme().fallColor);
                } else {
                    paint.setColor(getTheme().chartTextColor);
                }
            }
        });
        percentAxis.setFormatter(new AxisLabelLayer.LabelFormatter() {
            @Override
            public String format(float value) {
                return DataUtils.formatFloat2Percent(value);
            }
        });
        // 价格轴
        priceAxis = new TouchableAxisLayer();
        priceAxis.setDefaultColor(getTheme().chartTextColor);
        priceAxis.setLabelCount(3);
        percentAxis.setBorderWidth(0);
        priceAxis.onScrolled(0f, 0f);
        priceAxis.setAlign(Paint.Align.LEFT);
        priceAxis.setSampleText("99999.99");
        priceAxis.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.ljqs_common_tiny_text_size));
        priceAxis.setPadding(10f, 5f, 0f, 5f);
        priceAxis.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int index) {
                if (index == 0) {
                    paint.setColor(getTheme().riseColor);
                } else if (index == 2) {
                    paint.setColor(getTheme().fallColor);
                } else {
                    paint.setColor(getTheme().chartTextColor);
                }
            }
        });
        priceAxis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float value) {
                // priceFormat is declared further down, but field initializers run before the
                // constructor body calls initCharts, so it is already set here. The same holds for
                // the volume fields.
                return priceFormat.format(value);
            }
        });

        // 价格图
        priceLayer = new LineLayer();
        // 240 slots match the minutes between the time labels 9:30–11:30 and 13:00–15:00. The
        // volume window uses the same count.
        priceLayer.setCapacity(240);
        LineLayer.LineStyle lineStyle = new LineLayer.LineStyle(ResUtil.getRColor(R.color.j_fs_avg),
                ResUtil.dip2px(1.0F));

        // Series ids: 0 is the average, 1 the price and 2 the fund flow. setHisMinData and the
        // volume color callback rely on these ids.
        priceLayer.addSeries(0, new LineLayer.LineSeriesConfig(1, lineStyle)); // 均价线


        LineLayer.LineStyle priceLineStyle = new LineLayer.LineStyle(getTheme().priceLineColor,
                ResUtil.dip2px(1.0F)).setDashed(false);
        priceLayer.addSeries(1, new LineLayer.LineSeriesConfig(2, priceLineStyle)); // 价格线

        // 资金流向
        fundFlowLayer = new LineLayer() {
            @Override
            public boolean onTouchMove(MotionEvent event) {
                super.onTouchMove(event);
                return false;
            }
        };
        fundFlowLayer.setPadding(0f, 10f, 0f, 1f);
        fundFlowLayer.setCapacity(240);
        fundFlowLayer.setNeedsRedraw(true);
        LineLayer.LineStyle flowLineStyle = new LineLayer.LineStyle(ThemeUtil.getTheme().fundFlowLineColor,
                ResUtil.dip2px(1.0F));

        fundFlowLayer.addSeries(2, new LineLayer.LineSeriesConfig(0, flowLineStyle)); // 主力资金
        // Price and fund-flow lines share this one group, so they are drawn over the same pane.
        // Each keeps its own vertical range set in setHisMinData.
        GroupLayer priceLayerGroup = new GroupLayer();
        priceLayerGroup.setPadding(0f, 10f, 1f, 25f);
        priceLayerGroup.setHighlighted(true);
        priceLayerGroup.setBorderColor(getTheme().chartBorderColor);
        priceLayerGroup.setBorderWidth(1);
        priceLayerGroup.setEdgeFlags(29);
        priceLayerGroup.setTouchable(false);
        priceLayerGroup.setHoverIndex(2);
        priceLayerGroup.setSelectedIndex(getTheme().chartGridColor);
        priceLayerGroup.setVisible(false);
        priceLayerGroup.setLeftOffset(1);
        priceLayerGroup.setZIndex(240);
        priceLayerGroup.getSelectedIndexes().clear();
        priceLayerGroup.setRightOffset(3);
        priceLayerGroup.addLayer(priceLayer);
        priceLayerGroup.addLayer(fundFlowLayer);

        GroupLayerOverlap_count3 priceOverlap = new GroupLayerOverlap_count3();
        priceOverlap.setLeftAxis(priceAxis);
        priceOverlap.setMainLayer(priceLayerGroup);
        priceOverlap.setRightAxis(percentAxis);
        priceOverlap.setMargin(priceChartHeight);

        chartView.addLayer(priceOverlap); // 价格图，包含资金流向


        timeAxis = new AxisLabelLayer2();
        timeAxis.setDefaultColor(getTheme().chartTextColor);
        timeAxis.addLabel("9:30");
        timeAxis.addLabel("11:30/13:00");
        timeAxis.addLabel("15:00");
        timeAxis.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.ljqs_common_tiny_text_size));
        timeAxis.setPadding(10f, 4f, 10f, 4f);
        timeAxis.setHighlighted(true);
        timeAxis.setBorderWidth(1);
        timeAxis.setBorderColor(getTheme().chartBorderColor);
        timeAxis.setEdgeFlags(5);
        // Uses the same topMargin height that onSizeChanged adds when placing the value text.
        timeAxis.setHeight(topMargin);

        chartView.addLayer(timeAxis); // 时间轴，贴着价格图下边

        // 成交量图
        volumeLayerBar = new ColumnarBarLayer();
        // Shows a window of 240 bars from offset 0, one per minute point.
        volumeLayerBar.updateWindow(240, 0);
        volumeLayerBar.setColumnWidth(ResUtil.dip2px(1.0F));
        volumeLayerBar.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int index) {
                // Bars whose atom mClose is 0 get color 0, which is transparent on Android. Other
                // bars compare this minute's price (series 1) with the previous minute's, or with
                // previousClose for the first bar. A result of 0 is treated as 1, so unchanged
                // minutes share the color of value 1.
                int color = 0;
                if (volumeLayerBar.getAtom(index).mClose != 0) {
                    float price = priceLayer.getPoint(1, index).value;
                    int balanceValue = -1;
                    if (index > 0) {
                        balanceValue = FontUtils.getColorByPrice(priceLayer.getPoint(1, index - 1).value, price);
                    } else {
                        balanceValue = FontUtils.getColorByPrice(previousClose, price);
                    }
                    if (balanceValue == 0) {
                        balanceValue = 1;
                    }
                    color = ColorUtils.getColorByZD(getTheme(), String.valueOf(balanceValue));
                }
                paint.setColor(color);
            }
        });

        // The volume pane's axes are built with labels hidden, so only the bars and the border
        // show.
        volumeAxis = new TouchableAxisLayer();
        volumeAxis.setDefaultColor(getTheme().chartTextColor);
        volumeAxis.setLabelCount(1);
        volumeAxis.setPadding(10f, 5f, 0f, 5f);
        volumeAxis.setShowLabels(false);

        volumeAxisLabel = new AxisLabelLayer();
        volumeAxisLabel.setBorderWidth(1);
        volumeAxisLabel.setDefaultColor(getTheme().chartTextColor);
        volumeAxisLabel.setShowLabels(false);

        volumeGroup = new GroupLayer();
        volumeGroup.setPadding(0f, 3f, 0f, 1f);
        volumeGroup.addLayer(volumeLayerBar);
        volumeGroup.setTouchable(false);
        volumeGroup.setVisible(false);
        volumeGroup.setHighlighted(true);
        volumeGroup.setBorderColor(getTheme().chartBorderColor);
        volumeGroup.setBorderWidth(1);
        volumeGroup.setEdgeFlags(29);

        GroupLayerOverlap_count3 volumeOverlap = new GroupLayerOverlap_count3();
        volumeOverlap.setLeftAxis(volumeAxis);
        volumeOverlap.setMainLayer(volumeGroup);
        volumeOverlap.setRightAxis(volumeAxisLabel);
        // Same value as volumeChartHeight, matching the price overlap's margin of
        // priceChartHeight.
        volumeOverlap.setMargin(62f);

        chartView.addLayer(volumeOverlap);
    }

    // 返回宿主Activity
    private BindingActivityImpl getAct() {
        return ((BindingActivityImpl) this.getContext());
    }

    // 获取皮肤颜色
    private ThemeColors getTheme() {
        return ThemeUtil.getTheme();
    }

    // 成交量坐标
    private TouchableAxisLayer volumeAxis;
    private AxisLabelLayer volumeAxisLabel;
    private GroupLayer volumeGroup;
    // 交易量
    private ColumnarBarLayer volumeLayerBar;
    // 资金流向
    private LineLayer fundFlowLayer;

    /**
     * Formatter used for the price axis labels.
     */
    private DecimalFormat priceFormat = DataUtils.mDecimalFormat2;
    private float previousClose = 0f;

    public void setHisMinData(HisMinResponse.HisMin_Response response) {
        // A null response clears all three data layers and redraws, leaving an empty chart.
        if (response == null) {
            // 清空所有数据
            priceLayer.clearData();
            fundFlowLayer.clearData();
            volumeLayerBar.clearAtoms();
            binding.chartView.postInvalidate();
            return;
        }
        HisMinResponse.HisMin_Response.his_ln.his_pt[] dataLine = response.output.dataLine;
        int size = Util.lengthEx(dataLine);
        if (size < 0) {
            return;
        }
        // Clears before adding, so each response replaces the previous data rather than appending
        // to it.
        priceLayer.clearData();
        fundFlowLayer.clearData();
        volumeLayerBar.clearAtoms();
        // Raw prices are scaled by 10000; for example, 123450 becomes 12.345.
        closePrice = response.output.getClosePrice() / 10000.0F;
        for (int i = 0; i < size; i++) {
            HisMinResponse.HisMin_Response.his_ln.his_pt tzfx = dataLine[i];
            float price = tzfx.getPrc() / 10000.0F;
            float avg = tzfx.getAve() / 10000.0F;
            int time = tzfx.getTime();
            long vol = tzfx.getVol();
            long amount = tzfx.getAmt();
            // Each minute adds one point to each series and one volume bar at the same index. This
            // keeps bar i aligned with price point i for the color callback.
            priceLayer.addPoint(1, new LineLayer.DataPoint(price, time));
            priceLayer.addPoint(0, new LineLayer.DataPoint(avg, time));
            fundFlowLayer.addPoint(2, new LineLayer.DataPoint(amount, time));
            volumeLayerBar.addAtom(new ColumnarAtom(vol));
        }
        // points[0] and points[1] are read as the lowest and highest values across the price
        // layer.
        float[] points = priceLayer.getExtraPoints();
        float maxPrice = 0;
        float minPrice = 0;
        float maxPercent = 0.1f;
        if (points != null) {
            float ppmin = points[0];
            float ppmax = points[1];
            // 如果全天价格不变化 均价与价格 都要显示中间
            if (ppmin == closePrice && ppmax == closePrice) {
                maxPrice = 1.1f * closePrice;
                minPrice = closePrice * 0.9f;
            } else {
                // 否则根据最大值最小值来计算
                float halfMax = Math.abs(ppmax - closePrice);
                float halfMin = Math.abs(ppmin - closePrice);
                float halfRange = halfMax > halfMin ? halfMax : halfMin;
                maxPrice = closePrice + halfRange;
                minPrice = closePrice - halfRange;
                BigDecimal range = new BigDecimal(halfRange);
                // A close of 0 would make BigDecimal.divide throw, so in that case maxPercent
                // keeps its default of 0.1.
                if (closePrice > 0) {
                    maxPercent = range.divide(new BigDecimal(closePrice), 4, BigDecimal.ROUND_HALF_UP).floatValue();
                }
            }
        } else {
            maxPrice = 0;
            minPrice = 0;
        }

        // 设置价格极值
        priceAxis.onScrolled(maxPrice, minPrice);
        percentAxis.onScrolled(maxPercent, -maxPercent);
        priceLayer.onScrolled(maxPrice, minPrice);
        float[] minMax = fundFlowLayer.getExtraPoints();
        // Makes the fund-flow range symmetric so zero sits in the middle; for example, a low of
        // -3e6 and a high of 1e6 give a range of -3e6 to 3e6.
        float m = Math.max(Math.abs(minMax[0]), Math.abs(minMax[1]));
        fundFlowLayer.onScrolled(m * 1f, -m * 1f);
        volumeLayerBar.getExtraPoints();
        binding.chartView.postInvalidate();
        // Shows the last fund-flow point, truncated to a long and formatted by
        // DataUtils.formatAmount.
        String valueText = String.format("主力净流:%s", DataUtils.formatAmount((long) fundFlowLayer.getLastPoint(2).value));
        binding.valueText.setText(valueText);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 文字底部距离 = 时间轴高度 + 成交量图高度 + 额外间距
        int px = Util.px(R.dimen.navi_height);
        // The multiplication happens before the integer division; for example, h = 498 gives 498 *
        // 62 / 249 = 124 px for the volume pane, added to the time-axis height and the navi
        // height.
        int bottomMargin = topMargin + h * volumeChartHeight / 249 + px;
        FrameLayout.LayoutParams layoutParams = (LayoutParams) binding.valueText.getLayoutParams();
        // Only requests a new layout when the margin actually changes, so repeated size callbacks
        // do not keep triggering layout passes.
        if (layoutParams.bottomMargin != bottomMargin) {
            layoutParams.bottomMargin = bottomMargin;
            binding.valueText.requestLayout();
        }
    }

    /**
     * 设置是否显示资金
     */
    public void setShowZjjl(boolean isshow) {
        // The fund-flow layer's draw-border flag serves as the stored on/off state, and nothing
        // happens unless the value changes. INVISIBLE keeps the text's space in the layout.
        if (isshow != fundFlowLayer.isDrawBorder()) {
            fundFlowLayer.setDrawBorder(isshow);
            binding.valueText.setVisibility(isshow ? VISIBLE : INVISIBLE);
            binding.chartView.postInvalidate();
        }
    }

    public void setonSingleTabListener(ChartView.OnChartSingleTapListener listener) {
        // Forwards the single-tap listener straight to the inner ChartView.
        binding.chartView.setOnChartSingleTapListener(listener);
    }
}
