/*
 * A page that lists the user's favorite content with pull-down reload and scroll-up load-more,
 * backed by a FavoriteDataSource. initView inflates the bindings, creates the data source, then
 * configures the list and registers listeners that read both. A resume reloads only when the list
 * is empty, while a pull-down always reloads. A RefreshEvent from the bus either refreshes
 * everything or removes one favorite from the list locally.
 */
package cn.galvizo.acg.act.kankan.favorite;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanFavoriteListResponse;
import cn.galvizo.acg.helper.Refreshable;
import cn.galvizo.acg.helper.rxbus.RefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageKankanFavoriteBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.Arrays;
import java.util.List;

public class KankanFavoritePage extends BindingPageImpl implements Refreshable {

    //主内容区
    private PageKankanFavoriteBinding pageBinding;
    //子内容区
    private EmptyViewSimpleBinding emptyBinding;
    //数据
    private FavoriteDataSource dataSource;


    private void onLoadMore() {
        loadMore();
    }


    /**
     * Fetches the next page with loadMore true, and its items are already appended when onNext
     * runs. An empty page ends load-more, a non-empty page re-arms the footer, and an error marks
     * the footer as failed.
     */
    private void loadMore() {
        dataSource.requestFavorites(new SimpleObserver<KankanFavoriteListResponse>() {
            @Override
            public void onNext(KankanFavoriteListResponse kankanFavoriteListResponse) {
                if (Util.isEmpty(kankanFavoriteListResponse.detail)) {
                    dataSource.contentAdapter.loadMoreEnd();
                } else {
                    dataSource.contentAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dataSource.contentAdapter.loadMoreFail();
            }
        }, true);
    }

    /**
     * Replaces the list with the first page. It ends the pull header with finishRefresh(0) on
     * success and finishRefresh(1) on error, and an empty first page leaves load-more ended.
     */
    private void reloadList() {
        dataSource.requestFavorites(new SimpleObserver<KankanFavoriteListResponse>() {

            @Override
            public void onNext(KankanFavoriteListResponse kankanFavoriteListResponse) {
                pageBinding.pullToRefreshLayout.finishRefresh(0);
                if (Util.isEmpty(kankanFavoriteListResponse.detail)) {
                    dataSource.contentAdapter.loadMoreEnd();
                } else {
                    dataSource.contentAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                pageBinding.pullToRefreshLayout.finishRefresh(1);
                dataSource.contentAdapter.loadMoreFail();
            }
        }, false);
    }

    private void bindListeners() {
        pageBinding.pullToRefreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Unlike the attention page, a pull-down only reloads the list.
                reloadList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
        //上滑加载更多
        dataSource.contentAdapter.setOnLoadMoreListener(() -> onLoadMore(), pageBinding.recyclerView);
        //消息刷新
        RxBus.getInstance().toObservable(RefreshEvent.class).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ActionObserver<RefreshEvent>() {
            @Override
            public void handleValue(RefreshEvent event) {
                // This subscription lives until fragment DESTROY. A refreshAll event scrolls up
                // and refreshes. Otherwise a non-empty contentId is parsed, defaulting to 0 when
                // unparsable, and that favorite is removed.
                if (event.refreshAll) {
                    refresh();
                } else if (Util.isNotEmpty(event.contentId)) {
                    removeFavorite(Util.parseInt(event.contentId, 0));
                }
            }
        });
    }

    /**
     * Removes only the first entity whose contentItem id matches, skipping entities without a
     * contentItem. With no match it returns without redrawing.
     */
    private void removeFavorite(int contentId) {
        int index = -1;
        for (int i = 0; i < dataSource.contentAdapter.getData().size(); i++) {
            KankanItemEntity entity = dataSource.contentAdapter.getData().get(i);
            if (entity.contentItem != null && entity.contentItem.id == contentId) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        dataSource.contentAdapter.getData().remove(index);
        dataSource.contentAdapter.notifyDataSetChanged();
    }

    private String getPageId() {
        return PageId.getInstance().Kankan_Favorite;
    }

    private void initViews() {
        // Pull-up is off because further pages come from the adapter's load-more footer.
        pageBinding.pullToRefreshLayout.setPullUpEnable(false);
        pageBinding.pullToRefreshLayout.setPullDownEnable(true);
        pageBinding.pullToRefreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));
        // Shares the data source's ObservableBoolean, so request state drives the empty view's
        // loading display.
        emptyBinding.setLoading(dataSource.loading);
        dataSource.contentAdapter.setEmptyView(emptyBinding.getRoot());
        dataSource.contentAdapter.setLoadMoreView(new PinnedLoadMoreView());
        dataSource.contentAdapter.setEnableLoadMore(true);
        pageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        pageBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(
                getContext(), LinearLayoutManager.VERTICAL,
                ResUtil.getRDimensionPixelSize(2131166543),
                ResUtil.getRColor(2131100043)));
        // Binds the adapter only after the layout manager and divider are set.
        dataSource.contentAdapter.bindToRecyclerView(pageBinding.recyclerView);
    }


    /**
     * Records the time spent on the page under the favorites page id.
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        //基础数据分析
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    @Override
    protected void onInitViews() {
        pageBinding.setFavorite(dataSource);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(dataSource);
    }

    /**
     * Order matters: bindings and the data source must exist before initViews and bindListeners
     * read them.
     */
    @Override
    public void initView() {
        super.initView();

        setBgColor(-2);
        //binding区
        pageBinding = (PageKankanFavoriteBinding) inflateBinding(R.layout.page_kankan_favorite);
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageContext()));

        //数据区
        dataSource = new FavoriteDataSource();

        //输入输出
        initViews();
        bindListeners();
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Scrolls to the top first so the pull header is in view, then starts the layout's refresh.
     */
    @Override
    public void refresh() {
        pageBinding.recyclerView.scrollToPosition(0);
        pageBinding.pullToRefreshLayout.autoRefresh();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Only an empty list is reloaded on resume, so a filled list keeps its scroll position and
        // loaded pages.
        if (Util.isEmpty(dataSource.contentAdapter.getData())) {
            reloadList();
        }
    }
}
