/*
 * Screen showing a list with pull-down refresh, a sortable subtitle header, load-more paging and a
 * title bar with back and search. onInitViews creates FinancialHuoQiViewModel, binds its adapter
 * to the recycler view and attaches the listeners, and onResume refreshes through the view model
 * each time the screen comes back. The view model fills the list itself, so the observers created
 * here only drive UI state: the footer's load-more state, the refresh header's result and the
 * loading bar. A header click reloads the list with a sort type obtained from
 * FinancialUtils.mapCategory.
 */
package cn.galvizo.acg.act.market.financial.huoqi;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.market.financial.FinancialUtils;
import cn.galvizo.acg.act.market.financial.search.FinancialSearchAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.data.protocol.webapi.financial.FundListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.AtyFinancialHuoqiBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.HeaderStyler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FinancialHuoQiAty extends BindingActivityImpl {

    private FinancialHuoQiViewModel viewModel;
    private AtyFinancialHuoqiBinding binding;

    /**
     * Sets binding, which onInitViews then uses for setViewModel and bindToRecyclerView.
     */
    @Override
    public void initView() {
        super.initView();

        this.binding = (AtyFinancialHuoqiBinding) bindContentView(R.layout.aty_financial_huoqi);
        setTitleBarId(R.id.titleBar);

        // init PullToRefreshLayout
        initPullRefresh();
        // initFilterMenu
        initFilterMenu();
    }

    private void initRecyclerView() {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.addItemDecoration(new RecyclerViewDivider(this, 0, 1, ThemeUtil.getTheme().I));
    }

    /**
     * Registers the subtitle text as the only sortable header and gives it an initial sort state.
     * The asc and desc labels are blanked so only the colored arrows show.
     */
    private void initFilterMenu() {
        HeaderStyler headerStyler = new HeaderStyler();

        headerStyler.setTextColor(ThemeUtil.getTheme().w);
        headerStyler.setSelectedTextColor(ThemeUtil.getTheme().w);
        headerStyler.setDescArrowColor(ThemeUtil.getTheme().a0);
        headerStyler.setAscArrowColor(ThemeUtil.getTheme().a0);
        headerStyler.setNoneArrowColor(ThemeUtil.getTheme().a0);
        headerStyler.setDescText("");
        headerStyler.setAscText("");

        headerStyler.addSortView(this.binding.subtitleText, 3, this.binding.subtitleText.getText().toString());
        headerStyler.setSortState(this.binding.subtitleText, 2);
        // viewModel is read at click time, after onInitViews has created it.
        headerStyler.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView item, int position) {
                // The header position is mapped to a sort type, and reloadWithSort clears the
                // cursor so the list restarts under the new order.
                int sortType = FinancialUtils.mapCategory(position);
                viewModel.reloadWithSort(sortType, createFundObserver());
            }
        });

    }

    /**
     * Only pull-down refresh is enabled; further pages come from the adapter's load-more listener
     * in bindListeners, not from pulling up.
     */
    private void initPullRefresh() {
        this.initRecyclerView();

        this.binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
        this.binding.refreshLayout.setPullUpEnable(false);
        this.binding.refreshLayout.setPullDownEnable(true);
    }

    /**
     * Returns a fresh observer for each refresh or reload. onNext sets the footer by the end flag.
     * onError and onComplete both stop the refresh header, with result code 1 and 0 respectively,
     * and both hide the loading bar.
     */
    private Observer<FundListResponse> createFundObserver() {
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
                binding.loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                binding.refreshLayout.finishRefresh(0);
                binding.loadingBar.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Wires pull-down refresh, adapter load-more and item clicks to the view model created in
     * onInitViews.
     */
    private void bindListeners() {
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout layout) {
                viewModel.refresh(createFundObserver());
            }

            @Override
            public void onLoadMore(PullToRefreshLayout layout) {

            }
        });

        viewModel.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Unlike createFundObserver, this observer leaves the refresh header and the
                // loading bar alone. An error only puts the footer into its failed state.
                viewModel.fetchLoadMore(new Observer<FundListResponse>() {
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

        viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's goods item is cast back from the adapter and handed to
                // FinancialUtils.openDetail.
                FinancialListGoods financialListGoods = (FinancialListGoods) adapter.getItem(position);
                FinancialUtils.openDetail(FinancialHuoQiAty.this, financialListGoods);
            }
        });
    }

    @Override
    protected void onInitViews() {
        // Created here, not in initView, so the listeners below and the lifecycle helper
        // list refer to this instance.
        this.viewModel = new FinancialHuoQiViewModel();
        binding.setViewModel(viewModel);

        // The adapter must be bound before setOnLoadMoreListener in bindListeners is given the
        // same recycler view.
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);

        bindListeners();
    }

    @Override
    protected void onResume() {
        // Runs on every resume. The cursor is kept between requests, so a return to the screen
        // sends direction 1 with the held cursor rather than starting from scratch.
        super.onResume();

        // refresh data
        this.viewModel.refresh(createFundObserver());
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> mLifecycles = new ArrayList<>();
        mLifecycles.add(viewModel);
        return mLifecycles;
    }

    @Override
    protected void onInitData() {

    }

    /**
     * The back view, title and search icon get ids 0, 1 and 2, which onMenuItemSelected dispatches
     * on.
     */
    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View leftView = LayoutInflater.from(this).inflate(R.layout.layout_left_back, null);
        BarItem leftItem = new ViewItem(0, leftView);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftItem);

        BarItem centerItem = new TextItem(1, "活期");
        centerItem.setTag(TitleBar.Region2.CENTER);
        menu.add(centerItem);

        View rightView = LayoutInflater.from(this).inflate(R.layout.layout_search_icon_normal, null);
        BarItem rightItem = new ViewItem(2, rightView);
        rightItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(rightItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        int resourceId = item.getResourceId();
        // Id 0 closes the screen and id 2 opens search; the title item, id 1, only reaches super.
        if (resourceId == 0) finish();
        else if (resourceId == 2) FinancialSearchAct.start(this);
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Records how long the page was shown under its analytics page id.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Financial_HuoQiList, null);
    }

}
