/*
 * Fragment page listing custom stock-picking strategy cards held by StrategyCustomViewModel.
 * onCreateView inflates the page, empty view and header, creates the view model, then runs
 * initViews and bindListeners, which both need those objects. onPageShow reloads the card list,
 * starts auto refresh when it is not running and the page is visible, and runs a pending callback;
 * each auto-refresh tick only refreshes goods info. Buttons, the strategy cards and pull-down
 * refresh open routes or reload data, and most clicks also add an event record under this page's
 * id.
 */
package cn.galvizo.acg.act.value.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewStrategyCustomBinding;
import cn.galvizo.emstock.databinding.HeaderStrategyCustomBinding;
import cn.galvizo.emstock.databinding.PageStrategyCustomBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StrategyCustomPage extends BindingPageImpl {
    private PageStrategyCustomBinding binding;
    private StrategyCustomViewModel viewModel;
    private EmptyViewStrategyCustomBinding emptyViewBinding;
    private HeaderStrategyCustomBinding headerBinding;
    private Runnable pendingRunnable;

    /**
     * Arguments are an empty Bundle; the page reads nothing from them.
     */
    public static StrategyCustomPage newInstance() {
        Bundle args = new Bundle();
        StrategyCustomPage myFragment = new StrategyCustomPage();
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Each load ends the pull-down header with 0 after a value or 1 after an error, including
     * loads started by onPageShow rather than by a pull.
     */
    private void loadData() {
        viewModel.loadStockList(new SimpleObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.ptrLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object value) {
                binding.ptrLayout.finishRefresh(0);
            }
        });
    }

    private void bindListeners() {
        Util.singleClick(binding.btnDiejia, this::onDiejiaClick);
        Util.singleClick(binding.btnQuick, this::onQuickClick);
        Util.singleClick(binding.btnCondition, this::onConditionClick);
        Util.singleClick(binding.btnAddZhanfa, this::onAddZhanfaClick);
        //卡片监听
        viewModel.adapter.setListener(new StrategyCustomAdapter.CardClickListener() {
            @Override
            public void onStrategyOpen(PickStockModel item) {
                // Without a router link the click does nothing and no event is recorded.
                if (Util.isEmpty(item.noPermissionRouter)) {
                    return;
                }
                // The source key is uploaded with the current fixed timestamp and then appended to
                // the route URL, so the opened page carries the same key.
                String key = AdSourceTracker.buildSourceKey(true, "client", "zdyxg");
                AdSourceTracker.uploadSourcePath(key, DateUtils.getTimestampFixed());
                String url = AdSourceTracker.appendSourcePath(key, item.noPermissionRouter);
                AppRouter.openRoute(getPageContext(), url, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_CustomSelect_ClickOpenZy,
                        getPageId(), AnalysisUtil.getJsonString("id", item.id, "url", item.noPermissionRouter));
            }

            @Override
            public void onMoreClick(PickStockModel item) {
                AppRouter.openRoute(getPageContext(), item.link, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_CustomSelect_ClickMore,
                        getPageId(), AnalysisUtil.getJsonString("id", item.id, "name", item.name, "url", item.link));
            }

            @Override
            public void onFooterClick(PickStockModel item) {
                AppRouter.openRoute(getPageContext(), item.link, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_CustomSelect_ClickFooter,
                        getPageId(), AnalysisUtil.getJsonString("id", item.id, "name", item.name, "url", item.link));
            }

            @Override
            public void onGoodsClick(PickStockModel item, Goods goods) {
                QuoteHomeAct.launchAtGoods(getPageContext(), item.goodsList, goods);
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_CustomSelect_ClickGoods,
                        getPageId(), AnalysisUtil.getJsonString("id", item.id, "name", item.name, "goodsId", goods.getGoodsId()));
            }
        });
        //下拉刷新
        binding.ptrLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        //滚动监听
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hands RecyclerView's scroll state value to the view model on every state change.
                viewModel.selectMode = newState;
            }
        });
    }

    private void onConditionClick(View view) {
        openStrategyPage(1);
    }

    private void onAddZhanfaClick(View view) {
        AppRouter.openRoute(getPageContext(), RequestUrl.STOCK_SEL_ZHANFA, getPageId());
        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_CustomSelect_ClickAddCustom,
                getPageId(), AnalysisUtil.getJsonString("url", RequestUrl.STOCK_SEL_ZHANFA, "type", 3));
    }

    private void onQuickClick(View view) {
        openStrategyPage(5);
    }

    private void onDiejiaClick(View view) {
        openStrategyPage(6);
    }

    //type 0 弹出选择界面
    private void openStrategyPage(int type) {
        switch (type) {
            case 0:
                // The pop's chosen position is passed back into this method, so its positions must
                // use the same type codes.
                StrategyCustomSelectPop pop = new StrategyCustomSelectPop(getPageContext(), this::onSelectPopItem);
                pop.showPopupWindow();
                break;
            case 5:
                BrowserAct.startWithPageId(getPageContext(), RequestUrl.STOCK_SEL_QUICK_STREATEGY, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_CustomSelect_ClickAddCustom,
                        getPageId(), AnalysisUtil.getJsonString("url", RequestUrl.STOCK_SEL_QUICK_STREATEGY, "type", 1));
                break;
            case 1:
                BrowserAct.startWithPageId(getPageContext(), RequestUrl.STOCK_SEL_CONDITION_STREATEGY, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_CustomSelect_ClickAddCustom,
                        getPageId(), AnalysisUtil.getJsonString("url", RequestUrl.STOCK_SEL_CONDITION_STREATEGY, "type", 2));
                break;
            case 6:
                BrowserAct.startWithPageId(getPageContext(), RequestUrl.STOCK_SEL_DIEJIA_STREATEGY, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_CustomSelect_ClickAddCustom,
                        getPageId(), AnalysisUtil.getJsonString("url", RequestUrl.STOCK_SEL_DIEJIA_STREATEGY, "type", 0));
                break;
        }
    }

    private void onSelectPopItem(int pos) {
        openStrategyPage(pos);
    }

    private String getPageId() {
        return PageId.getInstance().Tactics_CustomSelect_Home;
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
        emptyViewBinding.setIsEmpty(viewModel.isEmpty);
        emptyViewBinding.setIsLoading(viewModel.isLoading);
    }

    private void initViews() {
        binding.scrollIndicator.setRecyclerView(binding.recyclerView);
        binding.ptrLayout.setPullUpEnable(false);
        binding.ptrLayout.setPullDownEnable(true);
        binding.ptrLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        // The empty view and header are attached before bindToRecyclerView so the first layout
        // already includes them.
        viewModel.adapter.setEmptyView(emptyViewBinding.getRoot());
        viewModel.adapter.addHeaderView(headerBinding.getRoot());
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    @Override
    public List<String> getUploadData() {
        if (Util.isNotEmpty(viewModel.adapter.getData())) {
            List<String> uploadData = new ArrayList<>();
            for (PickStockModel stockModel : viewModel.adapter.getData()) {
                if (!stockModel.hasPermission()) {
                    uploadData.add(AdSourceTracker.buildSourceKey(false, "client", "zdyxg"));
                    break;
                }
            }
            return uploadData;
        }
        return super.getUploadData();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Registers the view model so it follows this page's lifecycle.
        return Arrays.asList(viewModel);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        setBgColor(-2);
        binding = (PageStrategyCustomBinding) inflateBinding(R.layout.page_strategy_custom);
        emptyViewBinding = EmptyViewStrategyCustomBinding.inflate(LayoutInflater.from(getPageContext()));
        headerBinding = HeaderStrategyCustomBinding.inflate(LayoutInflater.from(getPageContext()));
        viewModel = new StrategyCustomViewModel();
        // Views are set up before listeners, since bindListeners uses the adapter already bound to
        // the list.
        initViews();
        bindListeners();
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        viewModel.refreshGoodsInfo(new NoopObserver<>());
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        loadData();
        if (!autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }
        // The callback is not cleared, so it runs again on every later show until replaced.
        if (pendingRunnable != null) {
            pendingRunnable.run();
        }
    }

    /**
     * Only one callback is kept; a new call replaces the previous one.
     */
    public void setOnShownCallback(Runnable callback) {
        this.pendingRunnable = callback;
    }

    @Override
    protected void onPageStay(long aLong) {
        super.onPageStay(aLong);
        AnalysisUtil.addPageRecord(aLong, getPageId(), null);
    }
}
