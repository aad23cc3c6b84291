/*
 * Custom view that shows how many stocks fall into each price-change band as a bar chart, along
 * with the total rising and falling counts and a clickable line naming the two strongest sectors.
 * Bars sit in three data sets: flat/suspended, falling and rising. Heights are log10 of the
 * counts, and each entry keeps its raw count as entry data so value labels can show the real
 * number. refresh() updates the permission tip and asks WindGapRepository for diagram and sector
 * data, and its callbacks rebuild the data sets and X labels. refreshTheme() reapplies the theme
 * colors that setupChart first set.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.business.sector.SectorAty;
import cn.galvizo.acg.act.market.l2.FundExtraTab;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.fix3rd.CustomXAxisRenderer;
import cn.galvizo.acg.fix3rd.FixBarChart;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutL2WindgapRaisefallBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram;

/*
Level2 涨跌统计柱状图组件
 */
public class L2RaiseFallLayout extends FrameLayout{
    private LayoutL2WindgapRaisefallBinding binding;
    /**
     * Serves both as the layout's binding data and as the source of both network requests made in
     * requestData.
     */
    private WindGapRepository viewModel;
    /**
     * Kept so setXLabels can reset the axis maximum and label count whenever the labels change.
     */
    private XAxis xAxis;
    // 需要注意 第一个和最后一个数据不显示
    public List<String> xLabels = new ArrayList<>();
    /**
     * Holds the rise, fall and flat data sets in that order. Value drawing stays off for the zero
     * placeholders and is switched on only when real data arrives.
     */
    private BarData barData;

    private BarDataSet riseDataSet;
    private BarDataSet fallDataSet;
    private BarDataSet flatDataSet;

    /**
     * Sums of raw counts, reset only when setDiagramData gets a non-null array. A null call
     * therefore reprints the previous totals, which start at 0.
     */
    private int fallCount;
    private int riseCount;
    private Typeface typeface;

    /**
     * Kept so the sector click can launch SectorAty, which only happens when this is an
     * EMActivity.
     */
    private Context context;

    /**
     * X 轴默认的涨跌幅区间标签
     */
    public static final String[] PERCENT_RANGE_LABELS = new String[]{"停牌", "跌停", "跌停~-8%", "-8%~-6%", "-6%~-4%", "-4%~-2%", "-2%~0%", "0%", "0%~2%", "2%~4%", "4%~6%", "6%~8%", "8%~涨停", "涨停"};

    public L2RaiseFallLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public L2RaiseFallLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout attached to this view and binds the repository. The typeface must load
     * before setupChart, because setupChart applies it to the values and both axes.
     */
    private void init(Context c) {
        context = c;
        binding = DataBindingUtil.inflate(LayoutInflater.from(c), R.layout.layout_l2_windgap_raisefall, this, true);
        viewModel = new WindGapRepository();
        binding.setData(viewModel);

        // 数字类型字体
        typeface = TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman);

