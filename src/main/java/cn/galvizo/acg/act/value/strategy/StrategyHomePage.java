/*
 * Runs the strategy-group home screen: a horizontal strip of tags sits above a vertical list of
 * strategies, and both are driven by adapters owned by StrategyHomeViewModel. onPageCreate
 * inflates the binding and builds the view model. Each resume and each pull-down refresh reloads
 * the tags and the strategy list, while the auto-refresh tick only asks for fresh goods data.
 * Tapping a card either opens a route URL or opens the detail screen at a chosen tab, and each
 * handled tap records an analytics event. The refresh header is closed from the request observers:
 * finishRefresh(0) on a value and finishRefresh(1) on an error.
 */
package cn.galvizo.acg.act.value.strategy;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.value.detail.StrategyDetailHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyData;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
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
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageStrategyHomeBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StrategyHomePage extends BindingPageImpl {
    private PageStrategyHomeBinding binding;
    private EmptyViewSimpleBinding emptyBinding;
    /**
     * Created in onPageCreate, so getUploadData, getLifecycleHelpers, initViews and every listener
     * assume onPageCreate has already run.
     */
    private StrategyHomeViewModel viewModel;

    public static StrategyHomePage newInstance() {
        return new StrategyHomePage();
    }

    /**
     * Left empty; views are set up in initViews, which onPageCreate calls once the binding exists.
     */
    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }

    public String getPageId() {
        return PageId.getInstance().Tactics_StrategyGroup;
    }

    /**
     * Reports how long the page stayed under this page's id, passing null as the extra data.
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        String pageId = getPageId();
        AnalysisUtil.addPageRecord(duration, pageId, null);
    }

    /**
     * Builds one source key per strategy the user isn't authed for, in list order, and authed
     * strategies add nothing. For example, three strategies where only the second is unauthed
     * yield a single key, built from that strategy's id with the false flag. An empty adapter
     * returns an empty list.
     */
    @Override
    public List<String> getUploadData() {
        List<String> sources = new ArrayList<>();
        if (Util.isNotEmpty(this.viewModel.homeAdapter.getData())) {
            for (StrategyData strategy : this.viewModel.homeAdapter.getData()) {
                if (!strategy.authed) {
                    sources.add(AdSourceTracker.buildSourceKey(false, "xgcl", Integer.valueOf(strategy.strategyId)));
                }
            }
        }
        return sources;
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(this.viewModel);
        return helpers;
    }

    /**
     * Order matters: the binding and the view model must exist before initViews binds the view
     * model's adapters to the lists, and bindListeners registers on those same adapters.
     */
    @Override
    public void onPageCreate() {
        super.onPageCreate();
        this.binding = (PageStrategyHomeBinding) inflateBinding(R.layout.page_strategy_home);
        this.viewModel = new StrategyHomeViewModel();
        setObserveTheme(true);
        initViews();
        bindListeners();
    }

    /**
     * Both requests fire on every resume, not just the first. Auto refresh starts only when it
     * isn't already running and the page is visible to the user.
     */
    @Override
    public void onPageResume() {
        super.onPageResume();
        loadTags();
        loadStrategies();
        if (!this.autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }
    }

    /**
     * The periodic tick refreshes goods data only. Its result goes to a no-op observer, and the
     * view model's own callback redraws the list.
     */
    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        this.viewModel.requestGoodsUpdate(new NoopObserver<>());
    }

    /**
     * Pull-up is turned off, so the refresh layout only reloads from the top. The empty view's
     * loading flag is the view model's observable, so the empty view follows requests in flight.
     */
    private void initViews() {
        this.binding.coordinatorLayout.setRecyclerView(this.binding.topRecyclerView);
        this.binding.refreshLayout.setPullUpEnable(false);
        this.binding.refreshLayout.setPullDownEnable(true);
        this.binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));
        // Tags scroll horizontally in the bottom list, and strategies stack vertically in the top
        // list.
        this.binding.bottomRecyclerView.setLayoutManager(new LinearLayoutManager(getPageContext(), RecyclerView.HORIZONTAL, false));
        this.viewModel.categoryAdapter.bindToRecyclerView(this.binding.bottomRecyclerView);
        this.binding.topRecyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        this.emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageContext()));
        this.emptyBinding.setLoading(this.viewModel.loading);
        this.viewModel.homeAdapter.setEmptyView(this.emptyBinding.getRoot());
        this.viewModel.homeAdapter.bindToRecyclerView(this.binding.topRecyclerView);
    }

    private void bindListeners() {
        this.binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onLoadMore(PullToRefreshLayout view) {
            }

            // A pull-down reloads tags and strategies. The header is closed by the strategy-list
            // observer, or by selectTag's observer if the tag changes.
            @Override
            public void onRefresh(PullToRefreshLayout view) {
                StrategyHomePage.this.loadTags();
                StrategyHomePage.this.loadStrategies();
            }
        });
        this.viewModel.categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                StrategyHomePage.this.onCategoryItemClick(baseQuickAdapter, view, position);
            }
        });
        // Each card callback logs the strategy id (most also log an authed flag of 1 or 0) and
        // then navigates.
        this.viewModel.homeAdapter.setListener(new StrategyHomeAdapter.StrategyHomeListener() {
            @Override
            public void onCoverClick(int position, StrategyData data) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickMoreBtn, StrategyHomePage.this.getPageId(), AnalysisUtil.getJsonString("strategyId", data.strategyId, "type", Integer.valueOf(data.authed ? 1 : 0)));
                StrategyHomePage.this.openDetail(data, 0);
            }

            // Ignores the authed flag. It records the source key with a timestamp, appends the
            // source path to the no-auth URL and opens it; the event logs the URL after the path
            // is appended.
            @Override
            public void onBottomClick(int position, StrategyData data) {
                String url = data.noAuthDirectUrl;
                String sourceKey = AdSourceTracker.buildSourceKey(true, "xgcl", data.strategyId);
                AdSourceTracker.uploadSourcePath(sourceKey, DateUtils.getTimestampFixed());
                String url2 = AdSourceTracker.appendSourcePath(sourceKey, url);
                AppRouter.openRoute(StrategyHomePage.this.getPageContext(), url2, StrategyHomePage.this.getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickItemTopTips, StrategyHomePage.this.getPageId(), AnalysisUtil.getJsonString("strategyId", data.strategyId, "url", url2));
            }

            @Override
            public void onLikeClick(int position, StrategyData data) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickLiveInfo, StrategyHomePage.this.getPageId(), AnalysisUtil.getJsonString("strategyId", Integer.valueOf(data.strategyId), "type", Integer.valueOf(data.authed ? 1 : 0), "url", data.liveRoomUrl, "liveRoomId", data.liveRoomId));
                // Unauthed users go to the live room URL instead of the detail screen.
                if (!data.authed) {
                    AppRouter.openRoute(StrategyHomePage.this.getPageContext(), data.liveRoomUrl, StrategyHomePage.this.getPageId());
                } else {
                    // Strategies 70022 and 70033 place this tab one position later
                    StrategyHomePage.this.openDetail(data, (data.strategyId == 70022 || data.strategyId == 70033) ? 2 : 1);
                }
            }

            @Override
            public void onVideoClick(int position, StrategyData data) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickAnswerInfo, StrategyHomePage.this.getPageId(), AnalysisUtil.getJsonString("strategyId", data.strategyId, "type", Integer.valueOf(data.authed ? 1 : 0), "url", data.answerUrl));
                if (!data.authed) {
                    AppRouter.openRoute(StrategyHomePage.this.getPageContext(), data.answerUrl, StrategyHomePage.this.getPageId());
                } else {
                    // Same shift as in onLikeClick: tab 2 normally, tab 3 for ids 70022 and 70033.
                    StrategyHomePage.this.openDetail(data, (data.strategyId == 70022 || data.strategyId == 70033) ? 3 : 2);
                }
            }

            @Override
            public void onCommentClick(int position, StrategyData data) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickItemMoreBtn, StrategyHomePage.this.getPageId(), AnalysisUtil.getJsonString("strategyId", data.strategyId, "type", Integer.valueOf(data.authed ? 1 : 0)));
                StrategyHomePage.this.openDetail(data, 0);
            }

            // The tapped pool's first stock becomes the focused goods. The quote screen then gets
            // parallel lists built from the strategy's pools. Nothing happens if the tapped pool
            // has no stocks.
            @Override
            public void onStockPoolClick(int position, StrategyData data, StockPoolInfo stockPool) {
                if (Util.isNotEmpty(stockPool.stockList)) {
                    StockInfo currentStock = stockPool.stockList.get(0);
                    Goods currentGoods = currentStock.localGoods;
                    List<Goods> goodsList = new ArrayList<>();
                    List<String> plateNameList = new ArrayList<>();
                    List<Integer> dateList = new ArrayList<>();
                    List<Integer> plateIdList = new ArrayList<>();
                    int i = 0;
                    // At most the first five pools are passed on
                    while (true) {
                        if (i >= data.stockPoolList.size() || i >= 5) {
                            break;
                        }
                        StockPoolInfo pool = data.stockPoolList.get(i);
                        // Pools without stocks are skipped, so the four lists stay equal in
                        // length, but their indexes need not match pool indexes. For example,
                        // pools [A empty, B, C] give lists of size 2, holding B and C.
                        if (Util.isNotEmpty(pool.stockList)) {
                            StockInfo stockInfo = pool.stockList.get(0);
                            goodsList.add(stockInfo.localGoods);
                            plateNameList.add(pool.stockPoolName);
                            plateIdList.add(Integer.valueOf(pool.stockPoolId));
                            // The date stays 0 when the first stock has no times; otherwise its
                            // first timestamp goes through formatDateYYYYMMDD.
                            int dateInt = 0;
                            if (Util.isNotEmpty(pool.stockList) && Util.isNotEmpty(stockInfo.times)) {
                                dateInt = DateUtils.formatDateYYYYMMDD(stockInfo.times.get(0).longValue());
                            }
                            dateList.add(Integer.valueOf(dateInt));
                        }
                        i++;
                    }
                    // If the tapped pool lies past the fifth, currentGoods is not one of the
                    // entries in goodsList.
                    QuoteHomeAct.launchWithStrategyAtGoods(StrategyHomePage.this.getPageContext(), goodsList, currentGoods, dateList, plateNameList, plateIdList);
                    AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickGoods, StrategyHomePage.this.getPageId(), AnalysisUtil.getJsonString("strategyId", data.strategyId, "type", Integer.valueOf(data.authed ? 1 : 0), "goodsId", currentGoods.getGoodsId(), "poolId", Integer.valueOf(stockPool.stockPoolId)));
                }
            }
        });
    }

    /**
     * Every item's flag is rewritten, so only the tapped position ends up selected, and only its
     * tag is passed to selectTag.
     */
    private void onCategoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int idx = 0; idx < this.viewModel.categoryAdapter.getData().size(); idx++) {
            StrategyHomeCategoryAdapter.CategoryItem item = this.viewModel.categoryAdapter.getData().get(idx);
            item.selected.set(idx == position);
            if (idx == position) {
                selectTag(item.tag.code);
            }
            AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickStrategyTag, getPageId(), AnalysisUtil.getJsonString("id", item.tag.code, "name", item.tag.title));
        }
    }

    /**
     * When the view model sends no request (the same tag again, or null), the observer only gets
     * completion. Neither override below runs in that case, so the header isn't closed here.
     */
    public void selectTag(String tag) {
        this.viewModel.selectTag(tag, new SimpleObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                StrategyHomePage.this.binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                StrategyHomePage.this.binding.refreshLayout.finishRefresh(0);
            }
        });
    }

    /**
     * Runs after the view model has rebuilt the strip. It syncs the current tag with the adapter's
     * selection: null when there are no tags, otherwise the selected code if it differs. For
     * example, if the old tag vanished, item 0 was auto-selected and its code is now requested.
     */
    private void loadTags() {
        this.viewModel.requestTags(new SimpleObserver() {
            @Override
            public void onNext(Object o) {
                StrategyHomeCategoryAdapter.CategoryItem selected = StrategyHomePage.this.viewModel.categoryAdapter.getSelected();
                if (selected == null) {
                    StrategyHomePage.this.selectTag(null);
                } else if (!selected.tag.code.equals(StrategyHomePage.this.viewModel.currentTag)) {
                    StrategyHomePage.this.selectTag(selected.tag.code);
                }
            }
        });
    }

    /**
     * Responses for a tag that is no longer current are filtered out before onNext, so
     * finishRefresh(0) runs only for a still-current list.
     */
    private void loadStrategies() {
        this.viewModel.requestStrategyList(new SimpleObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                StrategyHomePage.this.binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                StrategyHomePage.this.binding.refreshLayout.finishRefresh(0);
            }
        });
    }

    /**
     * Passes the whole shown list as group infos, plus the index of the tapped strategy and the
     * tab to open. If several items share the id, the last match wins; if none matches, index 0 is
     * used.
     */
    private void openDetail(StrategyData clickStrategy, int position) {
        ArrayList<StrategyGroupInfo> groupList = new ArrayList<>();
        int initPosition = 0;
        for (int i = 0; i < this.viewModel.homeAdapter.getData().size(); i++) {
            StrategyData data = this.viewModel.homeAdapter.getItem(i);
            groupList.add(data.toStrategyGroupInfo());
            if (data.strategyId == clickStrategy.strategyId) {
                initPosition = groupList.size() - 1;
            }
        }
        StrategyDetailHomeAct.start(getPageContext(), groupList, initPosition, position);
    }
}
