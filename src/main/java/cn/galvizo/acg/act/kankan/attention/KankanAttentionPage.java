/*
 * A page that shows a rotating lecturer banner as a list header above the followed-content feed,
 * with pull-down reload and scroll-up load-more. initView inflates the three bindings, creates the
 * AttentionDataSource, then wires views and listeners that read all of them. Each resume calls
 * loadData(true): it refreshes lecturers and the message count but reloads the list only when it
 * is empty, whereas a pull-down calls loadData(false) and always reloads. A RefreshEvent on the
 * bus either triggers a full refresh or removes one item locally. A runnable advances the banner
 * every 20 seconds until the page is destroyed.
 */
package cn.galvizo.acg.act.kankan.attention;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.act.kankan.hot.HotLecturerModel;
import cn.galvizo.acg.act.kankan.hot.KankanLectureAdapter;
import cn.galvizo.acg.act.kankan.lecturer.KankanLectureGroupAct;
import cn.galvizo.acg.act.kankan.lecturer.KankanLecturerDetailAct;
import cn.galvizo.acg.act.kankan.more.KankanMoreHomeAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanAttentionListResponse;
import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.helper.Refreshable;
import cn.galvizo.acg.helper.rxbus.RefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.NoopObserver;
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
import cn.galvizo.emstock.databinding.HeaderKankanHomeLectureBinding;
import cn.galvizo.emstock.databinding.PageKankanAttentionBinding;

import com.jingchen.pulltorefresh.PullInterceptor;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.Arrays;
import java.util.List;

public class KankanAttentionPage extends BindingPageImpl implements Refreshable {

    //主内容区
    private PageKankanAttentionBinding pageBinding;
    //子内容区
    private EmptyViewSimpleBinding emptyBinding;
    //订阅老师
    private HeaderKankanHomeLectureBinding headerBinding;
    //数据
    private AttentionDataSource dataSource;

    /**
     * Returns this for chaining. The recycler view's interceptor in initViews consults it, and
     * while it is null pulling is always allowed.
     */
    public KankanAttentionPage setPullInterceptor(PullInterceptor pullInterceptor) {
        this.pullInterceptor = pullInterceptor;
        return this;
    }

    private PullInterceptor pullInterceptor;

    /**
     * Reposts itself after every run; onPageDestroy removes it from the pager's queue.
     */
    private Runnable refreshRunnable;

    /**
     * Bound to the header title through Util.singleClick in bindListeners.
     */
    private void openMoreHome(View v) {
        KankanMoreHomeAct.start(getPageContext(), 1);
    }

    /**
     * A HotLecturerModel entry opens the lecturer group screen. Any other model opens that
     * lecturer's detail using its id and tagCode.
     */
    private void onLecturerClick(LecturerModel model) {
        if (model instanceof HotLecturerModel) {
            KankanLectureGroupAct.start(getPageContext(), 0);
        } else {
            openLecturerDetail(model);
        }
    }

    private void onLoadMore() {
        loadMore();
    }

