/*
 * Draws one kind of financial report, chosen by reportType, as a bar chart fed from a shared
 * detail field. setDataSource points the view model at that field. While the page is resumed, a
 * property callback on the field calls refreshChart, which reverses the selected reports, rebuilds
 * the per-period validFlags and rebinds the bars. Each report becomes a group of four bars (first
 * quarter, half year, third quarter, full year), coloured by sign and labelled with shortened
 * amounts.
 */
package cn.galvizo.acg.act.quote.component.klinestory.finance;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kstory.FinancingReportNodeModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageQuoteKsFinanceBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 财务
 */

public class QuoteKsFinancePage extends BindingPageImpl {
    public QuoteKsFinancePage() {
        viewModel = new QuoteKsFinanceViewModel();
    }

    /**
     * Gives four flags per report, in the same order as the bars, each true where that period has
     * a value; null or empty input leaves the list empty.
     */
    private void setValidFlags(List<FinancingReportNodeModel> reports) {
        List<Boolean> validFlags = new ArrayList<>();
        if (Util.isNotEmpty(reports)) {
            for (int i = 0; i < reports.size(); i++) {
                FinancingReportNodeModel report = reports.get(i);
                validFlags.add(report.first != null); // 一季度
                validFlags.add(report.middle != null); // 中报
                validFlags.add(report.third != null); // 三季度
                validFlags.add(report.total != null); // 全年
            }
        }
        // The observable list is cleared and refilled in place, so bindings that hold the list see
        // the change.
        viewModel.validFlags.clear();
        viewModel.validFlags.addAll(validFlags);
    }

    /**
     * Keeps the sign apart and scales the magnitude. Below 1000 the raw float is printed, so -500
     * gives "-500.0". Below 10 million the value is divided by 10000 with suffix 万, so 56000 gives
     * "5.6万". Below one trillion it is divided by 100000000 with suffix 亿, so 250000000 gives
     * "2.5亿". Beyond that the divisor is 1000000000000 with suffix 万亿.
     */
    private String formatAmount(float value) {
        String separator = "";
        float amount = Math.abs(value);
        if (value < 0) {
            separator = "-";
        }
        if (amount < 1000.0f) {
            return separator + amount;
        } else if (amount < 100000.0f) {
            return separator + DataUtils.formatDecimal(amount / 10000.0, "0.#") + "万";
        } else if (amount < 1000000.0f) {
            return separator + DataUtils.formatDecimal(amount / 10000.0, "0") + "万";
        } else if (amount < 10000000.0f) {
            return separator + DataUtils.formatDecimal(amount / 10000.0, "0") + "万";
        } else if (amount < 100000000.0f) {
            return separator + DataUtils.formatDecimal(amount / 100000000.0, "0.0#") + "亿";
        } else if (amount < 1000000000.0f) {
            return separator + DataUtils.formatDecimal(amount / 100000000.0, "0.#") + "亿";
        } else if (amount < 10000000000.0f) {
            return separator + DataUtils.formatDecimal(amount / 100000000.0, "0") + "亿";
        } else if (amount < 100000000000.0f) {
            return separator + DataUtils.formatDecimal(amount / 100000000.0, "0") + "亿";
        } else if (amount < 1000000000000.0f) {
            return separator + DataUtils.formatDecimal(amount / 100000000.0, "0") + "亿";
        }
        return separator + DataUtils.formatDecimal(amount / 1000000000000.0, "0.#") + "万亿";
    }

    /**
     * A NaN entry compares false against zero, so it gets the positive colour.
     */
    private List<Integer> colorsFor(List<BarEntry> values) {
        List<Integer> colors = new ArrayList<>();
        for (BarEntry value : values) {
            colors.add(value.getY() < 0 ? ThemeUtil.getTheme().negativeColor : ThemeUtil.getTheme().positiveColor);
        }
        return colors;
    }

    private List<FinancingReportNodeModel> getReports() {
        // Null when no detail is set or when reportType is not 0, 1 or 2.
        return viewModel.selectReports(viewModel.detail.get());
    }

