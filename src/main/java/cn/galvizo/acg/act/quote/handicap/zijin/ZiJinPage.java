/*
 * Shows the net-inflow statistics of one goods id as a pie chart of eight order-size shares and a
 * bar chart of daily net amounts, both read from a ZiJinModel. onPageCreate inflates the binding,
 * creates the model and configures both charts. onPageResume starts a load on every resume and
 * redraws both charts when the model emits its success result. The axis and value formatters read
 * the model's dates array at draw time, so they follow the latest load. A failed load leaves the
 * charts as they were.
 */
package cn.galvizo.acg.act.quote.handicap.zijin;

import android.os.Bundle;
import android.view.View;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageZijinBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// 资金流向
public class ZiJinPage extends BindingPageImpl {
    /**
     * Padded with trailing spaces, and updatePieData appends the percentage. The index order must
     * stay aligned with model.orderRatios, buy 0–3 then sell 4–7.
     */
    private static final String[] orderTypeLabels = new String[]{
            "特大买单     ", "大买单         ", "中买单         ", "小买单         ",
            "小卖单         ", "中卖单         ", "大卖单         ", "特大卖单     "
    };
    private PageZijinBinding binding;
    private ZiJinModel model;
    private BarChart barChart;
    private PieChart pieChart;

    /**
     * Configures a static chart: touch, zoom and highlighting are off, and only a zero line is
     * drawn on the left axis. The right axis and the legend are hidden.
     */
    private void setupBarChart() {
        barChart = binding.barChart;
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.setHighlightPerTapEnabled(false);
        barChart.setTouchEnabled(false);
        barChart.setNoDataText("");
        barChart.setDoubleTapToZoomEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(getTheme().t);
        xAxis.setTextSize(12);
        xAxis.setCenterAxisLabels(false);
        xAxis.setGranularity(1f);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(getTheme().I);
        leftAxis.setZeroLineWidth(0.7f);

        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Clamps the axis value into the dates range, so 7 maps to index 4 and -1 to index
                // 0. A null entry, either before a load or for an unfilled day, shows as "".
                return model.dates[Math.min(Math.max((int) value, 0), model.dates.length - 1)] != null ? model.dates[Math.min(Math.max((int) value, 0), model.dates.length - 1)] : "";
            }
        });
    }

    /**
     * Slices use percent values with entry labels hidden. The vertical legend on the right
     * therefore carries each order type and its percentage.
     */
    private void setupPieChart() {
        pieChart = binding.pieChart;
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(-5, 0, 1, 0);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(ThemeUtil.getTheme().backgroundFillColor);
        pieChart.setTransparentCircleColor(ThemeUtil.getTheme().backgroundFillColor);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationEnabled(false);
        pieChart.setRotationAngle(-90);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setNoDataText("");
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setYEntrySpace(2f);
        legend.setXOffset(1f);
        legend.setYOffset(-30f);
        legend.setTextSize(10f);
        legend.setTextColor(ThemeUtil.getTheme().t);
    }

    /**
     * Adds one bar per slot of dailyNetValues. Zero or positive values take one theme color and
     * negative values take another; the value text reuses the bar's color.
     */
    private void updateBarData() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<Integer>();
        for (int i = 0; i < model.dailyNetValues.length; i++) {
            entries.add(new BarEntry(i, model.dailyNetValues[i]));
            if (model.dailyNetValues[i] >= 0) {
                colors.add(ThemeUtil.getTheme().z);
            } else {
                colors.add(ThemeUtil.getTheme().B);
            }
        }

        BarDataSet set = new BarDataSet(entries, "");
        set.setColors(colors);
        set.setValueTextColors(colors);
        BarData data = new BarData(set);
        data.setValueTextSize(11f);
        data.setValueFormatter(new BarValueFormatter());
        data.setBarWidth(0.5f);
        // Pins zero as an edge so bars grow from it. For example, {-1.2, -0.5, -2.0, -0.3, -0.8}
        // fixes the maximum at 0, while {1.2, 0.5, ...} with every value above 0 fixes the
        // minimum. Because unfilled slots stay 0f, a reply with fewer than five days falls into
        // the last branch, where both ends are automatic.
        if (data.getYMax() < 0) {
            barChart.getAxisLeft().setAxisMaximum(0f);
            barChart.getAxisLeft().resetAxisMinimum();
        } else if (data.getYMin() > 0) {
            barChart.getAxisLeft().setAxisMinimum(0f);
            barChart.getAxisLeft().resetAxisMaximum();
        } else {
            barChart.getAxisLeft().resetAxisMaximum();
            barChart.getAxisLeft().resetAxisMinimum();
        }

        barChart.setData(data);
        barChart.invalidate();
        barChart.animateY(500);
    }

    /**
     * Before any ratios are computed, orderRatioLabels entries are null, so each legend label
     * falls back to "0%".
     */
    private void updatePieData() {
        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < model.orderRatios.length; i++) {
            String label = orderTypeLabels[i];
            if (model.orderRatioLabels[i] != null) {
                label = label + model.orderRatioLabels[i];
            } else {
                label = label + "0%";
            }
            entries.add(new PieEntry(model.orderRatios[i], label));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        final List<Integer> colors = new ArrayList<>();
        // One color per slice, in the same order as orderTypeLabels.
        colors.add(ResUtil.getRColor(2131100434));
        colors.add(ResUtil.getRColor(2131100435));
        colors.add(ResUtil.getRColor(2131100436));
        colors.add(ResUtil.getRColor(2131100437));
        colors.add(ResUtil.getRColor(2131100200));
        colors.add(ResUtil.getRColor(2131100199));
        colors.add(ResUtil.getRColor(2131100198));
        colors.add(ResUtil.getRColor(2131100197));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Slice values are not drawn, so the percentages appear only in the legend labels.
        data.setDrawValues(false);
        pieChart.setData(data);
        pieChart.invalidate();
        pieChart.animateX(500, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Records how long the page stayed open, tagged with the goods id as a JSON string.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Goods_ZiJin, AnalysisUtil.getJsonString("goodsId", model.goodsId));
    }

    @Override
    protected void onInitViews() {
        // Hands the model to the layout's binding variable, so the bound amount fields update
        // without extra code.
        binding.setZijinData(model);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Lists the model as the page's only lifecycle helper.
        List<BaseViewModel> models = new ArrayList<>();
        models.add(model);
        return models;
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setBgColor(-2);
        // The binding has to exist before setupPieChart and setupBarChart, which take their charts
        // from it. The model is created first, so the formatters and onPageResume can read it.
        binding = (PageZijinBinding) inflateBinding(R.layout.page_zijin);
        model = new ZiJinModel(getArguments());
        setupPieChart();
        setupBarChart();

        Bundle params = getArguments();

        // Without an explicit "isA" argument the page is treated as non-A-share
        boolean isA = false;
        if (params != null) {
            if (params.containsKey("isA")) {
                isA = params.getBoolean("isA");
            }
        }
        if (!isA) {
            // 不是a股隐藏a股成交信息
            binding.linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Reloads on every resume, so returning to the page refreshes both charts.
        model.load(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                // Runs on the main thread because of the model's observeOn, so both charts can be
                // updated directly.
                updatePieData();
                updateBarData();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Formats values above each bar. A slot whose date is null shows "", which hides labels for
     * days the reply did not fill. Zero shows "0", and other values get one decimal, so 2.54
     * becomes "2.5".
     */
    private class BarValueFormatter implements IValueFormatter {
        private DecimalFormat mFormat;

        public BarValueFormatter() {
            mFormat = new DecimalFormat("0.0");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            int index = (int) entry.getX();
            // The length check keeps an x beyond the dates array from being indexed.
            if (index < model.dates.length && model.dates[index] == null) {
                return "";
            }
            if (value == 0) {
                return "0";
            }
            return mFormat.format(value);
        }
    }
}
