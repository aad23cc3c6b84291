/*
 * Shows a fund's yield trend as a line chart with five selectable periods. initView inflates the
 * binding and builds the view model from the goods passed in arguments. It then restores the last
 * period through savePeriod, builds the chart layers and wires the period tabs. onPageResume and
 * every period change call onAutoRefresh. That call asks the view model for trend data, shows the
 * loading view while the request is subscribed, and hands each response to showTrend, which
 * redraws the points and the start and end date labels.
 */
package cn.galvizo.acg.act.market.financial;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundGoods;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundTrendResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ViewFinancialFundRateBinding;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.container.PairLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer2;
import cn.galvizo.sky.libs.chart.layers.entity.PointLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

public class FinancialFundRatePage extends BindingPageImpl {

    private FinancialFundTrendViewModel viewModel;

    private ChartView chartView = null;
    private TouchableAxisLayer axisLayer = null;
    private PointLayer pointLayer;
    private AxisLabelLayer2 labelLayer = null;

    /**
     * Gives initChart its initial index count; showTrend overwrites it with each response's size,
     * and because it is static that size carries over to pages created later.
     */
    private static int pointCount = 240;

    private ViewFinancialFundRateBinding binding;

    /**
     * The goods travel as a Serializable under "key_fund_goods", which initView reads back.
     */
    public static FinancialFundRatePage newInstance(FinancialFundGoods goods) {
        FinancialFundRatePage page = new FinancialFundRatePage();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_fund_goods", goods);
        page.setArguments(bundle);
        return page;
    }

    /**
     * Forwarded only after initView has created the view model; calls made earlier are dropped.
     */
    public void updateGoods(FinancialFundGoods goods) {
        if (viewModel != null) {
            viewModel.updateGoods(goods);
        }
    }


    @Override
    protected void onInitViews() {

    }


