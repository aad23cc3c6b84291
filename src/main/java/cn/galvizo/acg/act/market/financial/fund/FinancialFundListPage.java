/*
 * Shows one fund category as a pull-to-refresh list whose rows, paging state and request
 * parameters live in a FundListViewModel. newInstance stores the category type in the arguments;
 * initView copies it into the view model and inflates the layout; onInitViews attaches the adapter
 * and listeners. The activity drives reloads through refresh with a sort type and period, while
 * pull-down refresh and adapter load-more call the view model directly. Observers created here
 * turn each response into a load-more end, complete or fail state and stop the refresh indicator.
 */
package cn.galvizo.acg.act.market.financial.fund;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.market.financial.FinancialUtils;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.data.protocol.webapi.financial.FundListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageFinancialFundListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FinancialFundListPage extends BindingPageImpl {
    private FundListViewModel viewModel;
    private PageFinancialFundListBinding binding;

    /**
     * The view model is made here, but its adapter only exists after its initData, so onInitViews
     * and the listeners need that to have run first.
     */
    public FinancialFundListPage() {
        viewModel = new FundListViewModel();
    }

    public static FinancialFundListPage newInstance(int type) {
        FinancialFundListPage page = new FinancialFundListPage();
        Bundle b = new Bundle();
        b.putInt("key_type", type);
        page.setArguments(b);
        return page;
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        RecyclerViewDivider divider = new RecyclerViewDivider(getPageContext(), 0, 1,
                ThemeUtil.getTheme().dividerColor);
        binding.recyclerView.addItemDecoration(divider);

        binding.refreshLayout.setPullDownEnable(true);
        // Pull-up stays off because paging is done by the adapter's load-more listener in
        // bindListeners.
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getContext()));
    }

    private void bindListeners() {
        // 刷新
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-down keeps the current sort and period. The view model sends direction 1
                // with the saved viewState, or 0 when it has none.
                viewModel.refresh(createFundObserver());
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        //加载更多
        viewModel.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The view model has already updated the list before onNext here. onNext only
                // marks paging as ended or ready for the next page, and an error shows the
                // adapter's load-more failure state.
                viewModel.loadMore(new Observer<FundListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FundListResponse response) {
                        if (response.detail.end) {
                            viewModel.adapter.loadMoreEnd();
                        } else {
                            viewModel.adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewModel.adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }, binding.recyclerView);

        //点击条目
        viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the adapter's item at the tapped position in the fund detail screen
                // through FinancialUtils.
                FinancialListGoods goods = (FinancialListGoods) adapter.getItem(position);
                FinancialUtils.openDetail(getPageContext(), goods);
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);

        // The adapter is bound to the recycler view before bindListeners, which passes that same
        // recycler view to setOnLoadMoreListener.
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
        bindListeners();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(viewModel);
        return helpers;
    }

    @Override
    public void initView() {
        super.initView();
        // The type is set before any request is made, and setType also clears viewState.
        viewModel.setType(getArguments().getInt("key_type"));
        binding = (PageFinancialFundListBinding) inflateBinding(R.layout.page_financial_fund_list);
        initRecyclerView();
    }

    public int getPeriod() {
        return viewModel.getPeriod();
    }

    public int getType() {
        return viewModel.getType();
    }

    /**
     * Observer for refresh requests. RxJava delivers onError or onComplete, not both, so one of
     * them stops the refresh header and hides the progress bar, with finishRefresh(1) on error and
     * finishRefresh(0) on completion. onNext sets the load-more state from detail.end, as
     * load-more does.
     */
    public Observer<FundListResponse> createFundObserver() {
        return new Observer<FundListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FundListResponse response) {
                if (response.detail.end) {
                    viewModel.adapter.loadMoreEnd();
                } else {
                    viewModel.adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                binding.refreshLayout.finishRefresh(1);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                binding.refreshLayout.finishRefresh(0);
                binding.progressBar.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Both setters clear viewState, so the request after a sort or period change goes out without
     * a cursor as direction 0. The list itself is only cleared when the response sets
     * detail.flush.
     */
    public void refresh(int sortType, int period) {
        viewModel.setSortType(sortType);
        viewModel.setPeriod(period);

        viewModel.refresh(createFundObserver());
    }
}
