/*
 * A refreshable page that shows hot content with pull-down refresh and paged load-more, under a
 * header pager of lecturers that advances itself every 20 seconds. Data lives in
 * KankanHotViewModel: adapter2 holds the content list, and adapter is replaced by a new
 * KankanLectureAdapter whenever the lecturer ids change. Each resume reloads the lecturers and the
 * message count. The content list is refreshed on first show, on pull-down, when needRefresh was
 * set, or on a RefreshEvent from RxBus, which can also remove a single item by content id.
 */
package cn.galvizo.acg.act.kankan.hot;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.act.kankan.lecturer.KankanLectureGroupAct;
import cn.galvizo.acg.act.kankan.lecturer.KankanLecturerDetailAct;
import cn.galvizo.acg.act.kankan.more.KankanMoreHomeAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanContentListResponse;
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
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.HeaderKankanHomeLectureBinding;
import cn.galvizo.emstock.databinding.PageKankanHotBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullInterceptor;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.Arrays;
import java.util.List;

public class KankanHotPage extends BindingPageImpl implements Refreshable {

    private PageKankanHotBinding pageBinding;
    private EmptyViewSimpleBinding emptyBinding;
    private HeaderKankanHomeLectureBinding headerBinding;

    private KankanHotViewModel hotData;
    private PullInterceptor pullInterceptor;
    /**
     * Header scroll task that reposts itself; it is kept in a field so onPageDestroy can remove
     * it.
     */
    private Runnable autoScrollTask;

    /**
     * Static flag that other code can set to ask for a content refresh on the next resume; the
     * page clears it after acting on it.
     */
    public static boolean needRefresh;