        setupChart();
    }

    /**
     * 按登录状态和 L2 权限状态显示对应提示，已开通时隐藏提示
     */
    private void updateTip() {
        // Any status other than 1 shows a tip. The branches are checked in order: no free grant
        // (0) while isFromShare is set, then status 2, and otherwise the generic free-login text.
        if (UserManager.getInstance().isLoggedIn()) {
            // 已经登录
            if (AccessManager.getInstance().getAccessStatus("deeplevel2") != 1) {
                int level2FreeGained = AccessManager.getInstance().getFreeGained("deeplevel2");
                if (level2FreeGained == 0 && UserManager.getInstance().isFromShare) {
                    binding.mTitleView.setText(ResUtil.getRString(R.string.l2_tip_free_click_login_free));
                    FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.l2_tip_free_login_free),
                            binding.mTitleView, getContext(), PageId.getInstance().Level2_WindGap, ResUtil.getRString(R.string.deep_analysis_sug_usertral_sub_tip_wind_rise_fall));
                } else if (AccessManager.getInstance().getAccessStatus("deeplevel2") == 2) {
                    binding.mTitleView.setText(ResUtil.getRString(R.string.deep_analysis_sug_usertral_sub_disabled_l2_tip));
                    FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.deep_analysis_sug_usertral_sub_disabled_l2_sub_tip),
                            binding.mTitleView, getContext(), PageId.getInstance().Level2_WindGap, ResUtil.getRString(R.string.deep_analysis_sug_usertral_sub_tip_wind_rise_fall));
                } else {
                    binding.mTitleView.setText(ResUtil.getRString(R.string.l2_tip_free_login_info));
                    FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.l2_tip_free_login_gain_free),
                            binding.mTitleView, getContext(), PageId.getInstance().Level2_WindGap, ResUtil.getRString(R.string.deep_analysis_sug_usertral_sub_tip_wind_rise_fall));
                }

            } else {
                // 已经登录并且开通了，隐藏提示
                binding.mTitleView.setVisibility(GONE);
            }
        } else {
            // Logged-out users get the login prompt, whatever their access status.
            binding.mTitleView.setText(ResUtil.getRString(R.string.nor_tip_login_read));
            FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.nor_tip_nor_enable_need),
                    binding.mTitleView, getContext(), PageId.getInstance().Level2_WindGap, ResUtil.getRString(R.string.deep_analysis_sug_usertral_sub_tip_wind_rise_fall));
        }
    }

    private void setupChart() {
        FixBarChart chart = binding.mBarChart;

        // Zoom, drag, tap highlight and markers are all disabled, so the chart is display-only.
        chart.setDrawBorders(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragXEnabled(false);
        chart.setDragYEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setDescription(null);

        chart.getLegend().setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
        chart.getLegend().setTextColor(ThemeUtil.getTheme().v);
        chart.getLegend().setTextSize(ResUtil.getRDimensionDp(R.dimen.y21));
        chart.getLegend().setFormSize(4);
        chart.getLegend().setYOffset(10);

        chart.setPadding(0, 0, 0, 0);

        chart.setExtraOffsets(0, 0, 0, 5);

        chart.setMinOffset(0);

        chart.setHighlightPerDragEnabled(false);

        chart.setDrawValueAboveBar(true);

        chart.setDrawMarkers(false);


        /**初始化第一个条形 （平盘 0）*/
        List<BarEntry> entriesFlat = new ArrayList<>(2);
        // X positions line up with the padded label list, where label i of PERCENT_RANGE_LABELS
        // sits at x = i + 1. That puts 停牌 (index 0) at x=1 and 0% (index 7) at x=8, falls at
        // x=2..7, and rises at x=9..14.
        entriesFlat.add(new BarEntry(1, toLogValue(0)));
        entriesFlat.add(new BarEntry(8, toLogValue(0)));

        // Placeholder legend text. setDiagramData replaces it with the flat names it actually
        // receives, joined by "/".
        flatDataSet = new BarDataSet(entriesFlat, "停牌/0%");
        flatDataSet.setColor(ThemeUtil.getTheme().I);
        flatDataSet.setHighlightEnabled(false);

        /**初始化第二个条形 （下跌）*/
        List<BarEntry> entriesFall = new ArrayList<>(6);
        for (int index = 2; index < 8; index++) {
            float value = toLogValue(0);
            entriesFall.add(new BarEntry(index, value));
        }
        fallDataSet = new BarDataSet(entriesFall, "下跌");
        fallDataSet.setColor(ThemeUtil.getTheme().B);
        fallDataSet.setHighlightEnabled(false);

        /**初始化第三个条形 （上涨）*/
        List<BarEntry> entriesRise = new ArrayList<>(6);
        for (int index = 9; index < 15; index++) {
            float value = toLogValue(0);
            entriesRise.add(new BarEntry(index, value));
        }
        riseDataSet = new BarDataSet(entriesRise, "上涨");
        riseDataSet.setColor(ThemeUtil.getTheme().z);
        riseDataSet.setHighlightEnabled(false);

        barData = new BarData(riseDataSet, fallDataSet, flatDataSet);
        // The placeholder entries carry no raw count in their data, so their values stay hidden
        // until setDiagramData turns drawing on.
        barData.setDrawValues(false);

        barData.setValueTypeface(typeface);
        barData.setBarWidth(0.4f);
        barData.setValueTextColor(ThemeUtil.getTheme().u);
        barData.setValueTextSize(ResUtil.getRDimensionDp(R.dimen.y20));

        /**格式化设置*/
        barData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Log value 0 covers both raw 0 and raw 1, so the true count is read from the
                // entry's data instead. Larger values are inverted with pow, e.g. 250 becomes
                // about 2.398 and back to about 250.
                float rawValue = toRawValue(value, entry);
                return DataUtils.mDecimalFormat.format(rawValue);
            }
        });

        chart.setData(barData);

        /** 布置X轴 */
        xAxis = chart.getXAxis();
        xAxis.setTypeface(typeface);

        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Together with the empty label padded in at index 0, a minimum of 0 keeps the first real
        // bar away from the left edge.
        xAxis.setAxisMinimum(0);
        // Has to run after xAxis is assigned, because setXLabels writes the axis maximum and label
        // count.
        setXLabels(PERCENT_RANGE_LABELS);
        xAxis.setDrawGridLines(false);
        xAxis.setYOffset(2);
        xAxis.setTextColor(ThemeUtil.getTheme().v);
        xAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.y20));
        xAxis.setLabelRotationAngle(-50);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates x to an index into xLabels. Positions outside the list, including the
                // padding slots at each end, get an empty label.
                int i = (int) value;
                if (xLabels != null && i >= 0 && i < xLabels.size()) {
                    return xLabels.get(i);
                }
                return "";
            }
        });

        /** 布置Y轴 */
        final String[] labels = new String[]{"1", "", "100", "", "10k"};

        // The five label slots map log values 0..4 to counts 1, 10, 100, 1000 and 10000. The blank
        // slots at 1 and 3 leave only 1, 100 and 10k printed.
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setTypeface(typeface);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setMaxWidth(40);
        axisLeft.setMinWidth(40);
        // Forcing exactly five labels places them at the integer values 0..4, which is what the
        // index lookup in the formatter expects.
        axisLeft.setLabelCount(5, true);
        /*
        对数值 0~4 对应标签 1~10k
         */
        axisLeft.setAxisMaximum(labels.length - 1);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(ThemeUtil.getTheme().I);
        axisLeft.setTextColor(ThemeUtil.getTheme().v);
        axisLeft.setTextSize(ResUtil.getRDimensionDp(R.dimen.y21));

        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, and because the label count is forced, grid values land on
                // whole numbers.
                int index = (int) value;
                if (index < 0 || index >= labels.length) {
                    return "";
                } else return labels[index];
            }
        });


        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);

        chart.setXAxisRenderer(new CustomXAxisRenderer(chart.getViewPortHandler(), xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)));

        // Paints the initial state: zero placeholder bars, zero rise/fall totals and a sector line
        // with both names blank.
        setDiagramData(null);
        setStrongSectors(null);


        // 注册点击事件
        RxView.clicks(binding.mValueView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new SimpleObserver<Object>() {
                    // throttleFirst lets through at most one click per second, so a double tap
                    // cannot open the sector list twice.
                    @Override
                    public void onNext(Object o) {
                        if (context instanceof EMActivity) {
                            Bundle bundle = new Bundle();
                            // Position 0 is passed to the sector screen under the key
                            // "keyPosition".
                            bundle.putInt("keyPosition", 0);
                            ((EMActivity) context).startActivityWithBundle(bundle, SectorAty.class);
                            AnalysisUtil.addEventRecord(EventId.getInstance().Level2_WindGap_ClickEnterBKSort,
                                    PageId.getInstance().Level2_WindGap, null);
                        }
                    }
                });

    }

    /*
    将原始的量转化成对数值，因为原始量，直接画图显示，相差太大不明显
     */
    private float toLogValue(int rawValue) {
        // Counts of 0 or below map to 0, and 1 maps to 0 as well. For example 100 maps to 2 and
        // 10000 to 4, the top of the Y axis.
        return rawValue <= 0 ? 0 : (float) Math.log10(rawValue);
    }

    private float toRawValue(float logValue, Entry entry) {
        // Inverse of toLogValue. The 0 case depends on the entry having been built with its raw
        // count as data.
        return logValue <= 0 ? (int) entry.getData() : (float) Math.pow(10, logValue);
    }

    /**
     * 请求服务器数据
     */
    private void requestData() {
        // The two requests are independent, and each updates only its own part of the view. Errors
        // are ignored, so a failed request leaves the previous chart or sector text in place.
        viewModel.requestUpdownStatistic(new Observer<Statistic_Diagram[]>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Statistic_Diagram[] value) {
                setDiagramData(value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        viewModel.requestSortedList(new Observer<Goods[]>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Goods[] value) {
                setStrongSectors(value);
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
     * Pads the labels with an empty string at both ends. For example, 14 labels become 16 entries,
     * with axis maximum 15 and 16 forced labels, so every integer x from 0 to 15 has a label. A
     * null input falls back to PERCENT_RANGE_LABELS.
     */
    private void setXLabels(String[] labels) {
        if (xLabels == null) {
            xLabels = new ArrayList<>();
        }
        xLabels.clear();
        if (labels == null) {
            labels = PERCENT_RANGE_LABELS;
        }
        xLabels.addAll(Arrays.asList(labels));
        xLabels.add(0, "");
        xLabels.add("");
        xAxis.resetAxisMaximum();
        xAxis.setAxisMaximum(xLabels.size() - 1);
        xAxis.setLabelCount(xLabels.size(), true);
    }

    /**
     * Uses at most the first two sectors. Each one becomes its name followed by an HTML font
     * fragment, with the color taken from getColorByZD on goods.getValue(84) and the text from
     * formatZDF(goods, 85). Slots with no sector stay empty.
     */
    private void setStrongSectors(Goods[] strongSectors) {
        String move ="";
        String[] positions = new String[]{"", ""};
        if (strongSectors != null) {
            for (int i = 0; i < strongSectors.length; i++) {
                if (i >= positions.length) {
                    break;
                }
                Goods goods = strongSectors[i];
                positions[i] = MessageFormat.format("{0}<font color=\"{1}\">{2}</font>",
                        goods.goodsName.get(),
                        ColorUtils.getRGBHexStringColor(ColorUtils.getColorByZD(ThemeUtil.getTheme(),goods.getValue(84))),
                        DataUtils.formatZDF(goods,85));
            }
        }
        move = MessageFormat.format("强势板块：{0}　{1}", positions[0],positions[1]);
        // Html.fromHtml is needed so the font tags built above render as colored spans.
        binding.mValueView.setText(Html.fromHtml(move));
    }

    /**
     * 设置图表的数据
     *
     * @param data 集合
     */
    private void setDiagramData(Statistic_Diagram[] data) {
        // A null array skips the rebuild and keeps the current bars, labels and totals. The text,
        // redraw and animation below still run.
        if (data != null) {
            flatDataSet.clear();
            riseDataSet.clear();
            fallDataSet.clear();
            barData.setDrawValues(false);
            // 进行柱状数据画图更改 数据类
            fallCount = 0;
            riseCount = 0;
            // An empty array leaves the sets cleared, values hidden, totals at 0 and the X labels
            // unchanged.
            if (data.length > 0) {
                barData.setDrawValues(true);

                String[] labels = new String[data.length];
                String flatName = "";
                // With 14 entries, centerIndex = 13/2 = 6 and hasCenter = (13 % 2 == 1) = true.
                // Entry 7 is then the flat center, entries with i - 1 < 6 fall, and entries 8..13
                // rise. With 13 entries hasCenter is false, so there is no center bar and the
                // split falls between i = 6 and i = 7.
                int centerIndex = (labels.length - 1) / 2;
                boolean hasCenter = (labels.length - 1) % 2 == 1;
                for (int i = 0; i < data.length; i++) {
                    Statistic_Diagram each = data[i];
                    String name = each.getName();
                    // An empty name clears all three sets and nulls the labels, so setXLabels
                    // falls back to the default band labels.
                    if (Util.isEmpty(name)) {
                        // 有个名字为空，证明数据有问题
                        flatDataSet.clear();
                        riseDataSet.clear();
                        fallDataSet.clear();
                        labels = null;
                        barData.setDrawValues(false);
                        break;
                    } else {
                        labels[i] = name;
                        // Because && binds tighter than ||, an entry is flat when it is named 停牌,
                        // or when it is the center entry and a center exists.
                        if ("停牌".equals(each.getName()) || (i - 1) == centerIndex && hasCenter) {
                            // 平盘的类
                            flatDataSet.addEntry(new BarEntry(i + 1, toLogValue(each.getValue()), each.getValue()));
                            flatName += flatName.length() > 0 ? "/" + each.getName() : each.getName();
                        } else if ((i - 1) < centerIndex) {
                            // 下跌的类
                            fallDataSet.addEntry(new BarEntry(i + 1, toLogValue(each.getValue()), each.getValue()));
                            fallCount += each.getValue();
                        } else {
                            // 上涨的类
                            riseDataSet.addEntry(new BarEntry(i + 1, toLogValue(each.getValue()), each.getValue()));
                            riseCount += each.getValue();
                        }
                    }
                }
                flatDataSet.setLabel(flatName);

                setXLabels(labels);

                // Needed after addEntry so the chart data recomputes its bounds from the new
                // entries.
                barData.notifyDataChanged();
            }
        }

        /*
        上涨、下跌家数统计
         */
        String upDownText = MessageFormat.format("涨跌统计: 上涨<font color=\"{0}\">{1, number, #}</font>家　下跌<font color=\"{2}\">{3, number, #}</font>家",
                ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().z), riseCount,
                ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().B), fallCount);

        // The {n, number, #} pattern prints the totals with no grouping separators. The colors
        // come from theme z and B, the same colors used for the rise and fall bars.
        binding.mChangeView.setText(Html.fromHtml(upDownText));
        binding.mBarChart.notifyDataSetChanged();
        binding.mBarChart.invalidate();
        // Every call replays the one-second grow animation, including calls made with null.
        binding.mBarChart.animateY(1000);
    }

    /**
     * Reapplies each theme-dependent color that setupChart set, and refreshes the tip text in case
     * the login or access state changed.
     */
    public void refreshTheme() {
        updateTip();
        FixBarChart chart = binding.mBarChart;
        // 更改对应颜色
        chart.getLegend().setTextColor(ThemeUtil.getTheme().v);

        flatDataSet.setColor(ThemeUtil.getTheme().I);
        fallDataSet.setColor(ThemeUtil.getTheme().B);
        riseDataSet.setColor(ThemeUtil.getTheme().z);

        BarData data = chart.getData();
        data.setValueTextColor(ThemeUtil.getTheme().u);

        chart.getXAxis().setTextColor(ThemeUtil.getTheme().v);
        chart.getAxisLeft().setGridColor(ThemeUtil.getTheme().I);
        chart.getAxisLeft().setTextColor(ThemeUtil.getTheme().v);
        chart.invalidate();
    }

    /**
     * Public entry point: updates the tip first, then starts both data requests, whose callbacks
     * update the chart and sector line.
     */
    public void refresh() {
        updateTip();
        requestData();
    }
}
