/*
 * Shows one fund manager's detail page: a yield line chart, summary figures and two fund lists,
 * all backed by a FundManagerDetailViewModel. initView creates the view model, binds the layout,
 * reads the manager and fund ids from the launching Intent, and wires up the chart, lists and
 * click handlers; onInitViews then binds the view model to the layout. Data is fetched on every
 * onResume and on pull-to-refresh through loadData, whose success path calls refreshChart.
 * refreshChart filters the yield history by the selected period, rebases each series to its first
 * value in that window, writes the window returns back to the view model and rebuilds the chart.
 * Most user actions also record an analytics event keyed by the manager code and this page's id.
 */
package cn.galvizo.acg.act.fund.manager;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct;
import cn.galvizo.acg.act.quote.component.klinestory.fundflow.XAxisLabelRenderer;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundManagerYieldAchievement;
import cn.galvizo.acg.data.protocol.webapi.fund.ManagerFundItemModel;
import cn.galvizo.acg.fix3rd.BindingMarkerView;
import cn.galvizo.acg.helper.BubbleTextBuilder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFundManagerDetailBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FundManagerDetailAct extends BindingActivityImpl {

    /**
     * Set in initView by bindContentView; every other method assumes it already exists.
     */
    private ActFundManagerDetailBinding binding;
    /**
     * Holds the ids, the loaded detail, the selected period and the observable UI flags. It is
     * created first in initView and returned by getLifecycleHelpers.
     */
    private FundManagerDetailViewModel viewModel;

    /**
     * Puts the chart back into a non-highlighting state. It runs before a refresh, a reload and
     * the period menu, so a marker never points at an entry that is about to change.
     */
    private void clearChartHighlight() {
        binding.chart.highlightValue(null);
        // Lets the parent views intercept touches again, so scrolling or pulling the page works
        // after a highlight gesture.
        binding.chart.getParent().requestDisallowInterceptTouchEvent(false);

        // Resets the flag that is shared with the chart's HighlightTouchListener.
        viewModel.hasError.set(false);
        binding.chart.setHighlightPerDragEnabled(false);
        binding.chart.setHighlightPerTapEnabled(false);

        // Line data is null until the first refreshChart sets data, so the per-set reset is
        // skipped before then.
        if (binding.chart.getLineData() != null && Util.isNotEmpty(binding.chart.getLineData().getDataSets())) {
            for (ILineDataSet iLineDataSet : binding.chart.getLineData().getDataSets()) {
                iLineDataSet.setHighlightEnabled(false);
            }
        }
    }

    private String getPageId() {
        return PageId.getInstance().Fund_ManagerDetail;
    }

    /**
     * Treats a missing yield as 0, so a series with no start value is rebased against 0.
     */
    private int valueOrZero(Integer n) {
        if (n == null) return 0;
        return n.intValue();
    }

    /**
     * Both extras are read as decimal strings. A missing extra leaves the view model's default. A
     * non-numeric value is caught and printed; if managerid fails to parse, fundid is not read at
     * all.
     */
    private void readIntentArgs() {
        if (getIntent() != null) {
            try {
                // 经理Code
                if (getIntent().hasExtra("managerid")) {
                    viewModel.managerCode = Long.parseLong(getIntent().getStringExtra("managerid"));
                }
                // 基金ID
                if (getIntent().hasExtra("fundid")) {
                    viewModel.fundId.set(Long.parseLong(getIntent().getStringExtra("fundid")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs once at setup. It keeps only the left axis, allows horizontal drag without Y scaling,
     * and turns off tap and drag highlighting at the chart level.
     */
    private void setupChart() {
        LineChart chart = binding.chart;
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragXEnabled(true);
        chart.setDragYEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setBorderColor(ThemeUtil.getTheme().I);

        chart.getXAxis().setEnabled(true);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setDrawAxisLine(true);
        chart.getXAxis().setAxisLineColor(ThemeUtil.getTheme().I);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setTextColor(ThemeUtil.getTheme().v);
        chart.getXAxis().setTextSize(ResUtil.getRDimensionDp(R.dimen.sp_10_all));
        // Forcing exactly two labels puts dates only at the two ends of the X axis.
        // avoidFirstLastClipping keeps those end labels inside the chart.
        chart.getXAxis().setLabelCount(2, true);
        chart.getXAxis().setAvoidFirstLastClipping(true);
        chart.setXAxisRenderer(new XAxisLabelRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));

        chart.getAxisLeft().setEnabled(true);
        chart.getAxisLeft().setDrawAxisLine(true);
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisLeft().setAxisLineColor(ThemeUtil.getTheme().I);
        chart.getAxisLeft().setGridColor(ThemeUtil.getTheme().I);
        chart.getAxisLeft().setTextColor(ThemeUtil.getTheme().v);
        chart.getAxisLeft().setTextSize(ResUtil.getRDimensionDp(R.dimen.sp_10_all));
        chart.getAxisLeft().setDrawZeroLine(false);
        chart.getAxisLeft().setLabelCount(4, true);

        chart.setRenderer(new HighlightCircleRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));
        // The listener receives viewModel.hasError, the same flag that clearChartHighlight resets.
        chart.setOnTouchListener(new HighlightTouchListener(chart, chart.getViewPortHandler().getMatrixTouch(), 3f, viewModel.hasError) {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap while something is highlighted only clears the highlight and consumes the
                // tap. With no highlight, the tap goes to the default handling.
                if (chart.getHighlighted() != null && chart.getHighlighted().length > 0) {
                    clearChartHighlight();
                    return true;
                }
                return super.onSingleTapUp(e);
            }
        });
        chart.setDrawMarkers(true);
        BindingMarkerView mv = new YieldMarkerView(this);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Must run after the view model exists, because both lists bind adapters that the view model
     * owns. Only pull-down refresh is enabled; onLoadMore is empty.
     */
    private void initViews() {
        setupChart();

        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setPullDownEnable(true);

        binding.tradeList.setLayoutManager(new LinearLayoutManager(this));
        viewModel.managingAdapter.bindToRecyclerView(binding.tradeList);
        binding.holdingList.setLayoutManager(new LinearLayoutManager(this));
        viewModel.managedAdapter.bindToRecyclerView(binding.holdingList);
    }

    // 切换投管汇总展开
    private void toggleSummary(View view) {
        // The flag is flipped before the event is built, so the event records the new state: type
        // 1 when isDefaultPeriod became true, 0 when it became false.
        viewModel.isDefaultPeriod.set(!viewModel.isDefaultPeriod.get());

        String p = AnalysisUtil.getJsonString(
                "managerId", viewModel.managerCode,
                "type", viewModel.isDefaultPeriod.get() ? 1 : 0
                );
        AnalysisUtil.addEventRecord(EventId.getInstance().Fund_ManagerDetail_ExpandSummary, getPageId(), p);
    }

    // 切换在管基金列表展开
    private void toggleManagingList(View view) {
        // populateManaging must follow the flag change so the managing list is refilled for the
        // new expanded or collapsed state.
        viewModel.expandManaging.set(!viewModel.expandManaging.get());
        viewModel.populateManaging();

        String p = AnalysisUtil.getJsonString(
                "managerId", viewModel.managerCode,
                "type", viewModel.expandManaging.get() ? 1 : 0
                );
        AnalysisUtil.addEventRecord(EventId.getInstance().Fund_ManagerDetail_ExpandManagingList, getPageId(), p);
    }

    // 图示提示
    private void showChartTips(View view) {
        // The bubble is anchored to shareIcon, not to the tapped view; the tapped view only
        // supplies the context.
        new BubbleTextBuilder(view.getContext())
                .setFillColor(ThemeUtil.getTheme().tipBubbleFillColor)
                .setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_16_fs))
                .setTextFromString("基金经理收益业绩图示是针对基金经理在不同基金类型下的收益走势刻画的直观折线图，通过以当期日期为截止时间倒序刻画基金经理的业绩走势。")
                .setPopupMarginX(ResUtil.dip2px(35.0F))
                .setPopupMarginY(ResUtil.dip2px(35.0F))
                .setLineSpacing(0, 1.3f)
                .setPadding(ResUtil.dip2px(14.0F))
                .showAt(binding.shareIcon);

        String p = AnalysisUtil.getJsonString(
                "managerId", viewModel.managerCode
                );
        AnalysisUtil.addEventRecord(EventId.getInstance().Fund_ManagerDetail_ClickChartTips, getPageId(), p);
    }

    // 任职经历说明
    private void showExperience(View view) {
        // Does nothing and logs no event when the detail isn't loaded yet or has no experience
        // text.
        if (viewModel.detail.get() == null) return;
        if (Util.isEmpty(viewModel.detail.get().experience)) return;

        new ExperienceDialog(this, viewModel.detail.get().experience).show();

        String p = AnalysisUtil.getJsonString(
                "managerId", viewModel.managerCode
                );
        AnalysisUtil.addEventRecord(EventId.getInstance().Fund_ManagerDetail_ClickExperience, getPageId(), p);
    }

    // 周期下拉按钮
    private void onPeriodClick(View view) {
        showPeriodPopup();
    }

    // 在管基金列表项点击
    private void onManagedFundClick(BaseQuickAdapter adapter, View view, int position) {
        // Converts every adapter row to a FundItemSimple so the detail page gets the whole list,
        // with position as the starting item. position indexes both the adapter and this list
        // because they are built in the same order.
        List<FundItemSimple> data = new ArrayList<>();
        for (ManagerFundItemModel managerFundItemModel : viewModel.managingAdapter.getData()) {
            data.add(managerFundItemModel.getFundItem());
        }

        FinancialFundDetailAct.startWithItems(this, data, position);

        // type 0 tells this list's clicks apart from the other list's type 1.
        String p = AnalysisUtil.getJsonString(
                "managerId", viewModel.managerCode,
                "fundId", data.get(position).fundId,
                "type", 0
                );
        AnalysisUtil.addEventRecord(EventId.getInstance().Fund_ManagerDetail_ClickFund, getPageId(), p);
    }

    // 管理基金列表项点击
    private void onManagingFundClick(BaseQuickAdapter adapter, View view, int position) {
        // Same flow as onManagedFundClick, but it reads managedAdapter and logs type 1.
        List<FundItemSimple> data = new ArrayList<>();
        for (ManagerFundItemModel managerFundItemModel : viewModel.managedAdapter.getData()) {
            data.add(managerFundItemModel.getFundItem());
        }

        FinancialFundDetailAct.startWithItems(this, data, position);

        String p = AnalysisUtil.getJsonString(
                "managerId", viewModel.managerCode,
                "fundId", data.get(position).fundId,
                "type", 1
                );
        AnalysisUtil.addEventRecord(EventId.getInstance().Fund_ManagerDetail_ClickFund, getPageId(), p);
    }


    private void onPeriodSelected(View view, PopupListMenu.ListItem item, int position) {
        // The period must be stored before refreshChart, which reads viewModel.period to filter
        // the yield history.
        viewModel.setPeriod(item.type);
        refreshChart();

        String p = AnalysisUtil.getJsonString(
                "managerId", viewModel.managerCode,
                "peroid", item.label
                );
        AnalysisUtil.addEventRecord(EventId.getInstance().Fund_ManagerDetail_ChangeChartPeriod, getPageId(), p);
    }

    /**
     * @param context context
     * @param code    基金经理code
     */
    public static void start(Context context, long code) {
        // The code is stored as a string because readIntentArgs reads it with getStringExtra and
        // parses it back to a long.
        Intent intent = new Intent(context, FundManagerDetailAct.class);
        intent.putExtra("managerid", code + "");
        context.startActivity(intent);
    }

    /**
     * finishRefresh gets 1 on error and 0 on success. Only success redraws the chart, so a failed
     * load leaves the previous chart in place.
     */
    private void loadData() {
        viewModel.loadDetail(new SimpleObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object value) {
                binding.refreshLayout.finishRefresh(0);
                refreshChart();
            }
        });
    }

    // 刷新图表
    private void refreshChart() {
        // Clearing first ensures no highlight refers to an entry of the data about to be replaced.
        clearChartHighlight();

        LineChart chart = binding.chart;

        // 无数据，暂不展示图标
        if (viewModel.detail.get() == null || Util.isEmpty(viewModel.detail.get().yieldAchievement)) {
            // Clears the old lines so the chart stops showing data from a previous load or period.
            if (Util.isNotEmpty(chart.getLineData())) {
                chart.getLineData().clearValues();
                chart.invalidate();
            }
            return;
        }

        // 根据周期筛选数据
        final List<FundManagerYieldAchievement> filteredData = new ArrayList<>();
        // Period 4 keeps the whole history. Any other period keeps points dated on or after
        // getPeriodBeginDate, compared as integers, which matches the yyyyMMdd form the X axis
        // formatter parses.
        if (viewModel.period == 4) {
            // 全部
            filteredData.addAll(viewModel.detail.get().yieldAchievement);
        } else {
            int startDate = viewModel.getPeriodBeginDate(viewModel.period);
            for (FundManagerYieldAchievement yieldAchievement : viewModel.detail.get().yieldAchievement) {
                if (yieldAchievement.date >= startDate) {
                    filteredData.add(yieldAchievement);
                }
            }
        }

        // 无数据，暂不展示图标,重置指标
        if (Util.isEmpty(filteredData)) {
            // With nothing to show, the three window returns are zeroed, so the summary drops
            // figures from the previous period.
            viewModel.pageIndex.set(0);
            viewModel.sortIndex.set(0);
            viewModel.filterIndex.set(0);

            if (Util.isNotEmpty(chart.getLineData())) {
                chart.getLineData().clearValues();
                chart.invalidate();
            }
            return;
        }

        // 计算指标
        Integer startYieldSelf = null;
        Integer startYieldCate = null;
        Integer startYieldHs300 = null;
        Integer finalYieldSelf = null;
        Integer finalYieldCate = null;
        Integer finalYieldHs300 = null;
        // 查找起始值
        for (FundManagerYieldAchievement yieldAchievement : filteredData) {
            if (startYieldSelf == null && yieldAchievement.yieldItSelf != null) {
                startYieldSelf = yieldAchievement.yieldItSelf;
            }
            // The category start is only looked for when a fund id is set. In that case the early
            // exit needs only the self and HS300 values.
            if (viewModel.hasFundId() && startYieldCate == null && yieldAchievement.yieldCategoryAvg != null) {
                startYieldCate = yieldAchievement.yieldCategoryAvg;
            }
            if (startYieldHs300 == null && yieldAchievement.yieldHs300 != null) {
                startYieldHs300 = yieldAchievement.yieldHs300;
            }
            if (startYieldSelf != null && (!viewModel.hasFundId() || startYieldCate != null) && startYieldHs300 != null) {
                break;
            }
        }
        // 查找结束值
        for (int i = filteredData.size() - 1; i >= 0; i--) {
            FundManagerYieldAchievement yieldAchievement = filteredData.get(i);
            if (finalYieldSelf == null && yieldAchievement.yieldItSelf != null) {
                finalYieldSelf = yieldAchievement.yieldItSelf;
            }
            if (finalYieldCate == null && yieldAchievement.yieldCategoryAvg != null) {
                finalYieldCate = yieldAchievement.yieldCategoryAvg;
            }
            if (finalYieldHs300 == null && yieldAchievement.yieldHs300 != null) {
                finalYieldHs300 = yieldAchievement.yieldHs300;
            }
            if (finalYieldSelf != null && finalYieldCate != null && finalYieldHs300 != null) {
                break;
            }
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        // Window return rebased on the start value. Yields are held as ratios times 1,000,000,
        // which is how the left axis formats them. Example: start 100000 and final 210000 give
        // 1210000 * 1000000 / 1100000 - 1000000 = 100000. Long arithmetic keeps the intermediate
        // product from overflowing int, and the division truncates toward zero.
        viewModel.pageIndex.set((int) ((1_000_000L + valueOrZero(finalYieldSelf)) * 1_000_000L / (1_000_000L + valueOrZero(startYieldSelf)) - 1_000_000L));

        // sortIndex is only updated when a fund id is set; otherwise it keeps its previous value.
        if (viewModel.hasFundId()) {
            viewModel.sortIndex.set((int) ((1_000_000L + valueOrZero(finalYieldCate)) * 1_000_000L / (1_000_000L + valueOrZero(startYieldCate)) - 1_000_000L));
        }

        viewModel.filterIndex.set((int) ((1_000_000L + valueOrZero(finalYieldHs300)) * 1_000_000L / (1_000_000L + valueOrZero(startYieldHs300)) - 1_000_000L));

        // 更新图表
        // 生成新数据
        List<Entry> entriesSelf = new ArrayList<>();
        List<Entry> entriesCate = new ArrayList<>();
        List<Entry> entriesHs300 = new ArrayList<>();
        // Each entry's X value is its index in filteredData, not its date. That is what lets the
        // axis formatter look the date up by index.
        for (int i = 0; i < filteredData.size(); i++) {
            // 原始数据
            FundManagerYieldAchievement yieldAchievement = filteredData.get(i);

            // 用作MarkView展示的数据
            FundManagerYieldAchievement markerData = new FundManagerYieldAchievement();
            markerData.date = yieldAchievement.date;

            if (yieldAchievement.yieldItSelf != null) {
                // Uses the same formula as the window return against the series' start value, so
                // each line starts at 0 at its first non-null point; for example, a yield equal to
                // the start gives (1e6+s)*1e6/(1e6+s) - 1e6 = 0.
                markerData.yieldItSelf = (int) ((1_000_000L + valueOrZero(yieldAchievement.yieldItSelf)) * 1_000_000L / (1_000_000L + valueOrZero(startYieldSelf)) - 1_000_000L);
                entriesSelf.add(new Entry(i, markerData.yieldItSelf, markerData));
            }
            if (yieldAchievement.yieldCategoryAvg != null) {
                markerData.yieldCategoryAvg = (int) ((1_000_000L + valueOrZero(yieldAchievement.yieldCategoryAvg)) * 1_000_000L / (1_000_000L + valueOrZero(startYieldCate)) - 1_000_000L);
                entriesCate.add(new Entry(i, markerData.yieldCategoryAvg, markerData));
            }
            if (yieldAchievement.yieldHs300 != null) {
                markerData.yieldHs300 = (int) ((1_000_000L + valueOrZero(yieldAchievement.yieldHs300)) * 1_000_000L / (1_000_000L + valueOrZero(startYieldHs300)) - 1_000_000L);
                entriesHs300.add(new Entry(i, markerData.yieldHs300, markerData));
            }
        }

        // 生成数据集
        LineDataSet setSelf = new LineDataSet(entriesSelf, viewModel.detail.get().name);
        setSelf.setColor(ThemeUtil.getTheme().D);
        setSelf.setDrawValues(false);
        setSelf.setDrawCircles(false);
        styleDataSet(setSelf);
        LineDataSet setCate = new LineDataSet(entriesCate, "同类平均");
        setCate.setColor(ThemeUtil.getTheme().z);
        setCate.setDrawValues(false);
        setCate.setDrawCircles(false);
        styleDataSet(setCate);
        LineDataSet setHs300 = new LineDataSet(entriesHs300, "同期沪深300");
        setHs300.setColor(ThemeUtil.getTheme().u);
        setHs300.setDrawValues(false);
        setHs300.setDrawCircles(false);
        styleDataSet(setHs300);

        // 生成图表数据
        LineData lineData = new LineData();
        lineData.addDataSet(setSelf);
        if (viewModel.hasFundId()) {
            lineData.addDataSet(setCate);
        }
        lineData.addDataSet(setHs300);

        // 设置标签格式
        chart.getXAxis().setValueFormatter((value, axis) -> {
            if (Util.isEmpty(filteredData)) return "";
            return DateUtils.formatInfoDate(filteredData.get((int) value).date, "yyyyMMdd", "yyyy-MM-dd");
        });
        chart.getAxisLeft().setValueFormatter((value, axis) -> {
            return DataUtils.formatRatio10E6Keep2((int) value);
        });

        // 更新图表
        chart.setData(lineData);
        chart.animateX(500);
    }

    /**
     * Each set starts with highlighting disabled, matching clearChartHighlight. Its highlight
     * indicator is a vertical line only, in the theme colour and the stroke dimension.
     */
    private void styleDataSet(LineDataSet dataSet) {
        dataSet.setHighlightEnabled(false);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setHighLightColor(ThemeUtil.getTheme().z);
        dataSet.setHighlightLineWidth(ResUtil.getRDimensionPixelSize(R.dimen.stroke_1_0_fs));
    }

    private void bindListeners() {
        // While the code text has at most 5 lines, expandManaged is kept false. The first layout
        // with more than 5 lines sets it true, sets isDefaultPeriod false and removes the
        // listener, so later layouts change neither flag. layoutHandled stops that branch from
        // running more than once.
        binding.codeText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            boolean layoutHandled = false;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int lineCount = binding.codeText.getLineCount();
                viewModel.expandManaged.set(lineCount > 5);

                if (layoutHandled || !viewModel.expandManaged.get()) return;
                layoutHandled = true;
                binding.codeText.removeOnLayoutChangeListener(this);
                viewModel.isDefaultPeriod.set(false);
            }
        });

        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout refreshView) {
                Logger.log("qqq fund mananger detail", "onRefresh");
                clearChartHighlight();
                // A pull triggers the same loadData as onResume, and loadData ends the refresh
                // animation on both success and error.
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout refreshView) {
            }
        });

        // 基金经理姓名文本（展开投管汇总切换）
        binding.nameText.setOnClickListener(view -> toggleSummary(view));
        // 汇总区域（展开在管基金列表切换）
        binding.summaryLayout.setOnClickListener((view) -> toggleManagingList(view));
        // 收益图示周围区域（收益图示tips）
        Util.singleClick(binding.contentFrame, (view) -> showChartTips(view));
        // Tapping the bottom area opens the experience dialog; tapping the header area opens the
        // period menu.
        Util.singleClick(binding.bottomLayout, (view) -> showExperience(view));
        Util.singleClick(binding.headerLayout, (view) -> onPeriodClick(view));
        // 在管基金列表项点击
        viewModel.managingAdapter.setOnItemClickListener((adapter, view, position) -> onManagedFundClick(adapter, view, position));
        // 管理基金列表项点击
        viewModel.managedAdapter.setOnItemClickListener((adapter, view, position) -> onManagingFundClick(adapter, view, position));
    }


    // 周期
    private void showPeriodPopup() {
        // The highlight is cleared before the menu opens, so the marker doesn't stay over the
        // chart while a new period is picked.
        clearChartHighlight();

        List<PopupListMenu.ListItem> items = new ArrayList<>();
        items.add(new PopupListMenu.ListItem(0, viewModel.getPeriodLabel(0)));
        items.add(new PopupListMenu.ListItem(1, viewModel.getPeriodLabel(1)));
        items.add(new PopupListMenu.ListItem(2, viewModel.getPeriodLabel(2)));
        items.add(new PopupListMenu.ListItem(3, viewModel.getPeriodLabel(3)));
        items.add(new PopupListMenu.ListItem(4, viewModel.getPeriodLabel(4)));
        // Each item's type equals its position. selectedIndex stays -1 when viewModel.period
        // matches none of the types 0 to 4.
        int selectedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == viewModel.period) {
                selectedIndex = i;
                break;
            }
        }

        new PopupListMenu(this)
                .setBackgroundAltRes(ThemeUtil.getTheme().fundManagerPopupBgAltRes)
                .setBackgroundRes(ThemeUtil.getTheme().fundManagerPopupBgRes)
                .setItemHeight(ResUtil.getRDimensionPixelSize(R.dimen.len_25_all))
                .setItemWidth(ResUtil.getRDimensionPixelSize(R.dimen.len_53_all))
                .setItemPadding(ResUtil.getRDimensionPixelSize(2131167637))
                .setTextColor(ThemeUtil.getTheme().t)
                .setSelectedTextColor(ThemeUtil.getTheme().D)
                .setSelectedIndex(selectedIndex)
                .setItems(items)
                .setOnItemClickListener((v, item, position) -> onPeriodSelected(v, item, position))
                .showAt(binding.triangleView, ResUtil.getRDimensionPixelSize(R.dimen.len_2_9_all),
                        ResUtil.getRDimensionPixelSize(R.dimen.len_22_43_all),
                        ResUtil.getRDimensionPixelSize(R.dimen.len_22_43_all),
                        0,
                        ResUtil.getRDimensionPixelSize(R.dimen.len_3_11_all));
    }

    @Override
    public void initView() {
        // Order matters: the view model must exist before the empty view, readIntentArgs,
        // initViews and bindListeners use it. readIntentArgs fills the ids that loadData and the
        // analytics events read.
        super.initView();
        setBgColor(-2);
        viewModel = new FundManagerDetailViewModel();

        binding = (ActFundManagerDetailBinding) bindContentView(R.layout.act_fund_manager_detail);

        // The empty view follows the view model's loading flag.
        binding.emptyView.setLoading(viewModel.loading);

        setTitleBarId(2131298551);
        readIntentArgs();
        initViews();
        bindListeners();
    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
        // Adds a back view with id 0 on the left and the title with id 1 in the centre;
        // onMenuItemSelected closes the page only for id 0.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_back, null);
        BarItem item = new ViewItem(0, view);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);

        item = new TextItem(1, "基金经理");
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem menuItem) {
        if (menuItem.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long stay) {
        // Records how long the page stayed visible, with fundId added only when the view model has
        // one.
        super.onPageStay(stay);
        JSONObject p = new JSONObject();
        p.put("managerId", viewModel.managerCode);
        if (viewModel.hasFundId()) {
            p.put("fundId", viewModel.fundId.get());
        }
        AnalysisUtil.addPageRecord(stay, getPageId(), p.toJSONString());
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitViews() {
        // Binding the view model here lets its observable fields drive the layout's views.
        binding.setFundManager(viewModel);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so coming back from a fund detail page refreshes the data and
        // the chart.
        super.onResume();
        loadData();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model is the page's only lifecycle helper.
        return Arrays.asList(
                viewModel
        );
    }
}
