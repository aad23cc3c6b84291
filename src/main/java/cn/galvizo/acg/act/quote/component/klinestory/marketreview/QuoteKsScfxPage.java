/*
 * Draws a bar chart of up/down statistic diagrams for the trade date selected in
 * model.reasonRepo.tradeDate. withData has to be called before the page resumes, since
 * onAutoRefresh and the date callback read model. Each resume loads immediately and registers the
 * date callback, and each pause removes it. A date change schedules a refresh 700 ms later, and
 * every load passes its diagrams, or null on error, to showDiagrams.
 */
package cn.galvizo.acg.act.quote.component.klinestory.marketreview;

import cn.galvizo.emstock.R;
import android.os.Handler;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.PageQuoteKsScfxBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nano.UpdownStatisticResponse;

public class QuoteKsScfxPage extends BindingPageImpl {

    /**
     * Its tradeDate is overwritten from the model before each load.
     */
    private UpdownStatisticVm viewModel = new UpdownStatisticVm();

    private PageQuoteKsScfxBinding binding;
    private Handler handler = new Handler();
    /**
     * A single shared Runnable instance, so removeCallbacks in scheduleRefresh can cancel a
     * pending refresh.
     */
    private Runnable refreshTask = () -> refresh();

    private StockNewsViewModel model;

    private Observable.OnPropertyChangedCallback dateCallback;

    @Override
    protected void onInitViews() {
        binding.setReviewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(new BaseViewModel[]{viewModel});
    }

    @Override
    protected void onInitData() {
        // The callback is created once so the same instance can be removed and re-added on pause
        // and resume.
        dateCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                scheduleRefresh();
            }
        };
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // The date is copied into the view model before loadDiagrams so the request uses the
        // currently selected date.
        viewModel.tradeDate = model.reasonRepo.tradeDate.get();
        viewModel.loadDiagrams(new SimpleObserver<UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram[]>() {
            @Override
            public void onNext(UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram[] diagrams) {
                showDiagrams(diagrams);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load clears the chart through showDiagrams(null), so the no-data text
                // shows instead of the previous date's bars.
                showDiagrams(null);
            }
        });

    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        setBgColor(-2);

        binding = (PageQuoteKsScfxBinding) this.inflateBinding(R.layout.page_quote_ks_scfx);

        initChart();

        initListeners();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        model.reasonRepo.tradeDate.removeOnPropertyChangedCallback(dateCallback);
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        // Loads at once on every resume, then removes the callback before adding it so repeated
        // resumes never register it twice.
        onAutoRefresh();

        model.reasonRepo.tradeDate.removeOnPropertyChangedCallback(dateCallback);
        model.reasonRepo.tradeDate.addOnPropertyChangedCallback(dateCallback);
    }

    public QuoteKsScfxPage withData(StockNewsViewModel model, ObservableField<KStoryDetailPackModel> packModel) {
        viewModel.detailPack = packModel;
        this.model = model;
        return this;
    }

    private void initChart() {
        styleChart();
    }

    private void styleChart() {
        BarChart chart = binding.barChart;
        Description description = chart.getDescription();
        description.setEnabled(false);

        // no touch on
        chart.setTouchEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setNoDataText("暂无数据");

        // no data text
        chart.setNoDataTextColor(ResUtil.getRColor(2131100481));

        Legend l = chart.getLegend();
        l.setEnabled(false);

        Description description2 = chart.getDescription();
        description2.setEnabled(false);

        // Both Y axes are hidden but kept at a minimum of 0 so bars start from zero.
        chart.getAxisRight().setEnabled(false);
        chart.getAxisRight().setAxisMinimum(0);

        chart.getAxisLeft().setEnabled(false);
        chart.getAxisLeft().setAxisMinimum(0);

        XAxis xAxis = chart.getXAxis();

        xAxis.setDrawGridLines(false);

        xAxis.setDrawAxisLine(true);

        xAxis.setAxisLineColor(ThemeUtil.getTheme().borderColor);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTextSize(ResUtil.getRDimensionDp(2131167631));

        xAxis.setTextColor(ThemeUtil.getTheme().axisTextColor);

    }

    private void scheduleRefresh() {
        // Removing the pending task first debounces rapid date changes: only the last change
        // within 700 ms triggers a load.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 700);
    }

    private void refresh() {
        onAutoRefresh();
    }

    private void showDiagrams(UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram[] diagrams) {
        if (Util.isEmpty(diagrams)) {
            binding.barChart.clear();
            return;
        }
        BarChart chart = binding.barChart;

        List<BarEntry> entries = new ArrayList<>();

        // Entries are built in reverse, so the last diagram lands at x 0: with 11 diagrams,
        // diagrams[10] gets x 0 and diagrams[0] gets x 10. Each entry carries the diagram name as
        // its data for the axis labels.
        for (int i = diagrams.length-1; i >= 0; i--) {
            UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram item = diagrams[i];
            // turn your data into Entry objects
            BarEntry barEntry = new BarEntry(diagrams.length-1 - i, item.getValue(), item.getName());
            entries.add(barEntry);
        }

        chart.getXAxis().setLabelCount(entries.size());
        // The x range extends 0.89 beyond the first and last index so the 0.6-wide bars at both
        // ends are not cut off.
        chart.getXAxis().setAxisMinimum(0 - 0.89f);
        chart.getXAxis().setAxisMaximum(diagrams.length - 1 + 0.89f);
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels are found by exact x match; any other axis value, such as a fractional
                // step, gets an empty label.
                for (BarEntry entry : entries) {
                    if (entry.getX() == value) {
                        return entry.getData().toString();
                    }
                }
                return "";
            }
        });


        List<Integer> colors = new ArrayList<>();
        // The first six entries in x order use the rise color and all later ones the fall color;
        // value text and bars share the same list.
        for (int i = 0; i < entries.size(); i++) {
            if (i < 6) {
                colors.add(ThemeUtil.getTheme().riseColor);
            } else {
                colors.add(ThemeUtil.getTheme().fallColor);
            }
        }

        BarDataSet set1 = new BarDataSet(entries, null);

        set1.setValueTextColors(colors);
        set1.setColors(colors);

        set1.setValueTextSize(ResUtil.getRDimensionDp(2131167631));

        BarData data = new BarData(set1);

        data.setBarWidth(0.6f);
        data.setValueTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
        chart.setData(data);

        // Bars grow vertically over 800 ms each time data is shown.
        chart.animateY(800);
    }

    private void initListeners() {
    }
}
