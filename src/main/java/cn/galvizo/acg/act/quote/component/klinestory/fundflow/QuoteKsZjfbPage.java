/*
 * Shows a pie chart of eight buy and sell order ratios for one stock. The host calls setParams
 * with the goods and a store whose reasonRepo.tradeDate drives the selected date. Each refresh
 * copies that date into the view model and loads the inflow ratios, and the pie is redrawn on both
 * success and error. On resume the page refreshes and subscribes to date changes. Those changes
 * are debounced through a main-looper handler before the next refresh runs, and pause
 * unsubscribes.
 */
package cn.galvizo.acg.act.quote.component.klinestory.fundflow;

import android.graphics.Color;
import android.os.Handler;

import androidx.databinding.Observable;

import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageQuoteKsZjfbBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本十字解读 - 资金分布页面
 */
public class QuoteKsZjfbPage extends BindingPageImpl {
    private PageQuoteKsZjfbBinding binding;

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(viewModel);
    }

    private NetInflowViewModel viewModel = new NetInflowViewModel();
    /**
     * Set only through setParams and dereferenced without a check in onAutoRefresh and on resume
     * and pause, so setParams must come first.
     */
    private StockNewsViewModel store;

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setBgColor(-2);

        binding = (PageQuoteKsZjfbBinding) inflateBinding(R.layout.page_quote_ks_zjfb);
        initViews();
        initExtras();
    }

    private Observable.OnPropertyChangedCallback callback;

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {
        // Date changes are not loaded directly; they go through the debounce in scheduleRefresh.
        callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable o, int p) {
                scheduleRefresh();
            }
        };
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // The date is copied before the load starts, so the request uses the value current at this
        // moment.
        viewModel.tradeDays = store.reasonRepo.tradeDate.get();
        viewModel.loadInflows(new SimpleObserver() {
            @Override
            public void onNext(Object o) {
                renderPieChart();
            }

            @Override
            public void onError(Throwable e) {
                // Redrawing on error as well means a failed load still leaves the chart matching
                // whatever ratios the view model holds, or clearing it if those are empty.
                renderPieChart();
            }
        });
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Loads at once on resume, because the callback only reacts to later date changes.
        onAutoRefresh();
        // Removing before adding keeps a single registration when the page resumes repeatedly.
        store.reasonRepo.tradeDate.removeOnPropertyChangedCallback(callback);
        store.reasonRepo.tradeDate.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        store.reasonRepo.tradeDate.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Both values are stored by reference; returns this for chaining.
     */
    public QuoteKsZjfbPage setParams(Goods goods, StockNewsViewModel store) {
        viewModel.goods = goods;
        this.store = store;
        return this;
    }

    private void initExtras() {

    }

    private void setupPieChart() {
        PieChart chart = binding.pieChart;
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(false);

        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(ResUtil.getRColor(R.color.cFF0A0B0F));

        chart.getDescription().setEnabled(false);
        chart.setDrawEntryLabels(false);
        // A zero transparent-circle radius and a transparent hole leave no ring or fill between
        // the slices and the center.
        chart.setTransparentCircleRadius(0);
        chart.setHoleColor(Color.TRANSPARENT);

        chart.getLegend().setEnabled(false);
    }

    private void initViews() {
        setupPieChart();
    }

    /**
     * Constructed without a looper argument, the handler posts to the looper of the thread that
     * creates the page.
     */
    private Handler handler = new Handler();
    private Runnable refreshTask = () -> runRefresh();

    /**
     * Removing the pending task first means rapid changes collapse into one load. For example,
     * three date changes 200 ms apart trigger a single refresh 700 ms after the last one.
     */
    private void scheduleRefresh() {
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 700);
    }

    private void runRefresh() {
        onAutoRefresh();
    }

    private void renderPieChart() {
        // A null or empty ratio list clears the chart so the no-data text shows.
        if (Util.isEmpty(viewModel.ratios)) {
            binding.pieChart.clear();
            return;
        }
        PieChart chart = binding.pieChart;
        List<PieEntry> entries = new ArrayList<>();
        // Entries are built only when exactly eight ratios arrive, in the order of four buy sizes
        // from largest to smallest, then four sell sizes from smallest to largest. Any other
        // non-empty size leaves the entry list empty.
        if (viewModel.ratios.size() == 8) {
            entries.add(new PieEntry(viewModel.ratios.get(0).floatValue(), "特大买单"));
            entries.add(new PieEntry(viewModel.ratios.get(1).floatValue(), "大买单"));
            entries.add(new PieEntry(viewModel.ratios.get(2).floatValue(), "中买单"));
            entries.add(new PieEntry(viewModel.ratios.get(3).floatValue(), "小买单"));
            entries.add(new PieEntry(viewModel.ratios.get(4).floatValue(), "小卖单"));
            entries.add(new PieEntry(viewModel.ratios.get(5).floatValue(), "中卖单"));
            entries.add(new PieEntry(viewModel.ratios.get(6).floatValue(), "大卖单"));
            entries.add(new PieEntry(viewModel.ratios.get(7).floatValue(), "特大卖单"));
        }

        // Colors pair with entries by index: the first four go to the buy slices and the last four
        // to the sell slices, so the entry order above must not change on its own.
        List<Integer> colors = new ArrayList<>();
        colors.add(ResUtil.getRColor(2131100434));
        colors.add(ResUtil.getRColor(R.color.cFFFF755E));
        colors.add(ResUtil.getRColor(R.color.cFFFF9E89));
        colors.add(ResUtil.getRColor(R.color.cFFFFC3B4));

        colors.add(ResUtil.getRColor(2131100200));
        colors.add(ResUtil.getRColor(2131100199));
        colors.add(ResUtil.getRColor(2131100198));
        colors.add(ResUtil.getRColor(2131100197));

        PieDataSet dataSet = new PieDataSet(entries, null);
        // Neither slice values nor entry labels are drawn; the pie shows colors only.
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        chart.setData(data);

        chart.animateY(800);
    }
}
