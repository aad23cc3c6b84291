/*
 * Shows the live rooms of one room type in a pull-to-refresh list backed by a LiveRoomFragment
 * built from the page arguments. initView inflates the binding, creates the view model, sets up
 * the list and starts the first load. A pull-down reloads too, using classifies for type 4 and
 * rooms for every other type, and each load ends by stopping the refresh and updating the empty
 * flag. Tapping a room opens its detail when access is granted. Otherwise it routes to a strategy
 * URL and sets needRefresh, so the next resume refreshes access and redraws the list. While the
 * page is resumed, RefreshEvent2 events redraw the list.
 */
package cn.galvizo.acg.act.focus;

import cn.galvizo.emstock.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.live.LiveDetailAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomAdapterItem;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.emstock.databinding.PageLiveRoomListBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomListPage extends BindingPageImpl {

    private PageLiveRoomListBinding binding;
    private LiveRoomFragment viewModel;
    /**
     * Subscription to RefreshEvent2 taken in onPageResume and disposed in onPagePause, so each
     * resume starts a new listener.
     */
    private Disposable refreshDisposable2;
    /**
     * Set when a room is opened without permission. onPageResume then refreshes access, and the
     * flag is cleared only when that refresh emits a result.
     */
    private boolean needRefresh;

    /**
     * Gives the name recorded with the page-stay analytics; any type other than 1, 2 or 4 gives an
     * empty string.
     */
    private String getRoomTypeName() {
        String res = "";
        switch (viewModel.roomType) {
            case 1:
                res = "人气解盘";
                break;
            case 2:
                res = "策略解盘";
                break;
            case 4:
                res = "风格分类";
                break;
        }
        return res;
    }

    /**
     * Must run after viewModel is created, because it binds viewModel.adapter and
     * viewModel.emptyFlag.
     */
    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        binding.recyclerView.addItemDecoration(
                new RecyclerViewDivider(getHostActivity(), 0, 0, ResUtil.getRColor(2131100043)));

        binding.refreshLayout.setPullDownEnable(true);
        // Only pull-down is enabled; the empty onLoadMore below does no paging.
        binding.refreshLayout.setPullUpEnable(false);

        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getHostActivity()));
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
        viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against viewModel.items rather than the adapter's data,
                // so the two lists must keep the same indexes. Only type-1 entries that hold a
                // LiveRoomListItem with a non-empty liveRoomUrl react to a tap.
                if (position >= 0 && position < viewModel.items.size()) {
                    LiveRoomAdapterItem entry = viewModel.items.get(position);
                    if (entry != null && entry.getType() == 1) {
                        Object obj = entry.getData();
                        if (obj instanceof LiveRoomListItem) {
                            final LiveRoomListItem liveRoom = (LiveRoomListItem) obj;
                            if (liveRoom != null && !TextUtils.isEmpty(liveRoom.liveRoomUrl)) {

                                // Permission is checked once; the same value is logged with the
                                // click event and decides where the tap navigates.
                                boolean hasPermission = LiveDynamicFragment.isAccessible(liveRoom);
                                AnalysisUtil.addEventRecord(
                                        EventId.getInstance().Focus_Live_List_ClickRoom,
                                        PageId.getInstance().Focus_Live_List,
                                        AnalysisUtil.getJsonString(
                                                "url",
                                                liveRoom.liveRoomUrl,
                                                "hasPermission",
                                                hasPermission,
                                                "id",
                                                liveRoom.liveRoomId,
                                                "index",
                                                position));

                                if (hasPermission) {
                                    LiveDetailAct.start(getHostActivity(), liveRoom.liveRoomUrl);

                                } else {
                                    // Set before leaving the page, so that on return onPageResume
                                    // fetches access again and redraws rows whose permission may
                                    // have changed.
                                    needRefresh = true;

                                    AppRouter.openRoute(
                                            getHostActivity(),
                                            LiveDynamicFragment.buildStrategyUrl(liveRoom),
                                            PageId.getInstance().Focus_Live_List);
                                }
                            }
                        }
                    }
                }
            }
        });

        // The empty view is inflated without a parent, and its visibility comes from
        // viewModel.emptyFlag.
        InfoEmptyViewBinding emptyViewBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(getContext()), R.layout.info_empty_view, null, false);
        emptyViewBinding.setEmptyVisible(viewModel.emptyFlag);
        viewModel.adapter.setEmptyView(emptyViewBinding.getRoot());
    }

    /**
     * The observer ignores onNext; both ending callbacks stop the refresh animation and recompute
     * the empty flag, so the empty view matches the final data.
     */
    private void refreshByFlag() {
        viewModel.loadClassifies(
                new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ApiResult result) {}

                    @Override
                    public void onError(Throwable e) {
                        binding.refreshLayout.finishRefresh(0);
                        viewModel.updateEmptyFlag();
                    }

                    @Override
                    public void onComplete() {
                        binding.refreshLayout.finishRefresh(0);
                        viewModel.updateEmptyFlag();
                    }
                });
    }

    /**
     * For room type 4 the list is built from classifies rather than from rooms.
     */
    private void loadData() {
        if (viewModel.roomType == 4) {
            refreshByFlag();

        } else {
            loadList();
        }
    }

    private void loadList() {
        viewModel.loadRooms(
                new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ApiResult result) {}

                    @Override
                    public void onError(Throwable e) {
                        binding.refreshLayout.finishRefresh(0);
                        viewModel.updateEmptyFlag();
                    }

                    @Override
                    public void onComplete() {
                        binding.refreshLayout.finishRefresh(0);
                        viewModel.updateEmptyFlag();
                    }
                });
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(
                duration,
                PageId.getInstance().Focus_Live_List,
                AnalysisUtil.getJsonString("name", getRoomTypeName()));
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vms = new ArrayList<>();
        vms.add(viewModel);
        return vms;
    }

    /**
     * Order matters: the binding must exist before initList uses it, and the view model before
     * both. loadData then runs the first fetch without any pull gesture.
     */
    @Override
    public void initView() {
        binding = (PageLiveRoomListBinding) inflateBinding(R.layout.page_live_room_list);
        viewModel = new LiveRoomFragment(getArguments());

        initList();
        loadData();
    }

    @Override
    protected void onInitData() {}

    @Override
    public void onPagePause() {
        super.onPagePause();
        // Disposes of the event listener while the page is paused, so no redraws are requested
        // off-screen.
        if (refreshDisposable2 != null && !refreshDisposable2.isDisposed()) {
            refreshDisposable2.dispose();
        }
        refreshDisposable2 = null;
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        // bindUntilEvent(PAUSE) also ends this subscription at pause, in addition to the explicit
        // dispose in onPagePause.
        RxBus.getInstance()
                .toObservable(RefreshEvent2.class)
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ActionObserver<RefreshEvent2>() {

                            @Override
                            public void handleValue(RefreshEvent2 value) {
                                // 通知列表刷新
                                viewModel.adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                refreshDisposable2 = d;
                            }
                        });

        // Access is refreshed only after a navigation that lacked permission. If no result
        // arrives, needRefresh stays true and the next resume tries again.
        if (needRefresh) {
            AccessManager.getInstance()
                    .refreshAccess()
                    .subscribe(
                            new SimpleObserver<ApiResult>() {
                                @Override
                                public void onNext(ApiResult result) {
                                    viewModel.adapter.notifyDataSetChanged();
                                    needRefresh = false;
                                }
                            });
        }
    }
}
