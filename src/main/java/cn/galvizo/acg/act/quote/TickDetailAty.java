/*
 * Shows a pull-to-refresh list of tick details for one security, which is passed in the start
 * intent, with TickDetailViewModel and its adapter behind it. onResume starts the base activity's
 * auto refresh. onAutoRefresh loads a first batch when the list is empty; after that it refreshes
 * only while the list sits at the top. loadTicks uses viewModel.color as a busy state so
 * overlapping requests are dropped. A scroll listener returns the list to the top ten seconds
 * after the user stops scrolling somewhere below it.
 */
package cn.galvizo.acg.act.quote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.emstock.databinding.PageTickDetailBinding;
import cn.galvizo.emstock.databinding.ViewTickdetailTitleBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * tick明细页
 */
public class TickDetailAty extends BindingActivityImpl {

    /**
     * Extra key under which start stores the Parcelable Goods and initView reads it back.
     */
    public static String EXTRA_GOODS = "kye_goods";
    private TickDetailViewModel viewModel;
    private PageTickDetailBinding binding;
    private InfoEmptyViewBinding emptyBinding;
    /**
     * Posted by the scroll listener; it does nothing when the adapter is empty or the list is
     * already at the top.
     */
    private Runnable scrollToTopRunnable = new Runnable() {
        @Override
        public void run() {
            if (Util.isEmpty(viewModel.adapter) || isAtTop()) {
                return;
            }
            binding.recyclerView.smoothScrollToPosition(0);
            binding.recyclerView.removeCallbacks(scrollToTopRunnable);
        }
    };

    private void initViews() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(this, 0, 1, ThemeUtil.getTheme().listDivider));
        binding.recyclerView.getItemAnimator().setMoveDuration(150L);
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);

        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
        // Only pull-down is enabled, which is why onLoadMore stays empty.
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The refresh header is closed after a fixed 500 ms, whether or not the request
                // has finished.
                loadTicks(LoadState.REFRESH);
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<Long>() {
                            @Override
                            public void onNext(Long tick) {
                                binding.refreshLayout.finishRefresh(0);
                            }
                        });
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(TickDetailAty.this), R.layout.info_empty_view, null, false);
        emptyBinding.getRoot().setBackgroundColor(ThemeUtil.getTheme().pageBackground);
        // The empty view observes viewModel.loading, which loadTicks sets to true when a request
        // ends with no items.
        emptyBinding.setVariable(241, viewModel.loading);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.setEnableLoadMore(false);
    }

    private boolean isAtTop() {
        // canScrollVertically(-1) is false when nothing lies above, so a list that cannot scroll,
        // or an empty one, also counts as at the top.
        return !binding.recyclerView.canScrollVertically(-1);
    }

    public static void start(EMActivity activity, Goods goods) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_GOODS, goods);
        activity.startActivityWithBundle(bundle, TickDetailAty.class);
    }

    private void loadTicks(int mode) {
        // viewModel.color holds the load state. Any value other than IDLE means a request is
        // running, and the call is dropped; onError and onComplete both reset it to IDLE.
        if (viewModel.color.get() != LoadState.IDLE) return;
        // Only an initial load clears existing items; a refresh keeps them while new data arrives.
        if (mode == LoadState.INITIAL) {
            viewModel.items.clear();
        }
        viewModel.color.set(mode);

        viewModel.requestTickDetail(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {
                // Code 0 counts as success; scrolling to row 0 keeps the view pinned there when it
                // was already at the top.
                if (result.code == 0 && isAtTop()) {//请求成功 且当前页面滑动到最顶
                    binding.recyclerView.scrollToPosition(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                viewModel.color.set(LoadState.IDLE);
                // After a failed or finished request with no items, loading becomes true for the
                // empty view.
                if (viewModel.items.size() == 0) {
                    viewModel.loading.set(true);
                }
            }

            @Override
            public void onComplete() {
                viewModel.color.set(LoadState.IDLE);
                if (viewModel.items.size() == 0) {
                    viewModel.loading.set(true);
                }
            }
        });
    }

    private void addScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动停止 延时10秒自动移至顶端
                    // Any pending return is cancelled first, so at most one is queued; when the
                    // list is already at the top, nothing is scheduled.
                    binding.recyclerView.removeCallbacks(scrollToTopRunnable);
                    if (isAtTop()) {
                        return;
                    }
                    binding.recyclerView.postDelayed(scrollToTopRunnable, 10000);
                } else {//滑动中 停止自动移动
                    binding.recyclerView.removeCallbacks(scrollToTopRunnable);
                }
            }
        });
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();

        // With items present, auto refresh runs only at the top. Scrolling away pauses it until
        // the list is back at the top, for example after scrollToTopRunnable fires.
        if (viewModel.items.size() > 0) {
            if (!isAtTop()) {
                return;
            }
            loadTicks(LoadState.REFRESH);
        } else {
            loadTicks(LoadState.INITIAL);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The binding and view model are created before initViews and addScrollListener, which
        // both use them.
        binding = (PageTickDetailBinding) bindContentView(R.layout.page_tick_detail);
        viewModel = new TickDetailViewModel();

        Bundle bundle = getIntent().getExtras();
        // A missing extra leaves the view model holding a null goods.
        Goods goods = (bundle != null && bundle.containsKey(EXTRA_GOODS)) ? bundle.getParcelable(EXTRA_GOODS) : null;
        viewModel.setGoods(goods);
        initViews();
        addScrollListener();

        setTitleBarId(2131298551);
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View titleView = LayoutInflater.from(this).inflate(R.layout.public_back_icon, null);
        BarItem navItem = new ViewItem(0, titleView);
        navItem.setTag(TitleBar.Region2.LEFT);
        menu.add(navItem);

        ViewTickdetailTitleBinding v = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_tickdetail_title, null, false);
        // The title binds the goods given to the view model in initView, so the bar must be
        // configured after initView has created the view model.
        v.setGoods(viewModel.getGoods());
        BarItem titleItem = new ViewItem(1, v.getRoot());
        titleItem.setTag(TitleBar.Region2.CENTER);
        menu.add(titleItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // Only item 0, the back icon, does anything.
        if (item.getItemId() == 0) finish();
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Goods_TickDetail,
                AnalysisUtil.getJsonString("goodsId", viewModel.getGoods().getGoodsId()));
    }

    @Override
    protected void onInitViews() {
        binding.setTickDetailViewModel(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto refresh starts only when it is not already running, so a repeated resume does not
        // start a second one; the argument 2 is passed to the base activity unchanged.
        if (!autoRefreshing) startAutoRefresh(2);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model is the single lifecycle helper handed to the base activity.
        List<BaseViewModel> ms = new ArrayList<>(1);
        ms.add(viewModel);
        return ms;
    }
}