    private String getPageId() {
        return PageId.getInstance().Kankan_Hot;
    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);
        // Records how long the page was shown, under this page's id.
        AnalysisUtil.addPageRecord(time, getPageId(), null);
    }

    @Override
    protected void onInitViews() {
        // Depends on initView having already created hotData and the bindings.
        pageBinding.setHot(hotData);
        headerBinding.setLectureViewModel(hotData);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Hands the view model to the base page as its only lifecycle helper.
        return Arrays.asList(hotData);
    }

    @Override
    public void initView() {
        super.initView();

        pageBinding = (PageKankanHotBinding) inflateBinding(R.layout.page_kankan_hot);
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageContext()));
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getPageContext()), R.layout.header_kankan_home_lecture, null, false);

        hotData = new KankanHotViewModel();

        // Each new page instance starts with no pending refresh request.
        needRefresh = false;

        initViews();
        bindListeners();
    }

    @Override
    public void refresh() {
        // Used for RefreshEvent handling and for resumes with needRefresh set; it scrolls back to
        // the top before starting the layout's refresh.
        pageBinding.recyclerView.scrollToPosition(0);
        pageBinding.pullToRefreshLayout.autoRefresh();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
    }

    @Override
    public void onPageDestroy() {
        // Stops the 20-second header timer, which would otherwise keep reposting itself.
        headerBinding.viewPager.removeCallbacks(autoScrollTask);
        super.onPageDestroy();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Passing true lets a resume with content already on screen skip reloading the list unless
        // needRefresh is set.
        loadContent(true);
    }

    private void onMoreClicked(View view) {
        // Opens the more page with argument 1.
        KankanMoreHomeAct.start(getPageContext(), 1);
    }

    private void onLoadMore() {
        loadMoreContent();
    }

    private void onLecturerClicked(LecturerModel model) {
        // A HotLecturerModel entry opens the lecturer group screen rather than a single lecturer's
        // detail.
        if (model instanceof HotLecturerModel) {
            KankanLectureGroupAct.start(getPageContext(), 0);
        } else {
            openLecturerDetail(model);
        }
    }

    private void loadMoreContent() {
        // The second argument is true here and false in refreshContent, which tells the two
        // requests apart.
        hotData.loadContent(new SimpleObserver<KankanContentListResponse>() {
            @Override
            public void onNext(KankanContentListResponse response) {
                // An empty detail list means there are no further pages, so load-more is ended
                // rather than completed.
                if (Util.isEmpty(response.detail)) {
                    hotData.adapter2.loadMoreEnd();
                } else {
                    hotData.adapter2.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Puts the load-more footer into its failed state.
                hotData.adapter2.loadMoreFail();
            }
        }, true);
    }

    private void openLecturerDetail(LecturerModel model) {
        KankanLecturerDetailAct.start(getPageContext(), model.id, model.tagCode);
    }

    private void refreshContent() {
        hotData.loadContent(new SimpleObserver<KankanContentListResponse>() {
            @Override
            public void onNext(KankanContentListResponse response) {
                // finishRefresh gets 0 on success and 1 on error, so the pull header ends in
                // either case.
                pageBinding.pullToRefreshLayout.finishRefresh(0);
                if (Util.isEmpty(response.detail)) {
                    hotData.adapter2.loadMoreEnd();
                } else {
                    hotData.adapter2.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageBinding.pullToRefreshLayout.finishRefresh(1);
                hotData.adapter2.loadMoreFail();
            }
        }, false);
    }

    private void loadContent(boolean isResume) {

        // Lecturers and the message count are requested on every call, whatever happens to the
        // list; the banner is rebuilt only when the lecturer response arrives.
        hotData.requestLecturers(new SimpleObserver() {
            @Override
            public void onNext(Object response) {
                bindLectureBanner();
            }
        });

        // This request's result is ignored here.
        hotData.requestNewMessageCount(new NoopObserver<>());

        // On a resume with items already in adapter2, the list is left as it is when needRefresh
        // is false. When needRefresh is true, the page scrolls up, refreshes and clears the flag.
        // With an empty list, or on pull-down, refreshContent runs directly.
        if (isResume && !Util.isEmpty(hotData.adapter2.getData())) {
            if (needRefresh) {
                refresh();
                needRefresh = false;
            }
        } else {
            refreshContent();
        }
    }

    private void bindListeners() {

        pageBinding.pullToRefreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout layout) {
                // A pull-down reloads the lecturers, the message count and the whole content list.
                loadContent(false);
            }

            // Pull-up is disabled in initViews, so more items come from adapter2's load-more
            // instead.
            @Override
            public void onLoadMore(PullToRefreshLayout layout) {
            }
        });

        // Load-more is driven by adapter2 as the recycler view nears the end of the list.
        hotData.adapter2.setOnLoadMoreListener(this::onLoadMore, pageBinding.recyclerView);
        Util.singleClick(headerBinding.titleText, this::onMoreClicked);

        RxBus.getInstance()
                .toObservable(RefreshEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ActionObserver<RefreshEvent>() {
                    @Override
                    public void handleValue(RefreshEvent value) {
                        // When refresh is true, the whole list is reloaded. Otherwise a non-empty
                        // contentId is parsed (0 if it cannot be parsed) and that one item is
                        // removed locally.
                        if (value.refresh) {
                            refresh();
                        } else {
                            if (Util.isNotEmpty(value.contentId)) {
                                removeContentById(Util.parseInt(value.contentId, 0));
                            }
                        }
                    }
                });
    }

    private void bindLectureBanner() {
        // Nothing is rebuilt while the lecturer ids and their order are unchanged, so the pager
        // keeps its current page and views.
        if (hotData.adapter.isSameLecturers(hotData.lectures)) {
            return;
        }
        int curPos = headerBinding.viewPager.getCurrentItem();

        hotData.adapter = new KankanLectureAdapter(hotData.lectures);
        hotData.adapter.setOnLecturerClickListener(this::onLecturerClicked);

        // The current page is kept if it still exists; for example, page 2 falls back to 0 when
        // five new lecturers make only two pages.
        int startPos = curPos >= hotData.adapter.getCount() ? 0 : curPos;

        // A listener is added on each rebuild; it reads hotData.adapter when a page is selected,
        // so it reports the current page count.
        headerBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                headerBinding.indicator.setCountAndSelection(hotData.adapter.getCount(), position);
            }
        });

        headerBinding.viewPager.setAdapter(hotData.adapter);
        headerBinding.viewPager.setCurrentItem(startPos);

        // The indicator is also set directly for the start page.
        headerBinding.indicator.setCountAndSelection(hotData.adapter.getCount(), startPos);
    }

    private void removeContentById(int id) {
        int posRemove = -1;

        // Searches for the first entry whose content item has this id. Entries without a content
        // item are skipped, and nothing changes when there is no match.
        for (int i = 0; i < hotData.adapter2.getData().size(); i++) {
            KankanItemEntity temp = hotData.adapter2.getData().get(i);
            if (temp.contentItem != null && temp.contentItem.id == id) {
                posRemove = i;
                break;
            }
        }

        if (posRemove != -1) {
            hotData.adapter2.getData().remove(posRemove);
            hotData.adapter2.notifyDataSetChanged();
        }
    }

    private void initViews() {
        // Only pull-down is enabled on the layout.
        pageBinding.pullToRefreshLayout.setPullUpEnable(false);
        pageBinding.pullToRefreshLayout.setPullDownEnable(true);

        pageBinding.pullToRefreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));

        // The empty view follows the view model's loading state.
        emptyBinding.setLoading(hotData.loading);
        hotData.adapter2.setEmptyView(emptyBinding.getRoot());
        hotData.adapter2.addHeaderView(headerBinding.getRoot());
        // Keeps the lecturer header visible while the list is empty.
        hotData.adapter2.setHeaderAndEmpty(true);
        hotData.adapter2.setEnableLoadMore(true);
        hotData.adapter2.setLoadMoreView(new PinnedLoadMoreView());

        pageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        pageBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), 1, ResUtil.getRDimensionPixelSize(R.dimen.widget_size_1), ResUtil.getRColor(R.color.textColorMain20)));
        pageBinding.recyclerView.setPullInterceptor(new PullInterceptor() {
            @Override
            public boolean allowPull() {
                // Pulling is allowed unless an interceptor was given through setPullInterceptor
                // and it refuses.
                return (pullInterceptor == null) || (pullInterceptor.allowPull());
            }
        });
        hotData.adapter2.bindToRecyclerView(pageBinding.recyclerView);

        // 讲师轮播每20秒自动翻页
        autoScrollTask = new Runnable() {
            @Override
            public void run() {
                // Advances one page and wraps to the first page after the last; for example, with
                // three pages, page 2 goes to page 0.
                int currentIndex = headerBinding.viewPager.getCurrentItem();
                if (headerBinding.viewPager.getAdapter() != null) {
                    int nextIndex = headerBinding.viewPager.getAdapter().getCount();
                    currentIndex++;
                    nextIndex = currentIndex > nextIndex - 1 ? 0 : currentIndex;
                    headerBinding.viewPager.setCurrentItem(nextIndex, true);
                }
                // The task reposts itself every 20000 ms, even while the pager has no adapter,
                // until onPageDestroy removes it.
                headerBinding.viewPager.postDelayed(KankanHotPage.this.autoScrollTask, 20000);
            }
        };
        headerBinding.viewPager.postDelayed(autoScrollTask, 20000);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public KankanHotPage setPullInterceptor(PullInterceptor interceptor) {
        pullInterceptor = interceptor;
        return this;
    }
}
