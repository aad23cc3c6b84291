/*
 * Shows the live-room home tab: a RecyclerView whose adapter belongs to viewModel carries a header
 * with an ad banner, four entry buttons and a featured-room list, followed by the live-room rows.
 * initView creates the page binding and viewModel, then initRecyclerView wires the list and calls
 * initHeader, so both bindings exist before onInitViews attaches viewModel to them. Each resume
 * restarts the banner, reloads ads and featured rooms, and subscribes to RefreshEvent until pause.
 * A click on a room without access sets permissionPending, and the next resume refreshes access
 * and redraws both adapters.
 */
package cn.galvizo.acg.act.focus;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.live.LiveDetailAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.rxbus.RefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.HeaderFocusBinding;
import cn.galvizo.emstock.databinding.PageLiveBinding;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.widget.banner.listener.OnBannerClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LivePage extends BindingPageImpl {

    private PageLiveBinding pageBinding;
    /**
     * Named as a fragment but used here only as the view model: it holds both adapters, the ads,
     * featuredRooms and liveRooms lists, and the load calls this page triggers.
     */
    private LiveDynamicFragment viewModel;

    private HeaderFocusBinding headerBinding;

    /**
     * Subscription to RefreshEvent taken in onPageResume; onPagePause disposes it and clears the
     * field, so each resume starts with a single fresh subscription.
     */
    private Disposable disposable;

    /**
     * Set when a room click sends the user to a strategy route for lack of access. onPageResume
     * then refreshes access, and only that refresh's onNext clears the flag, so after a failed
     * refresh the flag stays set and the next resume tries again.
     */
    private boolean permissionPending;

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        // viewModel is the only lifecycle helper handed to the base class.
        list.add(viewModel);
        return list;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Records how long the page stayed visible under the live-home page id.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Focus_Live_Home, null);
    }

    @Override
    protected void onInitViews() {
        // Both bindings are created in initView (headerBinding through initRecyclerView and
        // initHeader), so this relies on initView having run first.
        pageBinding.setViewModel(viewModel);
        headerBinding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void initView() {
        super.initView();

        pageBinding = (PageLiveBinding) inflateBinding(R.layout.page_live);
        // viewModel must exist before initRecyclerView, which binds its adapter, reads its lists
        // in click handlers and adds the header view to it.
        viewModel = new LiveDynamicFragment();

        initRecyclerView();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        headerBinding.banner.startAutoPlay();

        // Starts the periodic refresh only when none is running and the page is visible to the
        // user, so repeated resumes do not start a second one.
        if (!autoRefreshing && getUserVisibleHint()) {
            startAutoRefresh(3);
        }

        // Ads and featured rooms are reloaded on every resume, not just the first.
        loadBanner();
        loadListData();

        // bindUntilEvent(PAUSE) ends this subscription at pause, and the captured disposable is
        // also disposed in onPagePause. Each event redraws viewModel.adapter and, when
        // bindingAdapterField holds one, that adapter too.
        RxBus.getInstance().observe(RefreshEvent.class)
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionObserver<RefreshEvent>() {
                    @Override
                    public void handleValue(RefreshEvent refreshEvent) {
                        if (viewModel.bindingAdapterField.get() != null) {
                            viewModel.bindingAdapterField.get().notifyDataSetChanged();
                        }
                        viewModel.adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }
                });

        // 从无权限的跳转返回后，刷新权限并更新列表
        if (permissionPending) {
            // Once access data is reloaded, both adapters are redrawn so the lock state set from
            // LiveDynamicFragment.isAccessible in LiveRoomListAdapter reflects the new rights;
            // then the flag is cleared.
            AccessManager.getInstance().refreshAccess().subscribe(new SimpleObserver<ApiResult>() {
                @Override
                public void onNext(ApiResult apiResult) {
                    if (viewModel.bindingAdapterField.get() != null) {
                        viewModel.bindingAdapterField.get().notifyDataSetChanged();
                    }
                    viewModel.adapter.notifyDataSetChanged();
                    permissionPending = false;
                }
            });
        }
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        headerBinding.banner.stopAutoPlay();
        // Disposes the RefreshEvent subscription if it is still live and nulls the field, so a
        // later resume starts clean.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Each auto-refresh callback reloads the live-room rows through subscribeIdle.
        subscribeIdle();
    }

    private void subscribeIdle() {
      // All four callbacks are empty: this caller reacts to no result, error or completion of
      // loadLiveRooms.
      viewModel.loadLiveRooms(new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
      });
    }

    private void loadListData() {
      // The pull-to-refresh animation ends on both error and completion, so a failed load does not
      // leave the header in its refreshing state; onNext does nothing here.
      viewModel.loadFeaturedRooms(new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {

        }

        @Override
        public void onError(Throwable e) {
          pageBinding.refreshLayout.finishRefresh(0);
        }

        @Override
        public void onComplete() {
          pageBinding.refreshLayout.finishRefresh(0);
        }
      });
    }

    private void initHeader() {
        // Inflated without a parent because the adapter takes the root as its header view at the
        // end of this method.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.header_focus, null, false);

        headerBinding.banner.setIndicatorStyle(1);
        headerBinding.banner.setPageStyle(6);
        headerBinding.banner.setInterval(3000);
        headerBinding.banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                // Positions outside viewModel.ads are ignored; otherwise the ad's linkUrl is
                // logged and opened through AppRouter.
                if (position < 0 || position >= viewModel.ads.size()) {
                    return;
                }

                AdvertisementsInfo info = viewModel.ads.get(position);
                String url = info.linkUrl;

                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_Live_Home_ClickAd, PageId.getInstance().Focus_Live_Home,
                        AnalysisUtil.getJsonString("url", url)
                );
                AppRouter.openRoute(getEMActivity(), url, null);
            }
        });

        // Entry buttons pass tab index 0, 1 and 2 to LiveRecommendAct, matching the order its
        // initPages adds pages: 0 is popularity (type 1), 1 strategy (type 2), 2 style (type 4).
        headerBinding.popularityEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_Live_Home_ClickToListPage, PageId.getInstance().Focus_Live_Home,
                        AnalysisUtil.getJsonString("name", "人气解盘")
                );

                LiveRecommendAct.start(getEMActivity(), 0);
            }
        });

        headerBinding.strategyEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_Live_Home_ClickToListPage, PageId.getInstance().Focus_Live_Home,
                        AnalysisUtil.getJsonString("name", "策略解盘")
                );

                LiveRecommendAct.start(getEMActivity(), 1);
            }
        });

        headerBinding.styleEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_Live_Home_ClickToListPage, PageId.getInstance().Focus_Live_Home,
                        AnalysisUtil.getJsonString("name", "风格分类")
                );

                LiveRecommendAct.start(getEMActivity(), 2);
            }
        });

        // Opens its own activity rather than a LiveRecommendAct tab.
        headerBinding.vipEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_Live_Home_ClickToListPage, PageId.getInstance().Focus_Live_Home,
                        AnalysisUtil.getJsonString("name", "大V开讲")
                );

                getEMActivity().startActivityOf(LiveVipAct.class);
            }
        });

        headerBinding.liveRoomList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Ignores positions outside featuredRooms and items with no room URL, since there
                // would be nothing to open.
                if (i < 0 || i >= viewModel.featuredRooms.size()) {
                    return;
                }

                LiveRoomListItem item = viewModel.featuredRooms.get(i);
                if (item == null || TextUtils.isEmpty(item.liveRoomUrl)) {
                    return;
                }

                boolean isAccessible = LiveDynamicFragment.isAccessible(item);

                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_Live_Home_ClickThemeToday, PageId.getInstance().Focus_Live_Home,
                        AnalysisUtil.getJsonString("url", item.liveRoomUrl, "hasPermission", isAccessible, "id", item.liveRoomId, "index", i)
                );

                // With access the room opens directly; without it, permissionPending is set and
                // the strategy URL built from the item is opened, so the next resume refreshes
                // access.
                if (isAccessible) {
                    LiveDetailAct.start(getEMActivity(), item.liveRoomUrl);
                } else {
                    permissionPending = true;
                    AppRouter.openRoute(getEMActivity(), LiveDynamicFragment.buildStrategyUrl(item), PageId.getInstance().Focus_Live_Home);
                }
            }
        });

        // Runs last in initRecyclerView, after the adapter has been bound to the RecyclerView.
        viewModel.adapter.addHeaderView(headerBinding.getRoot());
    }

    private void initRecyclerView() {
        pageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getEMActivity()));

        //添加分割线
        pageBinding.recyclerView.addItemDecoration(
                new RecyclerViewDivider(
                        getEMActivity(),
                        0,
                        0,
                        ResUtil.getRColor(R.color.white)
                )
        );

        // Every scroll state change (idle, dragging, settling) is forwarded to
        // viewModel.setPageMode.
        pageBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                viewModel.setPageMode(newState);
            }
        });

        // 初始化下拉刷新控件
        pageBinding.refreshLayout.setPullDownEnable(true);
        // Only pull-down is enabled, which is why onLoadMore below stays empty.
        pageBinding.refreshLayout.setPullUpEnable(false);
        pageBinding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getEMActivity()));
        pageBinding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout view) {
                // A pull-down reloads the banner and featured rooms; loadListData is what ends the
                // refresh animation.
                loadBanner();
                loadListData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout view) {
            }
        });

        viewModel.adapter.bindToRecyclerView(pageBinding.recyclerView);
        viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rejects positions outside liveRooms before indexing, then skips items with no
                // room URL.
                if (position < 0 || position >= viewModel.liveRooms.size()) {
                    return;
                }

                LiveRoomListItem item = viewModel.liveRooms.get(position);

                if (item == null || TextUtils.isEmpty(item.liveRoomUrl)) {
                    return;
                }

                boolean isAccessible = LiveDynamicFragment.isAccessible(item);

                // Logs url, access flag, room id and position, the same fields as a featured-room
                // click but under the dynamic-list event.
                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_Live_Home_ClickDynamic, PageId.getInstance().Focus_Live_Home,
                        AnalysisUtil.getJsonString("url", item.liveRoomUrl, "hasPermission", isAccessible, "id", item.liveRoomId, "index", position)
                );

                if (isAccessible) {
                    // 有权限直接进入
                    LiveDetailAct.start(getEMActivity(), item.liveRoomUrl);
                } else {
                    // 没有权限时打开对应链接，返回后刷新权限
                    permissionPending = true;
                    AppRouter.openRoute(getEMActivity(), LiveDynamicFragment.buildStrategyUrl(item), PageId.getInstance().Focus_Live_Home);
                }
            }
        });

        initHeader();
    }

    private List<String> extractImageUrls(List<AdvertisementsInfo> info) {
        // Returns null rather than an empty list for null or empty input; otherwise one image URL
        // per ad in ad order, so three ads give a three-element list.
        if (info == null || info.size() == 0) {
            return null;
        }

        List<String> images = new ArrayList<>();
        for (AdvertisementsInfo advert : info) {
            images.add(advert.imageUrl);
        }

        return images;
    }

    private void loadBanner() {
        viewModel.loadAds(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {
                // The banner shows only for a non-null result with code 0 and at least one entry
                // in viewModel.ads. The images come from viewModel.ads, not from the result value,
                // so extractImageUrls never gets an empty list here; any other outcome, including
                // onError, hides the banner.
                if (value != null && value.code == 0 && viewModel.ads.size() > 0) {
                    headerBinding.banner.setVisibility(View.VISIBLE);
                    headerBinding.banner.setImageUrls(extractImageUrls(viewModel.ads));
                    headerBinding.banner.startPlay();
                } else {
                    headerBinding.banner.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable e) {
                headerBinding.banner.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
