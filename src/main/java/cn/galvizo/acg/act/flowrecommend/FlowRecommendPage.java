/*
 * Fragment page that shows the recommended feed. It fills the list from FlowRecommendCache right
 * after creation, then fetches fresh data through FlowRecommendViewModel on pull-down, at the list
 * end, on resume when data is missing or stale, and on RxBus refresh events. After each load and
 * whenever scrolling stops, a delayed task asks the view model to update market data for the
 * visible rows only. The binding, view model, adapter and divider are created in onPageCreate and
 * shared by every later callback, and the cache is written back on destroy.
 */
package cn.galvizo.acg.act.flowrecommend;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.helper.Refreshable;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.callback.ReadStateStore;
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageFlowRecommendBinding;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullInterceptor;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlowRecommendPage extends BindingPageImpl implements Refreshable {
    private PageFlowRecommendBinding binding;
    private FlowRecommendViewModel viewModel;
    private EmptyViewSimpleBinding emptyBinding;
    private FlowRecommendDivider divider;
    private PullInterceptor pullInterceptor;
    /**
     * Time of the last refresh started by onPageResume; pull and load-more fetches do not update
     * it.
     */
    private long lastRefreshTime = 0;

    public static FlowRecommendPage newInstance() {

        Bundle args = new Bundle();

        FlowRecommendPage fragment = new FlowRecommendPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        // The binding and view model must exist before initViews, because the recycler setup reads
        // viewModel.adapter and the refresh layout from the binding.
        binding = (PageFlowRecommendBinding) this.inflateBinding(R.layout.page_flow_recommend);
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageContext()));

        viewModel = new FlowRecommendViewModel();

        initViews();
        bindListeners();

        //加载本地缓存
        reloadData();
    }

    private void initViews() {
        initRefreshLayout();
        initRecyclerView();
    }

    private void updateGoodsMarket() {
        Logger.log("sky-flow", "updateGoodsMarket_1");
        //只有静止状态才更新行情
        if (viewModel.mode != 0) return;
        int start = binding.recyclerView.getFirstVisibleItemPosition();
        int end = binding.recyclerView.getLastVisibleItemPosition();
        Logger.log("sky-flow", "updateGoodsMarket_2", "start:", start, " end:", end);
        viewModel.updateGoodsMarket(start, end);
    }

    private void reloadData() {
        // Clears the rows and reloads the cache from the database, so the list shows exactly the
        // stored feed items, with cached ads already removed by getFeedItems.
        viewModel.streamEmpty = true;
        viewModel.items.clear();
        FlowRecommendCache.getInstance().load();
        viewModel.addFeeds(FlowRecommendCache.getInstance().getFeedItems(), true);
        viewModel.adapter.notifyDataSetChanged();
        viewModel.adapter.disableLoadMoreIfNotFullPage();

        // Market data is requested for whichever rows are visible 400 ms later.
        scheduleMarketUpdate(400);
    }

    private void bindListeners() {
        RxBus.getDefault().toObservable(RefreshEvent2.class).compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionObserver<RefreshEvent2>() {
                    @Override
                    public void handleValue(RefreshEvent2 event) {
                        // Event types 2 and 0 both reset the list to cached data and then start a
                        // network refresh; other types are ignored. The subscription ends when the
                        // fragment is destroyed.
                        if (event != null && (event.type == 2 || event.type == 0)) {
                            reloadData();
                            loadFeed(true);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadFeed(true);
            }

            // Pull-up is disabled in initRefreshLayout, so paging is driven by the adapter's
            // load-more listener instead.
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Stored for updateGoodsMarket, which acts only while this is idle.
                viewModel.mode = newState;
                //滑动结束更新行情数据
                if (viewModel.mode == 0) {
                    scheduleMarketUpdate(null);
                }

            }
        });

    }


    /**
     * @param delayed 延迟多久执行（毫秒），为 null 时延迟 400 毫秒
     */
    private void scheduleMarketUpdate(Integer delayed) {
        // new Handler() binds to the calling thread's looper, so this runs the update on the
        // thread that scheduled it. Posted tasks are never cancelled, so several quick calls each
        // run an update.
        new Handler().postDelayed(() -> updateGoodsMarket(), delayed == null ? 400 : delayed);
    }


    private String getPageId() {
        return PageId.getInstance().Info_Recommend;
    }

    @Override
    protected void onInitData() {

    }

    private void initRefreshLayout() {
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        // Divider sizes come from dimension resources and colours from the current theme;
        // applyTheme later replaces only the colours.
        divider = new FlowRecommendDivider(getContext(),
                ThemeUtil.getTheme().dividerLineColor, ResUtil.getRDimensionPixelSize(2131166542),
                ThemeUtil.getTheme().dividerGapColor, ResUtil.getRDimensionPixelSize(2131166566)
        );
        binding.recyclerView.addItemDecoration(divider);

        // Pulling is allowed unless an interceptor set through setPullInterceptor refuses it. The
        // field is read at each pull, so an interceptor set later still applies.
        binding.recyclerView.setPullInterceptor(new PullInterceptor() {
            @Override
            public boolean allowPull() {
                return (pullInterceptor == null) || pullInterceptor.allowPull();
            }
        });

        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        viewModel.adapter.setEnableLoadMore(true);
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
        // Reaching the list end calls loadMore, which fetches without resetting the list.
        viewModel.adapter.setOnLoadMoreListener(() -> loadMore(), binding.recyclerView);

        emptyBinding.setLoading(viewModel.loading);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
    }

    private void loadMore() {
        loadFeed(false);
    }

    private void loadFeed(boolean isRefresh) {
        viewModel.fetchStream(isRefresh, new SimpleObserver<ApiResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed refresh closes the pull header with result code 1 and settles the
                // load-more state; a failed page load marks the footer as failed.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh(1);
                    viewModel.adapter.loadMoreComplete();
                    viewModel.adapter.disableLoadMoreIfNotFullPage();
                } else {
                    viewModel.adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(ApiResult result) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh(0);
                    viewModel.adapter.loadMoreComplete();
                    viewModel.adapter.disableLoadMoreIfNotFullPage();
                } else {
                    // For a page load, a count of 0 or less is reported through loadMoreFail, the
                    // same as an error.
                    if (result.count <= 0) viewModel.adapter.loadMoreFail();
                    else viewModel.adapter.loadMoreComplete();
                }

                // The no-new-data toast appears only while the page is visible, for refreshes and
                // page loads alike.
                if (result.count <= 0 && isPageVisible()) {
                    DialogHelper.showToast("暂无新数据");
                }

                //设置行情
                scheduleMarketUpdate(400);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Alias of setPullInterceptor; both return this for chaining.
     */
    public FlowRecommendPage setPullable(PullInterceptor pullInterceptor) {
        return setPullInterceptor(pullInterceptor);
    }

    public FlowRecommendPage setPullInterceptor(PullInterceptor pullInterceptor) {
        this.pullInterceptor = pullInterceptor;
        return this;
    }

    @Override
    public void refresh() {
        // Scrolls to the top first, so the pull header is in view when the automatic refresh
        // starts.
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        scheduleMarketUpdate(null);
    }

    @Override
    public void onPageDestroy() {
        // Saves the in-memory cache under the current user's key before the base class tears the
        // page down.
        FlowRecommendCache.getInstance().saveToDb();
        ReadStateStore.getInstance().saveAsync();
        super.onPageDestroy();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        viewModel.adapter.notifyDataSetChanged();
        long now = DateUtils.getTimestampFixed();

        //数据为空或超过10分钟未刷新时自动刷新
        if (viewModel.streamEmpty || viewModel.items.size() == 0 || now - lastRefreshTime > 600000) {
            lastRefreshTime = now;
            refresh();
        }

        // Bound until PAUSE, so each resume subscribes afresh without stacking handlers; any
        // access-refresh event just redraws the rows.
        RxBus.getDefault().toObservable(AccessRefreshEvent.class).compose(bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new ActionObserver<AccessRefreshEvent>() {
                    @Override
                    public void handleValue(AccessRefreshEvent accessRefreshEvent) {
                        viewModel.adapter.notifyDataSetChanged();
                    }
                });
        if (!autoRefreshing && isPageVisible()) startDefaultAutoRefresh();
    }

    @Override
    protected void onPageStay(long stayTime) {
        super.onPageStay(stayTime);
        AnalysisUtil.addPageRecord(stayTime, getPageId(), null);
    }

    @Override
    public List<String> getUploadData() {
        // Returns null when there are no rows, otherwise a list that may be empty.
        if (Util.isEmpty(viewModel.adapter.getData())) return null;
        List<String> items = new ArrayList<>();
        for (FlowRecommendItem fri : viewModel.adapter.getData()) {
            // Rows of these two item types carry an AdvertisementsInfo model, and each becomes a
            // source key built from its ad code and id. A failed cast or missing field is logged
            // and skips only that row.
            if (fri.getItemType() == 170002
                    || fri.getItemType() == 170001) {
                try {
                    AdvertisementsInfo bean = (AdvertisementsInfo) fri.getFeedItem().getModel();
                    items.add(AdSourceTracker.buildSourceKey(false, bean.adCode, bean.id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return items;
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(viewModel);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Only colours follow the theme; divider heights stay as set at creation, and the redraw
        // repaints the rows with the new colours.
        divider.setColors(ThemeUtil.getTheme().dividerLineColor, ThemeUtil.getTheme().dividerGapColor);
        viewModel.adapter.notifyDataSetChanged();
    }
}