    @Override
    public void onAutoRefresh() {
        // The loading view is shown on subscribe and hidden on any of onNext, onError or
        // onComplete; only onNext redraws the chart.
        viewModel.loadTrend(new Observer<FinancialFundTrendResponse>() {
            @Override
            public void onComplete() {
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onNext(FinancialFundTrendResponse financialFundTrendResponse) {
                binding.loadingView.setVisibility(View.GONE);
                showTrend(financialFundTrendResponse);
            }

            @Override
            public void onSubscribe(Disposable d) {
                binding.loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A null detail list leaves the chart untouched. Otherwise entries and labels are cleared and
     * one point per yield is added. The first and last endDate become labels, and both layers are
     * scrolled to the points' extremes.
     */
    private void showTrend(FinancialFundTrendResponse resp) {
        List<FinancialFundTrendResponse.TrendData> trendData = resp.detail;

        if (trendData == null) {
            return;
        }

        int dataSize = trendData.size();

        pointLayer.clearEntries();
        labelLayer.clearLabels();

        // Point markers are drawn only up to 100 entries; 240 entries, for example, show just the
        // line.
        boolean isDrawPoint = dataSize <= 100;
        pointLayer.setPointsVisible(isDrawPoint);

        pointCount = dataSize;

        // The index count is set to the data size before entries are added. An empty list still
        // clears the chart and refreshes it empty.
        pointLayer.onIndexChanged(dataSize);
        if (dataSize >= 1) {
            for (int i = 0; i < dataSize; i++) {
                float value = resp.detail.get(i).yield;
                pointLayer.addEntry(new PointLayer.PointEntry(value));
            }
            // 显示时间轴
            String startDate = DateUtils.mFormatDayY_M_D_TRENDDATE.format(new Date(resp.detail.get(0).endDate));
            String endDate = DateUtils.mFormatDayY_M_D_TRENDDATE.format(new Date(resp.detail.get(dataSize - 1).endDate));

            labelLayer.addLabel(startDate);
            labelLayer.addLabel(endDate);

            float[] extremes = pointLayer.getExtraPoints();

            if (extremes != null) {
                // The same extreme pair goes to both layers so the axis labels cover the plotted
                // range.
                pointLayer.onScrolled(extremes[1], extremes[0]);
                axisLayer.onScrolled(extremes[1], extremes[0]);
            }
        }

        chartView.refresh();
        chartView.postInvalidate();
    }

    private void bindPeriodClicks() {
        binding.periodTab1.setOnClickListener(this::onPeriod1Clicked);
        binding.periodTab2.setOnClickListener(this::onPeriod2Clicked);
        binding.periodTab3.setOnClickListener(this::onPeriod3Clicked);
        binding.periodTab4.setOnClickListener(this::onPeriod4Clicked);
        binding.periodTab5.setOnClickListener(this::onPeriod5Clicked);

    }

    /**
     * The tab's visible text is used only for the analytics event.
     */
    private void onPeriod1Clicked(View view) {
        selectPeriod(1, binding.periodTab1.getText().toString());
    }

    private void onPeriod2Clicked(View view) {
        selectPeriod(2, binding.periodTab2.getText().toString());
    }

    private void onPeriod5Clicked(View view) {
        selectPeriod(5, binding.periodTab5.getText().toString());
    }

    private void onPeriod4Clicked(View view) {
        selectPeriod(4, binding.periodTab4.getText().toString());
    }

    private void onPeriod3Clicked(View view) {
        selectPeriod(3, binding.periodTab3.getText().toString());
    }


    /**
     * Sets the view model's observable period and persists it so the next initView restores it.
     */
    private void savePeriod(int checktype) {
        viewModel.trendType.set(checktype);
        Util.getDBHelper().putInt("key_lastselect_fundrate_period", checktype);
        Logger.log("sky fund rate checktype:", checktype);
    }

    /**
     * Choosing the current period does nothing; otherwise the switch is recorded, saved and
     * reloaded.
     */
    private void selectPeriod(int newType, String desc) {
        if (viewModel.trendType.get() == newType) {
            return;
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().Financial_SwitchLinePeriod, PageId.getInstance().Financial_FundDetail, AnalysisUtil.getJsonString("peroid", desc));
        savePeriod(newType);
        onAutoRefresh();
    }

    @Override
    public void initView() {
        super.initView();

        binding = (ViewFinancialFundRateBinding) inflateBinding(R.layout.view_financial_fund_rate);

        viewModel = new FinancialFundTrendViewModel();

        // Empty goods are used when the arguments are missing or lack the key.
        FinancialFundGoods financialFundGoods = new FinancialFundGoods();

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("key_fund_goods")) {
                financialFundGoods = (FinancialFundGoods) args.getSerializable("key_fund_goods");
            }

        }

        viewModel.updateGoods(financialFundGoods);

        // Falls back to period 3 when nothing is saved; savePeriod then also writes that value
        // back.
        int checkType = Util.getDBHelper().getInt("key_lastselect_fundrate_period", 3);
        savePeriod(checkType);

        binding.setViewModel(viewModel);

        //页面初始化
        initChart();

        bindPeriodClicks();
    }

    /**
     * The value axis and the point line share one PairLayer, and the date labels are a separate
     * layer added after it.
     */
    private void initChart() {

        chartView = binding.chart;

        axisLayer = new TouchableAxisLayer();
        axisLayer.setDefaultColor(ThemeUtil.getTheme().labelTextColor);
        axisLayer.setLabelCount(5);
        // 边框
        axisLayer.setBorderWidth(0);
        // The axis range stays at 0 to 0 until showTrend scrolls it to the data extremes.
        axisLayer.onScrolled(0, 0);
        axisLayer.setAlign(Paint.Align.LEFT);
        axisLayer.setSampleText("99999.99");
        axisLayer.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.textSize_4));
        axisLayer.setPadding(10, 5, 0, 5);
        axisLayer.setDrawCallback((paint, flag) -> {
        });
        // Example: 2 formats as "2.0", 1.5 as "1.5", and 1.23456 as "1.235".
        axisLayer.setValueFormatter(value -> {
            DecimalFormat df1 = new DecimalFormat("0.0##");
            return df1.format(value);
        });

        pointLayer = new PointLayer();
        pointLayer.onIndexChanged(pointCount);
        pointLayer.setPadding(3, 20, 3, 20);
        pointLayer.setHighlighted(true);
        pointLayer.setBorderColor(ThemeUtil.getTheme().borderColor);
        pointLayer.setBorderWidth(1);
        pointLayer.setEdgeFlags(29);
        pointLayer.setTouchable(false);
        pointLayer.setVisible(true);
        pointLayer.setLineVisible(true);
        pointLayer.setDefaultRadius(6.0f);
        pointLayer.setDefaultColor(ThemeUtil.getTheme().lineColor);
        pointLayer.setLineWidth(ResUtil.dip2px(1));
        pointLayer.setLeftOffset(3);
        pointLayer.setRightOffset(3);
        pointLayer.setDrawCallback((paint, flag) -> {
            paint.setColor(ThemeUtil.getTheme().lineColor);
            paint.setStyle(Paint.Style.FILL);
        });

        PairLayer mLayer = new PairLayer();
        mLayer.setFirstLayer(axisLayer);
        mLayer.setSecondLayer(pointLayer);
        mLayer.setMargin(1);

        chartView.addLayer(mLayer);


        labelLayer = new AxisLabelLayer2();
        labelLayer.setDefaultColor(ThemeUtil.getTheme().labelTextColor);
        labelLayer.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.textSize_4));
        labelLayer.setPadding(10, 4, 10, 4);
        labelLayer.setHighlighted(false);
        labelLayer.setBorderWidth(1);
        labelLayer.setBorderColor(ThemeUtil.getTheme().borderColor);
        labelLayer.setHeight(ResUtil.dip2px(15.4f));

        chartView.addLayer(labelLayer);

        chartView.refresh();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onInitData() {
    }

    /**
     * Each resume reloads the trend for whatever period is currently set.
     */
    @Override
    public void onPageResume() {
        super.onPageResume();

        onAutoRefresh();
    }
}
