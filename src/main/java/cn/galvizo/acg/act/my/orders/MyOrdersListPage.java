/*
 * Shows one tab of orders: a RecyclerView fed by MyOrdersListViewModel's adapter, with
 * pull-to-refresh and load-more. initView creates the binding and view model, reads the "type"
 * argument and then wires the list. Each onPageStart reloads the first page. The three load
 * methods call fetchOrders with direction 0 (first load), 1 (refresh) or 2 (more), and their
 * observers reset loadState to IDLE when the request ends. Pull-down refresh stays disabled until
 * a first load returns a non-empty list.
 */
package cn.galvizo.acg.act.my.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.orderlist.OrderInfo;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewAdvisorListBinding;
import cn.galvizo.emstock.databinding.PageMyOrdersListBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersListPage extends BindingPageImpl {
    private PageMyOrdersListBinding binding;
    private MyOrdersListViewModel viewModel;

    /**
     * The empty view is bound to the view model's loadState, so what it shows follows each
     * request's progress.
     */
    private View createEmptyView() {
        EmptyViewAdvisorListBinding emptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostContext()), R.layout.empty_view_advisor_list, null, false);
        emptyViewBinding.setLoadingState(viewModel.loadState);
        return emptyViewBinding.getRoot();
    }

    @Override
    public void initView() {
        binding = (PageMyOrdersListBinding) inflateBinding(R.layout.page_my_orders_list);
        viewModel = new MyOrdersListViewModel();
        // Arguments are read before any request is made, because buildRequest sends orderType.
        onRestoreArguments(getArguments());
        initViews();
    }

    private void initViews() {
        binding.recyclerOrders.setLayoutManager(new LinearLayoutManager(getHostContext()));
        // Only the return button's child click is handled. Orders whose payStatus is none of the
        // three listed states do nothing, and each handled state records its own event with the
        // order number.
        binding.recyclerOrders.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfo item = (OrderInfo) adapter.getData().get(position);
                if (view.getId() == R.id.tv_return) {
                    // 按支付状态分别进入付款、风险测评或退单页面
                    if (item.payStatus == OrderInfo.PAY_STATUS_TO_PAY) {
                        BrowserAct.startWithPageId(getHostContext(), item.cashierUrl, PageId.getInstance().MyOrders_Page);
                        AnalysisUtil.addEventRecord(EventId.getInstance().MyOrders_Page_ClickToPay, PageId.getInstance().MyOrders_Page, AnalysisUtil.getJsonString("id", item.orderNumber));
                    } else if (item.payStatus == OrderInfo.PAY_STATUS_PAY_SUCC_NO_TEST) {
                        BrowserAct.startWithPageId(getHostContext(), item.riskTestUrl, PageId.getInstance().MyOrders_Page);
                        AnalysisUtil.addEventRecord(EventId.getInstance().MyOrders_Page_ClickToTest, PageId.getInstance().MyOrders_Page, AnalysisUtil.getJsonString("id", item.orderNumber));
                    } else if (item.payStatus == OrderInfo.PAY_STATUS_PAY_SUCC_TESTED_RETURN) {
                        BrowserAct.startWithPageId(getContext(), item.returnOrderUrl, PageId.getInstance().MyOrders_Page);
                        AnalysisUtil.addEventRecord(EventId.getInstance().MyOrders_Page_ClickReturnOrder, PageId.getInstance().MyOrders_Page, AnalysisUtil.getJsonString("id", item.orderNumber));
                    }
                }
            }
        });
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getHostContext()));
        // Both pull directions start disabled. Paging is done by the adapter's load-more instead
        // of pull-up, and pull-down is enabled only after a successful first load.
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setPullDownEnable(false);

        viewModel.adapter.setEmptyView(createEmptyView());
        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        viewModel.adapter.setEnableLoadMore(true);
        bindListeners();
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        // Runs each time the page starts, not only once. Because direction 0 asks for as many rows
        // as are already loaded (when more than 15), returning to a tab reloads the rows already
        // scrolled through.
        loadFirstPage();
    }

    private void loadFirstPage() {
        viewModel.fetchOrders(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                // Code 0 is set by handleResponse only when the list came back non-empty. An empty
                // list or a parse failure leaves pull-down disabled.
                if (apiResult != null && apiResult.code == 0) {
                    binding.refreshLayout.setPullDownEnable(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load still returns loadState to IDLE, so the empty view leaves its
                // loading state.
                viewModel.loadState.set(LoadState.IDLE);
            }

            @Override
            public void onComplete() {
                viewModel.loadState.set(LoadState.IDLE);
            }
        }, 0);

    }

    private void loadNextPage() {
        viewModel.fetchOrders(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {

            }

            @Override
            public void onError(Throwable e) {
                // Switches the adapter's load-more footer to its failed state before loadState is
                // cleared.
                viewModel.adapter.loadMoreFail();
                viewModel.loadState.set(LoadState.IDLE);
            }

            @Override
            public void onComplete() {
                viewModel.loadState.set(LoadState.IDLE);
            }
        }, 2);
    }

    private void refreshList() {
        viewModel.fetchOrders(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {

            }

            @Override
            public void onError(Throwable e) {
                // The refresh header is closed with result 1 on failure and 0 on completion.
                binding.refreshLayout.finishRefresh(1);
                viewModel.loadState.set(LoadState.IDLE);
            }

            @Override
            public void onComplete() {
                binding.refreshLayout.finishRefresh(0);
                viewModel.loadState.set(LoadState.IDLE);
            }
        }, 1);
    }

    private void bindListeners() {
        // onLoadMore stays empty because pull-up is disabled; paging comes from the adapter
        // listener below.
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });

        // Attached to recyclerOrders, so the adapter requests the next page when the list is
        // scrolled to its end.
        viewModel.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, binding.recyclerOrders);

    }

    @Override
    protected void onPageStay(long stayTime) {
        super.onPageStay(stayTime);
        // Includes the order type so stay time can be told apart per tab.
        AnalysisUtil.addPageRecord(stayTime, PageId.getInstance().MyOrders_Page, AnalysisUtil.getJsonString("type", viewModel.orderType));
    }

    @Override
    protected void onInitViews() {
        binding.setOrdersData(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> getLifecycleHelpers = new ArrayList<>();
        getLifecycleHelpers.add(viewModel);
        return getLifecycleHelpers;
    }

    /**
     * A null bundle keeps orderType at 0, and Bundle.getInt also gives 0 for a missing key, so
     * both cases load the "all" tab.
     */
    protected void onRestoreArguments(Bundle bundle) {
        if (bundle != null) {
            viewModel.orderType = bundle.getInt("type");
        }
    }
}
