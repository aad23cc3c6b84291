/*
 * Shows a pull-to-refresh list of market analysis items and ads, backed by AnalyseMarketViewModel,
 * whose adapter holds the data. initView inflates the layout, creates the view model, then wires
 * the list and the refresh header. onPageResume loads data when the list is empty, and otherwise
 * asks the view model to insert ads and redraws if that changed anything. Pulling down calls
 * refreshData and reaching the list end calls loadLatest; both switch one shared empty view
 * between loading and no-data text. Row taps open routes and record analytics events, and likes
 * are sent through the view model.
 */
package cn.galvizo.acg.act.focus;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.focus.AnalyseMarketListResponse;
import cn.galvizo.acg.data.protocol.webapi.focus.FocusZanReponse;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewInfoBinding;
import cn.galvizo.emstock.databinding.PageGuandianBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AnalyseMarketPage extends BindingPageImpl {

    /**
     * Created in initView; onPageResume and the list callbacks dereference it, so they rely on
     * initView having run first.
     */
    private AnalyseMarketViewModel viewModel;

    private PageGuandianBinding guandianBinding;
    /**
     * Shared by getLoadingView and getNoDataView, which only change its text and return the same
     * root view.
     */
    private EmptyViewInfoBinding emptyBinding;

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu barMenu) {

        View view = LayoutInflater.from(getPageContext()).inflate(2131494173, null);
        // Item id 0 is the value onBarMenuSelected checks to close the page.
        BarItem leftItem = new ViewItem(0, view);
        leftItem.setTag(TitleBar.Region2.LEFT);
        barMenu.add(leftItem);

        TextItem titleItem = new TextItem(1, "观点");
        titleItem.setTag(TitleBar.Region2.CENTER);
        barMenu.add(titleItem);

        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem item) {
        // Only the left item (id 0) reacts; the centered title item (id 1) is ignored.
        if (item.getResourceId() == 0) {
            closePage();
        }
    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);
        AnalysisUtil.addPageRecord(time, getPageId(), null);
    }

    @Override
    protected void onInitData() {
    }

    /**
     * The view model is created in initView, so this list holds null if it is asked for
     * earlier.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helperList = new ArrayList<>();
        helperList.add(viewModel);
        return helperList;
    }

    @Override
    protected void onInitViews() {
    }

    @Override
    public void initView() {
        super.initView();
        // Order matters: the binding must exist before initList and initPullRefresh touch its
        // views, and the view model must exist before initList binds its adapter.
        guandianBinding = (PageGuandianBinding) inflateBinding(R.layout.page_guandian);
        viewModel = new AnalyseMarketViewModel();
        setTitleBarId(R.id.layout_bar);
        initList();
        initPullRefresh();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // The first resume, or any resume while the list is still empty, runs a full refresh;
        // otherwise only ads may change, and the list redraws only when insertAd returns true.
        if (Util.isEmpty(viewModel.adapter.getData())) {
            refreshData();
        } else {
            if (viewModel.insertAd(viewModel.adapter.getData())) {
                viewModel.adapter.notifyDataSetChanged();
            }
        }
    }

    protected void onReleaseData() {
    }

    private View getNoDataView() {
        emptyBinding.setText("暂无数据");
        emptyBinding.executePendingBindings();
        return emptyBinding.getRoot();
    }

    private View getLoadingView() {
        emptyBinding.setText("加载数据中...");
        emptyBinding.executePendingBindings();
        return emptyBinding.getRoot();
    }

    private String getPageId() {
        return PageId.getInstance().Focus_JiePan;
    }

    private void initPullRefresh() {
        guandianBinding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getContext()));
        // Pull-up is turned off because paging goes through the adapter's load-more listener.
        guandianBinding.refreshLayout.setPullUpEnable(false);
        guandianBinding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout ptrLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout ptrLayout) {
            }
        });
    }

    private void initList() {
        // Inflated first because getLoadingView, used a few lines below, writes to it.
        emptyBinding = EmptyViewInfoBinding.inflate(LayoutInflater.from(getPageContext()));
        guandianBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        viewModel.adapter.bindToRecyclerView(guandianBinding.recyclerView);
        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        // Starts with the loading text; the request callbacks switch to the no-data text if a
        // request ends with the list still empty.
        viewModel.adapter.setEmptyView(getLoadingView());
        // Scrolling to the end of the list requests the next data through viewModel.loadLatest.
        viewModel.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadLatest(new Observer<AnalyseMarketListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AnalyseMarketListResponse response) {
                        // detail.end marks the last page: loadMoreEnd stops further load-more
                        // requests, and loadMoreComplete lets the next one run.
                        if(response.detail.end){
                            viewModel.adapter.loadMoreEnd();
                        }else {
                            viewModel.adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewModel.adapter.loadMoreFail();
                        if (Util.isEmpty(viewModel.adapter.getData())) {
                            viewModel.adapter.setEmptyView(getNoDataView());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Also checked on completion so that a response that leaves the list empty
                        // still shows the no-data text.
                        if (Util.isEmpty(viewModel.adapter.getData())) {
                            viewModel.adapter.setEmptyView(getNoDataView());
                        }
                    }
                });
            }
        }, guandianBinding.recyclerView);

        viewModel.adapter.setListener(new AnalyseMarketAdapter.ItemActionListener() {
            @Override
            public void onItemClick(AnalyseMarketListResponse.AnalyseMarketItem item, int position) {
                // Opens the item's detail URL with this page's id as the source, then logs the
                // click with the item's id and URL.
                AppRouter.openRoute(getPageContext(), item.detailUrl, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_JiePan_ClickListItem, getPageId(), AnalysisUtil.getJsonString("id", item.id, "url", item.detailUrl));
            }

            @Override
            public void onZanClick(final AnalyseMarketListResponse.AnalyseMarketItem item, int position) {
                // The result is only logged, because the adapter has already marked the item liked
                // and raised its count before this call.
                viewModel.likeItem(item, new Observer<FocusZanReponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FocusZanReponse reponse) {
                        Logger.log("点赞成功：" + item.id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("点赞失败：" + item.id);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                // Recorded as soon as the like is sent, whatever the request's outcome.
                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_JiePan_ZanListItem, getPageId(), AnalysisUtil.getJsonString("id", item.id, "url", item.detailUrl));
            }

            @Override
            public void onAdClick(AdvertisementsInfo info, int postion) {
                AppRouter.openRoute(getPageContext(), info.linkUrl, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_JiePan_ClickAd, getPageId(), AnalysisUtil.getJsonString("id", info.id, "url", info.linkUrl));
            }
        });

    }

    private void refreshData() {
        // Shows the loading text only when no rows are shown yet, so a pull refresh over existing
        // rows keeps them visible.
        if (Util.isEmpty(viewModel.adapter.getData())) {
            viewModel.adapter.setEmptyView(getLoadingView());
        }
        // The refresh path goes through viewModel.loadMore, while end-of-list paging uses
        // loadLatest.
        viewModel.loadMore(new Observer<AnalyseMarketListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AnalyseMarketListResponse response) {
                // Ends the pull header with 0 here; the error path below passes 1.
                guandianBinding.refreshLayout.finishRefresh(0);
                if (response.detail.end) {
                    viewModel.adapter.loadMoreEnd();
                } else {
                    viewModel.adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                guandianBinding.refreshLayout.finishRefresh(1);
                if (Util.isEmpty(viewModel.adapter.getData())) {
                    viewModel.adapter.setEmptyView(getNoDataView());
                }
            }

            @Override
            public void onComplete() {
                // Covers a finished request that left the list empty, replacing the loading text
                // with the no-data text.
                if (Util.isEmpty(viewModel.adapter.getData())) {
                    viewModel.adapter.setEmptyView(getNoDataView());
                }
            }
        });
    }
}
