/*
 * Shows a pull-to-refresh list of live rooms with an optional ad banner as the list header; the
 * list data, ads and loading state live in FocusViewModel. initView inflates the layout, creates
 * the view model, then builds views and listeners in that order. Each onPageResume starts the
 * banner, subscribes to RefreshEvent2, reloads ads and list, and refreshes permissions after a
 * locked room was opened; onPagePause stops the banner and ends the subscription. refresh is
 * called by the home page when its tab is tapped again.
 */
package cn.galvizo.acg.act.focus;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.live.LiveDetailAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;
import cn.galvizo.acg.helper.Refreshable;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.HeaderFocusJiepanBannerBinding;
import cn.galvizo.emstock.databinding.PageFocusJiepanBinding;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.widget.banner.listener.PageListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FocusJiePanPage extends BindingPageImpl implements Refreshable {
    /**
     * Holds the adapter, the ad list and the loading state this page reads. It is created in
     * initView and passed to the base class through getLifecycleHelpers.
     */
    private FocusViewModel viewModel;
    /**
     * Banner header, inflated once; loadBanner adds it to or removes it from the adapter header.
     */
    private HeaderFocusJiepanBannerBinding bannerBinding;
    private EmptyViewSimpleBinding emptyBinding;

    private PageFocusJiepanBinding pageBinding;
    // 打开无权限直播间的跳转后，返回时需刷新权限
    private boolean pendingLiveJump = false;
    /**
     * RefreshEvent2 subscription from onPageResume; onPagePause disposes and clears it.
     */
    private Disposable subscribe;

    @Override
    protected void onInitViews() {

    }

    /**
     * 点击卡片响应
     *
     * @param adapter  adapter
     * @param view     被点击的view
     * @param position pos
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items without a live room or without a URL are ignored.
        LiveRoomListItem liveRoom = viewModel.adapter.getItem(position).liveRoom;
        if (liveRoom != null && !TextUtils.isEmpty(liveRoom.liveRoomUrl)) {
            // Accessible rooms open their detail screen directly. Otherwise the room's strategy
            // route opens, and pendingLiveJump makes the next onPageResume refresh permissions.
            boolean accessible = LiveDynamicFragment.isAccessible(liveRoom);
            AnalysisUtil.addEventRecord(EventId.getInstance().Focus_AnalysisMarket_ClickListItem, getPageId(), AnalysisUtil.getJsonString("url", liveRoom.liveRoomUrl, "hasPermission", accessible, "id", liveRoom.liveRoomId));
            if (accessible) {
                LiveDetailAct.start(getHostActivity(), liveRoom.liveRoomUrl);
            } else {
                pendingLiveJump = true;
                AppRouter.openRoute(getHostActivity(), LiveDynamicFragment.buildStrategyUrl(liveRoom), PageId.getInstance().Focus_Live_List);
            }
        }
    }

    /**
     * 顶部广告
     */
    private List<String> extractBannerUrls(List<AdvertisementsInfo> data) {
        // Returns null for no ads; otherwise one image URL per ad in list order, so banner
        // position n matches adList index n in the click listener.
        if (data == null || data.size() == 0)
            return null;

        List<String> urls = new ArrayList<>();
        for (AdvertisementsInfo ad : data) {
            urls.add(ad.imageUrl);
        }
        return urls;
    }

    private void loadBanner() {
        viewModel.loadAds(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                // A banner is shown only for a result with code 0 and at least one ad; any other
                // result, like an error, removes the header and hides the banner.
                if (result != null && result.code == 0 && viewModel.adList.size() > 0) {
                    // loadBanner runs on every resume and every pull-down, so the header is added
                    // only while it has no parent, which keeps it from being attached twice.
                    if (bannerBinding.getRoot().getParent() == null)
                        viewModel.adapter.addHeaderView(bannerBinding.getRoot());
                    bannerBinding.banner.setVisibility(View.VISIBLE);
                    bannerBinding.banner.setImageUrls(extractBannerUrls(viewModel.adList));
                } else {
                    viewModel.adapter.removeHeaderView(bannerBinding.getRoot());
                    bannerBinding.banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                viewModel.adapter.removeHeaderView(bannerBinding.getRoot());
                bannerBinding.banner.setVisibility(View.GONE);
            }
        });
    }

    private void refreshData() {
        viewModel.loadAll(new SimpleObserver() {
            @Override
            public void onNext(Object o) {
                // Both outcomes end the pull-down state, with 0 passed on success and 1 on error.
                pageBinding.refreshLayout.finishRefresh(0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageBinding.refreshLayout.finishRefresh(1);
            }
        });
    }

    private void bindListeners() {
        pageBinding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull reloads both the list and the banner; tapping the empty view reloads only
                // the list.
                refreshData();
                loadBanner();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        viewModel.adapter.setOnItemClickListener(this::onItemClick);

        // 广告点击
        bannerBinding.banner.setOnPageClickListener(new PageListener() {
            @Override
            public void onPageSelected(int position) {
                // Guards against a banner position that no longer exists in adList after the ads
                // reload.
                if (position < 0 || position >= viewModel.adList.size()) {
                    return;
                }
                String url = viewModel.adList.get(position).linkUrl;
                // The key built with true is appended to the target URL and uploaded with the
                // click time before routing; getUploadData builds the same kind of key with false.
                String key = AdSourceTracker.buildSourceKey(true, "kdlbtp", viewModel.adList.get(position).id);
                url = AdSourceTracker.appendSourcePath(key, url);

                AdSourceTracker.uploadSourcePath(key, DateUtils.getTimestampFixed());

                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_AnalysisMarket_ClickAd, getPageId(), AnalysisUtil.getJsonString("url", url, "id", viewModel.adList.get(position).id));
                AppRouter.openRoute(getHostActivity(), url, getPageId());

            }
        });
    }

    @Override
    public void refresh() {
        // The list scrolls to the top before refreshLayout.autoRefresh() runs.
        pageBinding.recyclerView.scrollToPosition(0);
        pageBinding.refreshLayout.autoRefresh();
    }

    private String getPageId() {
        return PageId.getInstance().Focus_AnalysisMarket;
    }

    private void initViews() {
        bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.header_focus_jiepan_banner, null, false);
        bannerBinding.banner.setIndicatorStyle(1);
        bannerBinding.banner.setIndicatorPosition(7);
        bannerBinding.banner.setInterval(3000);
        // Stays hidden until loadBanner receives ads.
        bannerBinding.banner.setVisibility(View.GONE);

        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getHostActivity()));
        // The empty view reflects the view model's loading state, and tapping it reloads the list
        // through onEmptyClick.
        emptyBinding.setLoading(viewModel.loading);
        emptyBinding.getRoot().setOnClickListener(this::onEmptyClick);

        pageBinding.refreshLayout.setPullDownEnable(true);
        // Pull-up is disabled, so onLoadMore in bindListeners is never needed.
        pageBinding.refreshLayout.setPullUpEnable(false);
        pageBinding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getHostActivity()));
        pageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.bindToRecyclerView(pageBinding.recyclerView);
    }

    private void onEmptyClick(View view) {
        refreshData();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        //添加到页面的时长记录
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    @Override
    public List<String> getUploadData() {
        // Returns null when there are no ads; otherwise one source key per ad, in adList order.
        if (Util.isEmpty(viewModel.adList)) {
            return null;
        }
        List<String> memo = new ArrayList<>();
        for (AdvertisementsInfo ad : viewModel.adList) {
            memo.add(AdSourceTracker.buildSourceKey(false, "kdlbtp", ad.id));
        }
        return memo;
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        // Registering viewModel here hands it to the base class's lifecycle handling.
        helpers.add(viewModel);
        return helpers;
    }

    @Override
    public void initView() {
        super.initView();
        // pageBinding and viewModel must exist before initViews and bindListeners, since both read
        // them.
        pageBinding = (PageFocusJiepanBinding) inflateBinding(R.layout.page_focus_jiepan);
        viewModel = new FocusViewModel();
        initViews();
        bindListeners();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        bannerBinding.banner.stopAutoPlay();

        // Disposing and nulling the field leaves no live subscription, so the next onPageResume
        // starts exactly one new one.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        subscribe = null;
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        bannerBinding.banner.startAutoPlay();
        // A new subscription is made on every resume and captured in subscribe through
        // onSubscribe; each RefreshEvent2 redraws the rows on the main thread.
        RxBus.getInstance().observe(RefreshEvent2.class).compose(bindUntilEvent(FragmentEvent.PAUSE)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionObserver<RefreshEvent2>() {
            @Override
            public void onSubscribe(Disposable d) {
                subscribe = d;
            }

            @Override
            public void handleValue(RefreshEvent2 refreshEvent2) {
                viewModel.adapter.notifyDataSetChanged();
            }
        });
        loadBanner();
        // After returning from a locked room, access is refreshed and rows are redrawn so lock
        // icons follow the new permissions. The flag is cleared only when a result arrives, so a
        // failed refresh is tried again on the next resume.
        if (pendingLiveJump) {
            AccessManager.getInstance().refreshAccess().subscribe(new SimpleObserver<ApiResult>() {
                @Override
                public void onNext(ApiResult apiResult) {
                    viewModel.adapter.notifyDataSetChanged();
                    pendingLiveJump = false;
                }
            });
        }

        // The list reloads on every resume, in addition to the banner load above.
        refreshData();

    }

}
