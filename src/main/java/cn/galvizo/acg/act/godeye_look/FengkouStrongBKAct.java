/*
 * Shows a pull-to-refresh list of strong sectors, with each row a StrongBKInfo from
 * FengkouStrongBkViewModel.themes drawn by that view model's adapter. Tapping a row opens its
 * jumpUrl. Tapping the sector title or theme label opens the sector page, and tapping either sub
 * label opens a quote for that sub goods; each of these also records an analytics event. Pull-down
 * and the adapter's load-more both go through requestData, which uses viewModel.direction as a
 * one-request-at-a-time guard that onRequestDone resets to IDLE. Each auto-refresh tick calls
 * refreshVisibleItems, which updates only the rows on screen while no request runs and scrolling
 * is idle.
 */
package cn.galvizo.acg.act.godeye_look;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFengkouStrongBkBinding;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FengkouStrongBKAct extends BindingActivityImpl {
    private ActFengkouStrongBkBinding binding;
    private FengkouStrongBkViewModel viewModel;
    /**
     * Empty-state view that the adapter shows when it has no rows; its visibility is bound to
     * viewModel.refreshing.
     */
    private InfoEmptyViewBinding emptyBinding;

    @Override
    public void initView() {
        super.initView();
        // The binding must exist before initViews, because every setup step there reaches views
        // through it.
        binding = bindContentView(R.layout.act_fengkou_strong_bk);
        viewModel = new FengkouStrongBkViewModel();
        initViews();
        setTitleBarId(R.id.layout_title_bar);
    }

    private void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A divider one unit thick in the theme's divider color between rows.
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, ThemeUtil.getTheme().dividerColor));
        viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position outside themes is ignored, so the themes.get(position) calls below
                // cannot throw.
                if (position < 0 || position >= viewModel.themes.size()) {
                    return;
                }
                AppRouter.openRoute(FengkouStrongBKAct.this, viewModel.themes.get(position).jumpUrl, null);

                // Records the row's record id, sector goods id and target url under this page's
                // id.
                AnalysisUtil.addEventRecord(
                        EventId.getInstance().FengkouStrongBK_OpenDetail,
                        PageId.getInstance().Fengkou_StrongBK,
                        AnalysisUtil.getJsonString(
                                "id", viewModel.themes.get(position).recordId,
                                "bkid", viewModel.themes.get(position).bkGoods.getGoodsId(),
                                "url", viewModel.themes.get(position).jumpUrl
                        )
                );
            }
        });
        viewModel.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < 0 || position >= viewModel.themes.size()) {
                    return;
                }

                // These ids are the child views registered in FengkouStrongBKAdapter.convert; any
                // other id falls through with no action.
                switch (view.getId()) {
                    // The sector title and the theme label both open the sector page for bkGoods
                    // and record the same event.
                    case R.id.tv_bk_title: //所属板块
                    case R.id.tv_op_theme:
                        SectorMoreHomeAct.startWithGoods(FengkouStrongBKAct.this, viewModel.themes.get(position).bkGoods);
                        AnalysisUtil.addEventRecord(
                                EventId.getInstance().FengkouStrongBK_OpenBKQuotation,
                                PageId.getInstance().Fengkou_StrongBK,
                                AnalysisUtil.getJsonString(
                                        "id", viewModel.themes.get(position).recordId,
                                        "bkid", viewModel.themes.get(position).bkGoods.getGoodsId()
                                )
                        );
                        break;
                    case R.id.tv_bk_sub_1:
                        //打开板块的第一个子指标
                        QuoteHomeAct.launchWithGoods(FengkouStrongBKAct.this, viewModel.themes.get(position).firstSubGoods);
                        // Both sub labels record the same event, and the index (1 here, 2 below)
                        // tells them apart.
                        AnalysisUtil.addEventRecord(
                                EventId.getInstance().FengkouStrongBK_OpenBKSubGoods,
                                PageId.getInstance().Fengkou_StrongBK,
                                AnalysisUtil.getJsonString(
                                        "id", viewModel.themes.get(position).recordId,
                                        "bkid", viewModel.themes.get(position).bkGoods.getGoodsId(),
                                        "goodsId", viewModel.themes.get(position).firstSubGoods.getGoodsId(),
                                        "index", 1
                                )
                        );
                        break;
                    case R.id.tv_bk_sub_2:
                        //打开板块的第二个子指标
                        QuoteHomeAct.launchWithGoods(FengkouStrongBKAct.this, viewModel.themes.get(position).secondSubGoods);
                        AnalysisUtil.addEventRecord(
                                EventId.getInstance().FengkouStrongBK_OpenBKSubGoods,
                                PageId.getInstance().Fengkou_StrongBK,
                                AnalysisUtil.getJsonString(
                                        "id", viewModel.themes.get(position).recordId,
                                        "bkid", viewModel.themes.get(position).bkGoods.getGoodsId(),
                                        "goodsId", viewModel.themes.get(position).secondSubGoods.getGoodsId(),
                                        "index", 2
                                )
                        );
                        break;
                }
            }
        });

        binding.pullRefreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
        // Only pull-down is enabled here; paging comes from the adapter's own load-more,
        // registered below.
        binding.pullRefreshLayout.setPullUpEnable(false);
        binding.pullRefreshLayout.setPullDownEnable(true);

        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.info_empty_view, null, false);
        emptyBinding.getRoot().setBackgroundColor(ThemeUtil.getTheme().bgColor);
        // requestData sets refreshing to false and onRequestDone sets it to true when themes is
        // still empty. The empty hint therefore stays hidden during loading and appears only after
        // a request ends with no rows.
        emptyBinding.setEmptyVisible(viewModel.refreshing);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        viewModel.adapter.setEnableLoadMore(true);

        binding.pullRefreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) { //pull-down
                // Resets the adapter's load-more footer before a refresh starts.
                viewModel.adapter.loadMoreComplete();
                // If a request is already running, requestData returns at once, but the timer
                // below still closes the header.
                requestData(LoadState.REFRESH);

                // Closes the refresh header after 500 ms, whether or not the request has finished;
                // onRequestDone also closes it when the result arrives.
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<Long>() {
                            @Override
                            public void onNext(Long value) {
                                binding.pullRefreshLayout.finishRefresh(0);
                            }
                        });
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) { //pull-up

            }
        });
        // The adapter calls this when the list nears its end; the same in-flight guard applies.
        viewModel.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData(LoadState.LOAD_MORE);
            }
        }, binding.recyclerView);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Stores the RecyclerView scroll state; refreshVisibleItems proceeds only when it
                // is 0, which is SCROLL_STATE_IDLE.
                viewModel.page = newState;
            }
        });
    }

    /**
     * Starts this screen with an empty bundle, so it reads no extras.
     */
    public static void start(EMActivity activity) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, FengkouStrongBKAct.class);
        intent.putExtras(bundle);
        activity.startIntentSafely(intent);
    }

    @Override
    protected void onInitViews() {
        // Hands the view model to the layout's binding variables once the views exist.
        binding.setViewData(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    private void requestData(int option) {
        // Only one request runs at a time. A direction other than IDLE means a refresh or
        // load-more is in flight, and the new call is dropped, not queued.
        if (viewModel.direction.get() != LoadState.IDLE) {
            return;
        }
        viewModel.refreshing.set(false);
        // Saves which kind of load this is, so onRequestDone can tell a failed load-more from a
        // failed refresh.
        viewModel.direction.set(option);
        viewModel.requestThemeList(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {
                // The success path passes the result's own state and the error path passes FAIL,
                // so the guard is reset in both cases.
                onRequestDone(value.state);
            }

            @Override
            public void onError(Throwable e) {
                onRequestDone(LoadState.FAIL);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void onRequestDone(int state) {
        // Only a failed load-more switches the adapter footer to its failed state; a failed
        // refresh just closes the header below.
        if (viewModel.direction.get() == LoadState.LOAD_MORE && state == LoadState.FAIL) {
            viewModel.adapter.loadMoreFail();
        }
        if (viewModel.themes.size() == 0) {
            viewModel.refreshing.set(true);
        }
        // Back to IDLE before redrawing, so the next pull, load-more or auto-refresh tick is
        // accepted.
        viewModel.direction.set(LoadState.IDLE);
        binding.pullRefreshLayout.finishRefresh(0);
        viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onAutoRefresh() {
        refreshVisibleItems();
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // The back view gets resource id 0 and the title gets id 1; onMenuItemSelected finishes
        // the screen on id 0.
        View viewGoBack = LayoutInflater.from(this).inflate(R.layout.view_back, null);
        BarItem backItem = new ViewItem(0, viewGoBack);
        backItem.setTag(TitleBar.Region2.LEFT);
        menu.add(backItem);

        BarItem textItem = new TextItem(1, "风口主线");
        textItem.setTag(TitleBar.Region2.CENTER);
        menu.add(textItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Records how long the user stayed on this page.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Fengkou_StrongBK, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on the first resume, or after an empty result; a list that already has rows is
        // kept when the user returns.
        if (viewModel.themes.size() == 0) {
            requestData(LoadState.REFRESH);
        }
        // autoRefreshing keeps auto refresh from being started a second time on later resumes.
        if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    private void refreshVisibleItems() {
        // Skips the tick while a request is pending or while the list is scrolling or settling.
        if (viewModel.direction.get() != LoadState.IDLE || viewModel.page != 0) {
            return;
        }
        int startIndex = binding.recyclerView.getFirstVisibleItemPosition();
        int endIndex = binding.recyclerView.getLastVisibleItemPosition();
        // Both ends must fall inside themes. For example, with 10 themes, a range of 3 to 8
        // passes, but a last position of 10 makes the tick do nothing.
        if (startIndex < 0 || endIndex < startIndex || startIndex >= viewModel.themes.size() || endIndex >= viewModel.themes.size()) {
            return;
        }
        viewModel.updateVisibleGoods(
                startIndex, endIndex,
                new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResult value) {
                        // Redraws after an update on both success and error, so rows show whatever
                        // the view model now holds.
                        viewModel.adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewModel.adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                    }
                }
        );
    }
}