    /**
     * Requests the next page with loadMore true, and by the time onNext runs its items are already
     * appended. An empty page calls loadMoreEnd so the adapter stops asking for more. A non-empty
     * page calls loadMoreComplete so the footer can trigger again, and an error reports
     * loadMoreFail to the footer.
     */
    private void loadMore() {
        dataSource.requestList(new SimpleObserver<KankanAttentionListResponse>() {
            @Override
            public void onNext(KankanAttentionListResponse kankanAttentionListResponse) {
                if (Util.isEmpty(kankanAttentionListResponse.detail)) {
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

    private void openLecturerDetail(LecturerModel model) {
        KankanLecturerDetailAct.start(getPageContext(), model.id, model.tagCode);
    }

    /**
     * Replaces the whole list with the first page. It ends the pull header with finishRefresh(0)
     * on success and finishRefresh(1) on error. The first page also sets the load-more state, so
     * an empty first page leaves load-more ended.
     */
    private void reloadList() {
        dataSource.requestList(new SimpleObserver<KankanAttentionListResponse>() {
            @Override
            public void onNext(KankanAttentionListResponse kankanAttentionListResponse) {
                pageBinding.pullToRefreshLayout.finishRefresh(0);
                if (Util.isEmpty(kankanAttentionListResponse.detail)) {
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

    /**
     * Called with true on resume and with false on pull-down.
     */
    private void loadData(boolean readCache) {
        // The banner is rebuilt from every lecturer result, and setupLectureBanner skips the
        // rebuild when nothing changed.
        dataSource.requestLecturers(new SimpleObserver() {
            @Override
            public void onNext(Object o) {
                setupLectureBanner();
            }
        });
        //重置消息
        dataSource.requestNewMessageCount(new NoopObserver<>());

        // On resume, a list that already holds items is kept as is, so scroll position and paging
        // survive. An empty list, or any pull-down, reloads the first page.
        if (readCache && !Util.isEmpty(dataSource.contentAdapter.getData())) {
            return;
        }
        reloadList();
    }

    private void bindListeners() {
        // Only onRefresh does work here, because initViews disables pull-up and paging comes from
        // the adapter's footer.
        pageBinding.pullToRefreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadData(false);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
        //上滑加载更多
        dataSource.contentAdapter.setOnLoadMoreListener(() -> onLoadMore(), pageBinding.recyclerView);
        Util.singleClick(headerBinding.titleText, this::openMoreHome);
        //消息刷新
        RxBus.getInstance().toObservable(RefreshEvent.class).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ActionObserver<RefreshEvent>() {
            @Override
            public void handleValue(RefreshEvent event) {
                if (event.refreshAll) {
                    refresh();
                } else if (Util.isNotEmpty(event.contentId)) {
                    removeContent(Util.parseInt(event.contentId, 0));
                }
            }
        });
    }

    /**
     * Returns early when the adapter already shows the same lecturers, so the pager is not reset.
     * Otherwise it builds a new adapter and keeps the current page if it is still in range. For
     * example, a pager on item 3 given 2 lecturers gets 3 >= 2, so it resets to 0.
     */
    private void setupLectureBanner() {
        if (dataSource.adapter.isSameLecturers(dataSource.lectures)) {
            return;
        }
        // Read before the adapter is replaced, while it still reflects the old banner.
        int index = headerBinding.viewPager.getCurrentItem();
        dataSource.adapter = new KankanLectureAdapter(dataSource.lectures);
        dataSource.adapter.setOnLecturerClickListener(this::onLecturerClick);
        if (index >= dataSource.adapter.getCount()) {
            index = 0;
        }
        headerBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                headerBinding.indicator.setCountAndSelection(dataSource.adapter.getCount(), position);
            }
        });
        // The indicator is also set directly below, because setting the current item alone is not
        // relied on to fire onPageSelected.
        headerBinding.viewPager.setAdapter(dataSource.adapter);
        headerBinding.viewPager.setCurrentItem(index);
        headerBinding.indicator.setCountAndSelection(dataSource.adapter.getCount(), index);
    }

    /**
     * Finds the first entity whose contentItem id equals contentId, skipping entities without a
     * contentItem. If nothing matches, the list is left untouched and no redraw happens.
     */
    private void removeContent(int contentId) {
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
        return PageId.getInstance().Kankan_Attention;
    }

    /**
     * Must run after dataSource exists, since it reads its adapter and loading flag.
     */
    private void initViews() {
        // Pull-up is off because more pages come from the adapter's load-more footer.
        pageBinding.pullToRefreshLayout.setPullUpEnable(false);
        pageBinding.pullToRefreshLayout.setPullDownEnable(true);
        pageBinding.pullToRefreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));

        // Shares the data source's ObservableBoolean, so requests drive the empty view's loading
        // state directly.
        emptyBinding.setLoading(dataSource.loading);

        dataSource.contentAdapter.setEmptyView(emptyBinding.getRoot());
        dataSource.contentAdapter.addHeaderView(headerBinding.getRoot());
        // Keeps the lecturer header visible together with the empty view when the feed has no
        // items.
        dataSource.contentAdapter.setHeaderAndEmpty(true);
        dataSource.contentAdapter.setLoadMoreView(new PinnedLoadMoreView());
        dataSource.contentAdapter.setEnableLoadMore(true);

        // The list accepts a pull only when there is no outer interceptor or the outer one allows
        // it.
        pageBinding.recyclerView.setPullInterceptor(new PullInterceptor() {
            @Override
            public boolean allowPull() {
                return pullInterceptor == null || pullInterceptor.allowPull();
            }
        });
        pageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        pageBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(
                getContext(), LinearLayoutManager.VERTICAL,
                ResUtil.getRDimensionPixelSize(2131166543),
                ResUtil.getRColor(2131100043)));
        // Binds the adapter after the layout manager and decoration are set; setOnLoadMoreListener
        // in bindListeners also uses this recycler view.
        dataSource.contentAdapter.bindToRecyclerView(pageBinding.recyclerView);

        // 每20秒自动轮播到下一位老师
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                int currentItem = headerBinding.viewPager.getCurrentItem();

                // With no adapter yet it skips advancing but still reposts, so rotation begins
                // once the banner is set. It wraps from last to first: with 4 lecturers, item 3
                // becomes 4, which is greater than 3, so it goes to 0.
                if (null != headerBinding.viewPager.getAdapter()) {
                    int count = headerBinding.viewPager.getAdapter().getCount();
                    currentItem++;
                    if (currentItem > count - 1) {
                        currentItem = 0;
                    }
                    headerBinding.viewPager.setCurrentItem(currentItem, true);
                }
                headerBinding.viewPager.postDelayed(refreshRunnable, 20000);
            }
        };
        // The first tick runs 20 seconds after the views are set up.
        headerBinding.viewPager.postDelayed(refreshRunnable, 20000);
    }

    /**
     * Records the time spent on the page under this page's id.
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        //基础数据分析
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    /**
     * Both the page layout and the banner header bind to the same data source.
     */
    @Override
    protected void onInitViews() {
        pageBinding.setAttention(dataSource);
        headerBinding.setLectureViewModel(dataSource);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The data source is the only lifecycle helper.
        return Arrays.asList(dataSource);
    }

    /**
     * Order matters: bindings, then the data source, then initViews and bindListeners, which read
     * both.
     */
    @Override
    public void initView() {
        super.initView();

        setBgColor(-2);
        //binding区
        pageBinding = (PageKankanAttentionBinding) inflateBinding(R.layout.page_kankan_attention);
        // Inflated without a parent because initViews attaches it to the adapter as a header view.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getPageContext()), R.layout.header_kankan_home_lecture, null, false);
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageContext()));

        //数据区
        dataSource = new AttentionDataSource();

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
    public void onPageDestroy() {
        // Stops the banner timer before the base teardown so the runnable does not touch the pager
        // after destroy.
        headerBinding.viewPager.removeCallbacks(refreshRunnable);
        super.onPageDestroy();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Passes true so an existing list is kept, while lecturers and the message count are still
        // re-requested.
        loadData(true);
    }
}