    private void setupChart() {
        chart.setTouchEnabled(false);
        chart.setPinchZoom(false);

        chart.getLegend().setEnabled(false);

        chart.getDescription().setEnabled(false);
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(ResUtil.getRColor(R.color.s_sub));

        chart.getAxisRight().setEnabled(false);

        chart.getAxisLeft().setDrawZeroLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawLabels(false);

        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setDrawAxisLine(true);
        chart.getXAxis().setAxisLineColor(ThemeUtil.getTheme().lineColor);
        chart.getXAxis().setAxisLineWidth(1.0f);
        chart.getXAxis().setDrawLabels(false);

        // The renderer reads the left axis to place its baseline and takes the footnote dimension
        // as the tick height.
        chart.setXAxisRenderer(new KsFinanceAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)
                , chart.getAxisLeft(), ResUtil.getRDimensionPixelSize(R.dimen.s_financial_footnote_size)));
    }

    private void initChart() {
        setupChart();
    }

    /**
     * Only the first three reports are plotted, one data set each; with fewer reports the later
     * sets stay empty.
     */
    private void bindBarData(List<FinancingReportNodeModel> reports) {
        if (Util.isEmpty(reports)) {
            chart.clear();
            return;
        }
        List<IBarDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            BarDataSet dataSet = new BarDataSet(new ArrayList<>(), "");
            dataSets.add(dataSet);
        }

        // four bars per report, groups separated by an extra half slot
        float rv = 1;
        for (int i = 0; i < dataSets.size(); i++) {
            BarDataSet dataSet = (BarDataSet) dataSets.get(i);
            dataSet.clear();
            if (reports == null || i >= reports.size()) {
                continue;
            }
            FinancingReportNodeModel report = reports.get(i);
            // A missing period becomes NaN, and the value formatter below turns its label into an
            // empty string.
            dataSet.addEntry(new BarEntry(rv++, report.first == null ? Float.NaN : report.first.floatValue()));
            dataSet.addEntry(new BarEntry(rv++, report.middle == null ? Float.NaN : report.middle.floatValue()));
            dataSet.addEntry(new BarEntry(rv++, report.third == null ? Float.NaN : report.third.floatValue()));
            dataSet.addEntry(new BarEntry(rv++, report.total == null ? Float.NaN : report.total.floatValue()));
            // Example: report 0 takes x 1 to 4, then rv moves to 5.5, so report 1 takes 5.5 to 8.5
            // and report 2 takes 10 to 13, inside the fixed axis of 0 to 14 set below.
            rv += 0.5f;
            List<Integer> clolors = colorsFor(dataSet.getValues());
            dataSet.setColors(clolors);
            dataSet.setValueTextColors(clolors);
        }
        BarData data = new BarData(dataSets);
        data.setValueTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
        data.setValueTextSize(ResUtil.getRDimensionDp(R.dimen.s_financial_content_size));
        // A width of 0.6 leaves a gap of 0.4 between bars in a group and 0.9 between groups, e.g.
        // 4.3 to 5.2.
        data.setBarWidth(0.6f);
        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setAxisMaximum(13 + 1);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                            ViewPortHandler viewPortHandler) {
                if (Float.isNaN(value)) {
                    return "";
                }
                return formatAmount(value);
            }
        });
        chart.setData(data);
        chart.animateY(800);
    }

    private QuoteKsFinanceViewModel viewModel;
    private Observable.OnPropertyChangedCallback dataCallback;

    /**
     * With no detail, the chart is cleared and the flags emptied. Otherwise the reports are copied
     * before being reversed, so the list inside the detail pack keeps its order.
     */
    private void refreshChart() {
        if (viewModel.detail.get() == null) {
            chart.clear();
            setValidFlags(null);
            return;
        }
        List<FinancingReportNodeModel> treated = new ArrayList<>();
        List<FinancingReportNodeModel> reports = getReports();
        if (Util.isNotEmpty(reports)) {
            treated.addAll(reports);
            Collections.reverse(treated);
        }
        setValidFlags(treated);
        bindBarData(treated);
    }

    @Override
    protected void onInitViews() {
        binding.setFinance(viewModel);
    }

    @Override
    protected void onInitData() {
        // Fires on any change of the detail field, but it is registered only while the page is
        // resumed.
        dataCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshChart();
            }
        };
    }

    private PageQuoteKsFinanceBinding binding;
    private BarChart chart;

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setBgColor(-2);
        binding = (PageQuoteKsFinanceBinding) inflateBinding(R.layout.page_quote_ks_finance);
        chart = binding.barChart;
        initChart();
        setupListeners();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(viewModel);
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        viewModel.detail.removeOnPropertyChangedCallback(dataCallback);
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Draws the current data at once, because a change made while the page was paused sent no
        // callback.
        refreshChart();
        // Removing before adding stops repeated resumes from registering the callback twice;
        // onPagePause removes it again.
        viewModel.detail.removeOnPropertyChangedCallback(dataCallback);
        viewModel.detail.addOnPropertyChangedCallback(dataCallback);
    }

    /**
     * Replaces the view model's field with the caller's, so this page follows that field's
     * changes. It must be set before the page resumes, because refreshChart reads it without a
     * null check.
     */
    public QuoteKsFinancePage setDataSource(ObservableField<KStoryDetailPackModel> data) {
        viewModel.detail = data;
        return this;
    }

    private void setupListeners() {
    }

    /**
     * Types 0, 1 and 2 select profits, debts and cash-flow reports in selectReports; any other
     * value gives no reports and an empty chart.
     */
    public QuoteKsFinancePage setReportType(int type) {
        viewModel.reportType = type;
        return this;
    }
}
