/*
 * Draws the remove-limit percentage of a shared detail model as a two-slice pie chart.
 * setDetailPack supplies the observable holder. onResume redraws from it and subscribes to
 * changes, and onPause unsubscribes, so a change made while paused is drawn on the next resume.
 * The chart is styled once, after the binding is inflated in onPageCreate, and stays
 * non-interactive and unlabelled.
 */
package cn.galvizo.acg.act.quote.component.klinestory.other;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.RemoveLimitModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageQuoteKsXsjjBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuoteKsXsjjPage extends BindingPageImpl {

    private PageQuoteKsXsjjBinding binding;
    private QuoteKsXsjjVm vm = new QuoteKsXsjjVm();
    private Observable.OnPropertyChangedCallback propertyCallback;

    /**
     * Turns off the description, touch, entry labels, legend, transparent circle and centre hole,
     * leaving plain slices; the no-data text uses color_text_a.
     */
    private void styleChart() {
        PieChart chart = binding.pieChart;
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(false);
        // This text appears whenever renderChart clears the chart.
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(ResUtil.getRColor(R.color.color_text_a));
        chart.getDescription().setEnabled(false);
        chart.setDrawEntryLabels(false);

        chart.setTransparentCircleRadius(0);
        chart.getLegend().setEnabled(false);

        chart.setDrawHoleEnabled(false);
    }

    private void initChart() {
        styleChart();
    }

    private void renderChart() {
        // With no model yet, the chart is cleared so the no-data text shows instead of a stale
        // pie.
        if (vm.detailPack.get() == null) {
            binding.pieChart.clear();
            return;
        }
        RemoveLimitModel removeLimit = vm.detailPack.get().removeLimit;
        // Also cleared when removeLimit is missing, or has no reason, no summary and a zero
        // percent; a zero percent that comes with a reason still draws.
        if (removeLimit == null ||
                (Util.isEmpty(removeLimit.reason) &&
                        Util.isEmpty(removeLimit.summary) &&
                        removeLimit.removeLimitPercent == 0)) {
            binding.pieChart.clear();
            return;
        }

        List<PieEntry> entries = new ArrayList<>();
        // The second slice is 100 minus this value, e.g. 30 gives slices of 30 and 70.
        float value = (float) vm.detailPack.get().removeLimit.removeLimitPercent;
        entries.add(new PieEntry(value));
        entries.add(new PieEntry(100 - value));

        // Colors pair with entries by order: the first slice gets the theme highlight color and
        // the second gets the base color.
        List<Integer> colors = new ArrayList<Integer>();
        colors.add(ThemeUtil.getTheme().chartHighlightColor);
        colors.add(ThemeUtil.getTheme().chartBaseColor);

        PieDataSet set = new PieDataSet(entries, null);
        set.setDrawValues(false);
        set.setColors(colors);

        PieData chartData = new PieData(set);
        chartData.setValueTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
        binding.pieChart.setData(chartData);
        // Animates the new data along the Y axis over 800 ms.
        binding.pieChart.animateY(800);
    }

    private void refreshChart() {
        renderChart();
    }

    @Override
    protected void onInitViews() {
        binding.setItem(vm);
    }

    @Override
    protected void onInitData() {
        // Any property change on detailPack redraws the chart.
        propertyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshChart();
            }
        };
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = (PageQuoteKsXsjjBinding) inflateBinding(R.layout.page_quote_ks_xsjj);
        initChart();
        initEmpty();
    }

    public QuoteKsXsjjPage setDetailPack(ObservableField<KStoryDetailPackModel> detailPack) {
        vm.detailPack = detailPack;
        return this;
    }

    private void initEmpty() {
    }

    @Override
    public void onPause() {
        super.onPause();
        vm.detailPack.removeOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshChart();
        vm.detailPack.removeOnPropertyChangedCallback(propertyCallback);
        // Removing before adding prevents a duplicate callback if onResume repeats without an
        // onPause.
        vm.detailPack.addOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(vm);
    }
}
