/*
 * Base page for one news list. Subclasses supply the pull-to-refresh layout, the RecyclerView, an
 * optional header, the view model and onPageResult, which receives every loaded page. Loading goes
 * through the view model: a local cache load, a full refresh on pull or on resume, and
 * adapter-driven load-more. Errors show the server message as a toast or are printed, and clear
 * the loading flag. Row clicks open goods, panels or articles, record analytics and set
 * needsNotify, so the next onResume redraws the adapter. onResume picks between a
 * cache-then-network load and a refresh based on first load, a two-minute staleness rule or
 * forceRefresh.
 */
package cn.galvizo.acg.act.info.news;

import cn.galvizo.emstock.R;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.info.general.GeneralNewsAct;
import cn.galvizo.acg.act.info.news.BaseNewsViewModel.NewsLoadResult;
import cn.galvizo.acg.act.info.news.BaseNewsViewModel.NewsRequestException;
import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.helper.Refreshable;
import cn.galvizo.acg.helper.callback.ReadStateStore;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoPtrLayout;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;
import com.jingchen.pulltorefresh.PullInterceptor;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public abstract class NewsChildPage<T extends BaseNewsViewModel> extends BindingPageImpl implements Refreshable {

    /**
     * Created in onCreateView; almost every method dereferences it without a null check, so they
     * must run after onCreateView.
     */
    protected T viewModel;
    /**
     * Taken from the "pageId" argument written by ArgsBuilder; used as the analytics page id and
     * passed to routes, and may be null.
     */
    protected String pageId;
    protected PullInterceptor pullInterceptor;
    protected View emptyView;
    /**
     * Time in milliseconds when onResume last started a network refresh; drives the two-minute
     * staleness check.
     */
    private long lastRefreshTime = 0;
    /**
     * Set by each click that opens another screen; onResume redraws the list once and clears it,
     * so read marks and view counts show.
     */
    private boolean needsNotify = false;
    /**
     * Stays true until onResume first starts a load, which makes sure the first resume always
     * fetches data.
     */
    private boolean firstLoad = true;
    /**
     * While true, every onResume refreshes; nothing in this class resets it.
     */
    protected boolean forceRefresh = false;

    protected abstract InfoPtrLayout getPtrLayout();

    protected abstract RecyclerView getRecyclerView();

    protected abstract View getHeaderView();

    protected abstract T createViewModel();

    protected abstract void onPageResult(NewsLoadResult result);

    /**
     * Created on first delayed collapse and reused, so removeCallbacks can cancel a pending
     * collapse.
     */
    private Runnable collapseTask;

    /**
     * Collects only the rows on screen while the list is idle and asks the view model to refresh
     * their goods data; while scrolling, or without a RecyclerView, it still calls
     * refreshGoodsInfo, but with an empty list.
     */
    private void refreshVisibleItems() {
        if (Util.isEmpty(viewModel.getItems())) {
            return;
        }
        List<NewsItem> pending = new ArrayList<>();
        // Snapshot copy so the loop indexes a list that cannot change under it.
        List<NewsItem> items = new ArrayList<>(viewModel.getItems());
        if (getRecyclerView() != null && getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
            // Clamps the visible range to the snapshot, e.g. visible positions 3 to 7 over 5 items
            // give indices 3 to 4, and a negative first position becomes 0.
            int start = Math.max(Util.getFirstVisibleItemPosition(layoutManager), 0);
            int end = Math.min(Util.getLastVisibleItemPosition(layoutManager), items.size() - 1);
            for (int i = start; i <= end; i++) {
                NewsItem item = items.get(i);
                pending.add(item);
            }
        }
        viewModel.refreshGoodsInfo(pending);
    }

    /**
     * Slides the header up by animating its top margin from 1% to 100% of its height over 300 ms,
     * then hides it; the cast requires the header to sit in a LinearLayout.
     */
    private void collapseHeader() {
        View header = getHeaderView();
        if (header == null) {
            return;
        }
        final View headerView = header;
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        final int headerHeight = headerView.getHeight();
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Integer maths truncates toward zero, e.g. height 200 at value 33 gives -6600/100
                // = -66 px.
                int margin = -headerHeight * value / 100;
                params.setMargins(0, margin, 0, 0);
                headerView.requestLayout();
                if (value == 100) {
                    headerView.setVisibility(View.GONE);
                    // Margin is reset after hiding so the header is not offset when shown again.
                    params.setMargins(0, 0, 0, 0);
                }
            }
        });
        animator.start();
    }

    /**
     * item is not used; the goods alone decide the quote screen and the logged goodsId.
     */
    protected void openGoods(NewsItem2 item, Goods goods) {
        needsNotify = true;
        QuoteHomeAct.launchWithGoods(getContext(), goods);
        AnalysisUtil.addEventRecord(EventId.getInstance().ClickInfoGoods, pageId, AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
    }

    /**
     * Type 7 rows open a category list whose request path carries the URL-encoded category name,
     * and an empty name does nothing. Other rows open the row's goods, sector goods on the sector
     * page and all others on the quote page; a row without goods does nothing.
     */
    protected void openPanel(NewsItem2 item) {
        if (item.getItemType() == 7) {
            String categoryName = item.getNews().getCategoryName();
            if (TextUtils.isEmpty(categoryName)) {
                return;
            }
            needsNotify = true;
            GeneralNewsAct.launch(getActivityContext(), categoryName, "news/list/recordcategory?category=" + URLEncoder.encode(categoryName), null);
            AnalysisUtil.addEventRecord(EventId.getInstance().ClickInfoCategoryPanel, pageId,
                    AnalysisUtil.getJsonString("categoryName", categoryName));
            return;
        }
        if (item.getGoods() == null) {
            return;
        }
        needsNotify = true;
        if (DataUtils.isBK(item.getGoods().exchange, item.getGoods().getCategory())) {// 板块
            SectorMoreHomeAct.startWithGoods(getContext(), item.getGoods());
        } else {
            QuoteHomeAct.launchWithGoods(getContext(), item.getGoods());
        }
        AnalysisUtil.addEventRecord(EventId.getInstance().ClickInfoGoods, pageId, AnalysisUtil.getJsonString("goodsId", item.getGoods().getGoodsId()));
    }

    /**
     * Marks the article read on the item and through InfoUtils, bumps the local view count by one,
     * then routes by the article URL; the change shows on the next redraw via needsNotify.
     */
    protected void openNews(NewsItem2 item) {
        item.setRead(true);
        InfoUtils.setNewsRead(item.getNews().getId());
        item.getNews().setViewCount(item.getNews().getViewCount() + 1);
        needsNotify = true;
        AppRouter.openRoute(getActivityContext(), item.getNews().getUrl(), pageId);
        AnalysisUtil.addEventRecord(EventId.getInstance().ClickInfoNews, pageId, AnalysisUtil.getJsonString("newsId", item.getNews().getId(), "url", item.getNews().getUrl()));
    }

    /**
     * Each page goes to onPageResult. On error the adapter's loadMoreFail marks the footer as
     * failed, and the loading flag is cleared on both error and completion.
     */
    protected void loadMore() {
        viewModel.loadMoreData(new Observer<NewsLoadResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NewsLoadResult result) {
                onPageResult(result);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof NewsRequestException) {
                    DialogHelper.showToast(((NewsRequestException) e).webResponseResult.msg);
                } else {
                    e.printStackTrace();
                }
                viewModel.getAdapter().loadMoreFail();
                viewModel.loading.set(false);
            }

            @Override
            public void onComplete() {
                viewModel.loading.set(false);
            }
        });
    }

    /**
     * Reloads from the first page; pull-to-refresh is finished with 1 on error and with 0 on
     * completion, and in both cases the loading flag is cleared.
     */
    protected void refreshData() {

        viewModel.loadPage(new Observer<NewsLoadResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NewsLoadResult result) {
                onPageResult(result);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof NewsRequestException) {
                    DialogHelper.showToast(((NewsRequestException) e).webResponseResult.msg);
                } else {
                    e.printStackTrace();
                }
                getPtrLayout().finishRefresh(1);
                viewModel.loading.set(false);
            }

            @Override
            public void onComplete() {
                getPtrLayout().finishRefresh(0);
                viewModel.loading.set(false);
            }
        });
    }

    /**
     * Also gates the two-minute staleness refresh in onResume, so a subclass returning false only
     * refreshes on first load or when forceRefresh is set.
     */
    protected boolean shouldCollapseHeader() {
        return true;
    }

    /**
     * The interceptor is stored here and only wrapped into the list in onResume.
     */
    public NewsChildPage setPullable(PullInterceptor interceptor) {
        return setPullInterceptor2(interceptor);
    }

    /**
     * The stored interceptor is read on every pull attempt, so replacing it takes effect without
     * another onResume.
     */
    public NewsChildPage setPullInterceptor2(PullInterceptor interceptor) {
        pullInterceptor = interceptor;
        return this;
    }

    /**
     * The click view and position are dropped; only the item and goods reach the open methods.
     */
    protected void bindAdapterListener(NewsAdapter adapter) {
        adapter.setListener(new NewsAdapter.ItemClickListener() {
            @Override
            public void onGoodsClick(View view, NewsItem2 item, Goods goods, int pos) {
                openGoods(item, goods);
            }

            @Override
            public void onPanelClick(View view, NewsItem2 item, int pos) {
                openPanel(item);
            }

            @Override
            public void onNewsClick(View view, NewsItem2 item, int pos) {
                openNews(item);
            }
        });
    }

    /**
     * Only pull-down refresh is handled by the layout; paging is driven by the adapter's own
     * load-more listener.
     */
    protected void bindPtrListener(InfoPtrLayout ptrLayout) {
        ptrLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        viewModel.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
    }

    /**
     * Cancels any pending delayed collapse and makes the header visible again.
     */
    protected void showEmptyView() {
        if (getHeaderView() == null) {
            return;
        }
        if (collapseTask != null) {
            getHeaderView().removeCallbacks(collapseTask);
        }
        getHeaderView().setVisibility(View.VISIBLE);
    }

    /**
     * A delay of zero or less collapses at once; see scheduleCollapse.
     */
    protected void showHeader(boolean needCollapse, long delay) {
        showEmptyView();
        if (needCollapse) {
            scheduleCollapse(delay);
        }
    }

    /**
     * Cache results turn paging off, because paging continues only after a network page. Network
     * results turn it back on and end or complete the footer by the response's isEnd flag.
     */
    protected void updateLoadMoreState(BaseMultiItemQuickAdapter adapter, NewsLoadResult result) {
        if (result.isLocal()) {
            adapter.setEnableLoadMore(false);
            return;
        }
        if (!adapter.isLoadMoreEnable()) {
            adapter.setEnableLoadMore(true);
        }
        if (result.response.getDetail().isEnd()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 页面有效时长统计
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Stay time is recorded only when the page has an id.
        if (!TextUtils.isEmpty(pageId)) {
            AnalysisUtil.addPageRecord(duration, pageId, null);
        }
    }

    /**
     * Same cache condition as onResume, but errors and completion are ignored here and no network
     * refresh follows.
     */
    @Override
    protected void onInitData() {
        if (viewModel.isLocalCacheEnabled() && viewModel.isItemsEmpty() && !viewModel.isLoaded()) {
            viewModel.loadLocal(new Observer<NewsLoadResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(NewsLoadResult result) {
                    onPageResult(result);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * After the base auto-refresh, updates goods data for the rows currently on screen.
     */
    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        refreshVisibleItems();
    }

    /**
     * The view model must exist before initEmptyView, which binds its loading flag.
     */
    @Override
    public void onCreateView() {
        super.onCreateView();
        viewModel = createViewModel();
        initEmptyView();
        if (getArguments() != null) {
            pageId = getArguments().getString("pageId");
        }
    }

    /**
     * 刷新逻辑 默认为下拉刷新
     */
    @Override
    public void refresh() {
        // Scrolls to the top first so the pull-to-refresh indicator is in view when autoRefresh
        // starts.
        getRecyclerView().scrollToPosition(0);
        getPtrLayout().autoRefresh();
    }

    /**
     * Horizontal divider in the theme's divider colour; the thickness comes from a dimension
     * resource.
     */
    protected RecyclerViewDivider createDivider() {
        return new RecyclerViewDivider(getActivityContext(), LinearLayout.HORIZONTAL,
                ResUtil.getRDimensionPixelSize(2131166437), ThemeUtil.getTheme().dividerColor);
    }

    /**
     * Saving read state here keeps the read marks set by openNews.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The local cache is cleared on pause; its result is not used.
        if (viewModel.isLocalCacheEnabled()) {
            viewModel.clearLocal(new SimpleObserver<Boolean>() {
                @Override
                public void onNext(Boolean value) {

                }
            });
        }
        ReadStateStore.getInstance().saveAsync();
    }

    protected String getPageId() {
        return pageId;
    }

    /**
     * Wraps the list's pull check on each resume; a null pullInterceptor allows pulling, otherwise
     * its answer is used.
     */
    @Override
    public void onResume() {
        super.onResume();


        if (getRecyclerView() != null && getRecyclerView() instanceof PullableRecyclerView) {
            ((PullableRecyclerView) getRecyclerView()).setPullInterceptor(new PullInterceptor() {
                @Override
                public boolean allowPull() {
                    return pullInterceptor == null || pullInterceptor.allowPull();
                }
            });
        }

        // Cache first: once the cache load ends, with or without error, the time is stamped and a
        // network refresh follows, so cached rows can show before fresh ones.
        if (viewModel.isLocalCacheEnabled() && viewModel.isItemsEmpty() && !viewModel.isLoaded()) {
            firstLoad = false;
            viewModel.loadLocal(new Observer<NewsLoadResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(NewsLoadResult result) {
                    onPageResult(result);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    lastRefreshTime = System.currentTimeMillis();
                    refreshData();
                }

                @Override
                public void onComplete() {
                    lastRefreshTime = System.currentTimeMillis();
                    refreshData();
                }
            });
        } else if (firstLoad || (shouldCollapseHeader() && System.currentTimeMillis() - lastRefreshTime > 60 * 1000 * 2)
                || forceRefresh) {
            // Refreshes on first load, on forceRefresh, or when collapsing is allowed and more
            // than 120000 ms have passed, e.g. 130 s since the last refresh reloads but 100 s does
            // not.
            lastRefreshTime = System.currentTimeMillis();
            firstLoad = false;
            refreshData();
        }
        // A full redraw is used because the clicked row's read state and counts changed outside
        // the adapter.
        if (needsNotify) {
            viewModel.getAdapter().notifyDataSetChanged();
            needsNotify = false;
        }
        // Starts the default auto-refresh only when it is enabled and not already running, so
        // repeated resumes do not stack timers.
        if (!autoRefreshing && isAutoRefreshEnabled()) {
            startDefaultAutoRefresh();
        }
    }

    /**
     * One reused runnable means only the latest delay counts, e.g. scheduling 3000 ms and then
     * 1000 ms gives a single collapse 1000 ms after the second call.
     */
    protected void scheduleCollapse(long delay) {
        if (getHeaderView() == null) {
            return;
        }
        if (delay <= 0) {
            collapseHeader();
        } else {
            if (collapseTask == null) {
                collapseTask = new Runnable() {
                    @Override
                    public void run() {
                        collapseHeader();
                    }
                };
            } else {
                getHeaderView().removeCallbacks(collapseTask);
            }
            getHeaderView().postDelayed(collapseTask, delay);
        }
    }

    /**
     * The empty view is inflated without a parent and tracks viewModel.loading; a tap reloads only
     * when nothing is loading, so repeated taps do not stack requests.
     */
    protected void initEmptyView() {
        EmptyViewSimpleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.getActivityContext()),
                R.layout.empty_view_simple, null, false);
        emptyView = binding.getRoot();
        binding.setLoading(viewModel.loading);
        RecyclerViewDivider.markNoDivider(emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!viewModel.loading.get()) {
                    refreshData();
                }
            }
        });
    }

    /**
     * Builds page arguments under the "pageId" key that onCreateView reads; the field is protected
     * so subclasses can add to it.
     */
    public static class ArgsBuilder {
        protected String pageId;
        public Bundle toBundle() {
            Bundle arg = new Bundle();
            arg.putString("pageId", pageId);
            return arg;
        }

        public ArgsBuilder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

    }
}
