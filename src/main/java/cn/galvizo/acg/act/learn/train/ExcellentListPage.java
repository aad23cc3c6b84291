/*
 * Shows one tab of excellent-training entries in a pull-to-refresh RecyclerView, with a K-line
 * chart in each row. onPageCreate inflates the layout, builds the view model from the page
 * arguments, wires the list and then loads data. A load that completes reloads the visible charts
 * after a short delay. While the list scrolls, the listener registers the RecyclerView in the
 * shared scrolling map; when scrolling stops, it unregisters the list and reloads the on-screen
 * charts. createChartParams turns each item's scaled integers into the price and date levels the
 * chart draws.
 */
package cn.galvizo.acg.act.learn.train;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.learn.ExcellentTrainingItem;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.acg.widget.chart.candle.TradeLayer;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.emstock.databinding.PageExcellentListBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 训练营优秀议学列表
 *
 */
public class ExcellentListPage extends BindingPageImpl {
    private ExcellentTrainingViewModel viewModel;
    private PageExcellentListBinding listBinding;
    private LinearLayoutManager layoutManager;

    /**
     * Prices arrive scaled by 10000 and rates by 1000000. For selectPrice 123400, targetRate
     * 100000 and stopRate -50000 this gives 12.34, then 12.34 × 1.1 = 13.574 and 12.34 × 0.95 =
     * 11.723.
     */
    private TradeLayer.TradeLevels createChartParams(ExcellentTrainingItem item) {
        int selectDate = DataUtils.convertToInt(DateUtils.formatInfoDate(item.selectDateTime, DateUtils.mFormatDay));
        // A saleDateTime of zero or less means no sale, so endTime stays 0.
        int saleDate = item.saleDateTime > 0 ? DataUtils.convertToInt(DateUtils.formatInfoDate(item.saleDateTime, DateUtils.mFormatDay)) : 0;
        int days = item.days;
        float selectPrice = (float) item.selectPrice / 10000;
        float targetTradePrice = selectPrice * ((float) item.targetRate / 1000000 + 1);
        float stopTradePrice = selectPrice * ((float) item.stopRate / 1000000 + 1);
        TradeLayer.TradeLevels tradeLevels = new TradeLayer.TradeLevels(selectDate, days, targetTradePrice, stopTradePrice, selectPrice, true);
        tradeLevels.endTime = saleDate;
        return tradeLevels;
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(getPageContext());
        listBinding.recyclerView.setLayoutManager(layoutManager);
        listBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getPageContext(), 0, 0, ResUtil.getRColor(R.color.chart_axsi)));
        // Any non-idle state (dragging or settling) registers the RecyclerView as scrolling.
        // Returning to idle unregisters it and reloads the charts on screen. Both steps run only
        // while the page is active.
        listBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isPageActive()) {
                        // 滚动停止时，移除滚动状态标识
                        AbsTrainKlineScrollEnhance.unregisterContainer(recyclerView);
                        // 刷新图表
                        updateVisibleCharts();
                    }
                } else {
                    if (isPageActive()) {
                        // 其它状态时，均标识为正处于滚动状态
                        AbsTrainKlineScrollEnhance.registerContainer(recyclerView);
                    }
                }
            }
        });

        listBinding.refreshLayout.setPullDownEnable(true);
        listBinding.refreshLayout.setPullUpEnable(false);
        listBinding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));
        listBinding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout paramView) {
                refreshData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout paramView) {
            }
        });

        // Binding here, before the first load, lets the adapter's getItemView pass this
        // RecyclerView to each row's chart.
        viewModel.adapter.bindToRecyclerView(listBinding.recyclerView);

        // empty view
        InfoEmptyViewBinding emptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.info_empty_view, null, false);
        // The empty view gets viewModel.isEmpty as its isEmpty variable, and its image is hidden.
        emptyViewBinding.emptyImage.setVisibility(View.INVISIBLE);
        emptyViewBinding.setVariable(BR.isEmpty, viewModel.isEmpty);
        viewModel.adapter.setEmptyView(emptyViewBinding.getRoot());
    }

    /**
     * 更新图表
     */
    private void updateVisibleCharts() {
        // Walks every on-screen position. It skips positions with no item or whose view is not a
        // LinearLayout row, then gives each remaining row's chart fresh data and reloads it.
        int firstVisibleItem = listBinding.recyclerView.getFirstVisibleItemPosition();
        int lastVisibleItem = listBinding.recyclerView.getLastVisibleItemPosition();
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            ExcellentTrainingItem item = viewModel.adapter.getItem(i);
            if (item == null) {
                continue;
            }
            // findViewByPosition returns null for a position with no laid-out view, and instanceof
            // rejects null.
            if (!(layoutManager.findViewByPosition(i) instanceof LinearLayout)) continue;
            LinearLayout topView = (LinearLayout) layoutManager.findViewByPosition(i);
            TrainKLineChartLayout trainKLineChartLayout = topView.findViewById(R.id.train_kline_chart);
            if (trainKLineChartLayout != null) {
                TradeLayer.TradeLevels param = createChartParams(item);
                trainKLineChartLayout.setData(GoodsUtil.parseStockInfo(item.stockInfo), true, false, false, param);
                trainKLineChartLayout.reloadData();
            }
        }
    }

    private void refreshData() {
        // Both outcomes end the pull-down refresh and recompute the empty state. Only completion
        // schedules a chart reload.
        viewModel.loadData(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
            }

            @Override
            public void onError(Throwable e) {
                listBinding.refreshLayout.finishRefresh(0);
                viewModel.updateEmptyState();
            }

            @Override
            public void onComplete() {
                listBinding.refreshLayout.finishRefresh(0);
                viewModel.updateEmptyState();
                // 延迟100ms刷新可见图表
                AndroidSchedulers.mainThread().scheduleDirect(()->updateCharts(), 100, TimeUnit.MILLISECONDS);
            }

            // Runs 100 ms after completion on the main thread, so rows for the new data have been
            // laid out before updateVisibleCharts looks up their views.
            private void updateCharts(){
                updateVisibleCharts();
            }
        });

    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        // The binding and the view model must exist before initViews, which reads both.
        // refreshData then relies on the adapter already being bound.
        listBinding = (PageExcellentListBinding) inflateBinding(R.layout.page_excellent_list);

        viewModel = new ExcellentTrainingViewModel(getArguments());

        initViews();

        refreshData();
    }


    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // The page record carries the train type as a JSON field named type.
        int type = viewModel.trainType;
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Learning_Training_Excellent, AnalysisUtil.getJsonString("type", type));
    }

    @Override
    protected void onInitViews() {
        listBinding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Returns the view model as this page's only lifecycle helper.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    protected void onInitData() {
    }


}
