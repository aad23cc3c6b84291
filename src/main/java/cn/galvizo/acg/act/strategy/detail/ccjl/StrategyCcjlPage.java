/*
 * Shows one pool's records as a pull-to-refresh list with three sortable header columns. A
 * StrategyCcjlViewModel holds the adapter, pool id and name, sort state and the request. initViews
 * must create the view model before readArguments writes into it, then set up the list, headers
 * and events. Data reloads on every onPageResume and on each pull-down. The refresh finishes with
 * 0 on data and 1 on error. Tapping a stock row opens the quote screen over all stock rows and
 * logs an analytics event with the pool id.
 */
package cn.galvizo.acg.act.strategy.detail.ccjl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageStrategyCcjlBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sort.SortHeaderHelper;

import cn.galvizo.acg.helper.rx.RequestObserver;

public class StrategyCcjlPage extends BindingPageImpl {

    private PageStrategyCcjlBinding binding;
    private StrategyCcjlViewModel viewModel;
    private EmptyViewSimpleBinding emptyBinding;
    private SortHeaderHelper tabStyler;

    /**
     * 构造方法
     */
    public static StrategyCcjlPage newInstance(int poolId, String poolName) {

        // Stores poolId and poolName under the keys that readArguments reads back.
        Bundle bundle = new Bundle();

        bundle.putInt("pool_id", poolId);
        bundle.putString("pool_name", poolName);

        StrategyCcjlPage page = new StrategyCcjlPage();
        page.setArguments(bundle);

        return page;
    }

    /**
     * A missing argument leaves the view model's own default; a present key with a null value
     * falls back to 0 for the id and "" for the name.
     */
    private void readArguments() {
        if (getArguments() != null && getArguments().containsKey("pool_id")) {
            viewModel.poolId = getArguments().getInt("pool_id", 0);
        }

        if (getArguments() != null && getArguments().containsKey("pool_name")) {
            viewModel.poolName = getArguments().getString("pool_name", "");
        }
    }

    private void setupList() {
        binding.ptrLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));
        binding.ptrLayout.setPullDownEnable(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getPageContext(), LinearLayoutManager.HORIZONTAL, 1, ThemeUtil.getTheme().dividerColor));

        // The empty view gets the view model's emptyInfo and is handed to the adapter, which shows
        // it when there are no rows.
        emptyBinding.setEmptyInfo(viewModel.emptyInfo);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    private void setupTabs() {
        tabStyler = new SortHeaderHelper();

        tabStyler.setTextColor(ThemeUtil.getTheme().textColor);
        tabStyler.setSortTextColor(ThemeUtil.getTheme().textColor);

        tabStyler.setSelectedTextColor(ThemeUtil.getTheme().highlightColor);
        tabStyler.setAscIconColor(ThemeUtil.getTheme().highlightColor);
        tabStyler.setDescIconColor(ThemeUtil.getTheme().highlightColor);

        // Each header is registered with its current label text, so the visible captions come from
        // the layout.
        tabStyler.addHeader(binding.tvSortHeader1, 7, binding.tvSortHeader1.getText().toString());
        tabStyler.addHeader(binding.tvSortHeader2, 7, binding.tvSortHeader2.getText().toString());
        tabStyler.addHeader(binding.tvSortHeader3, 7, binding.tvSortHeader3.getText().toString());

        // Header 2 starts with a preset sort state before any tap.
        tabStyler.setSortState(binding.tvSortHeader2, 4);

        tabStyler.setOnSortChangedListener((view, position) -> onTabClick(view, position));
    }

    /**
     * The position from SortHeaderHelper is stored as the sort direction. Headers map to columns
     * in reverse order: header 1 gives column 2, header 2 gives 1, header 3 gives 0. Tapping
     * header 1 therefore sets sortColumn 2 and re-sorts through sortData. A view matching no
     * header keeps the old column but still stores the direction and sorts.
     */
    private void onTabClick(TextView view, int position) {
        viewModel.sortDirection = position;

        if (view == binding.tvSortHeader1) {
            viewModel.sortColumn = 2;
        } else if (view == binding.tvSortHeader2) {
            viewModel.sortColumn = 1;
        } else if (view == binding.tvSortHeader3) {
            viewModel.sortColumn = 0;
        }
        viewModel.sortData();
    }

    private void bindEvents() {
        binding.ptrLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout p) {
                loadData();
            }
        });

        viewModel.adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));
    }

    /**
     * finishRefresh(1) ends the pull-down after an error, once super.onError has run;
     * finishRefresh(0) ends it on the first data item.
     */
    private void loadData() {
        viewModel.requestData(new RequestObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.ptrLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                binding.ptrLayout.finishRefresh(0);
            }
        });
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        StrategyCcjlListAdapter.StrategyCcjlListItem item = viewModel.adapter.getItem(position);
        // Only type-0 rows carry a stock to open; other item types ignore the tap.
        if (item.getItemType() == 0) {
            ArrayList<Goods> list = new ArrayList<>();
            // Collects every type-0 row's goods in adapter order, so the quote screen can page
            // through the whole list, starting at the tapped stock.
            for (StrategyCcjlListAdapter.StrategyCcjlListItem it : viewModel.adapter.getData()) {
                if (it.getItemType() == 0) {
                    list.add(it.record.stockInfo.localGoods);
                }
            }
            QuoteHomeAct.open(getContext(), list, item.record.stockInfo.localGoods);

            AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ChuchiHistory_ClickItem, getPageId(),
                    AnalysisUtil.getJsonString("poolId", viewModel.poolId, "goodsId", item.record.stockInfo.id));
        }
    }

    @Override
    protected void onPageStay(long stayTimeMillis) {
        super.onPageStay(stayTimeMillis);
        AnalysisUtil.addPageRecord(stayTimeMillis, getPageId(), getPageParams());
    }

    @Override
    public String getPageParams() {
        // Returns the pool id as JSON; onPageStay attaches it to the page-stay record.
        return AnalysisUtil.getJsonString("poolId", viewModel.poolId);
    }

    @Override
    public String getPageId() {
        return PageId.getInstance().Tactics_StrategyGroup_DetailHome_ChuchiHistory;
    }

    @Override
    public List<BaseViewModel> getViewModels() {
        return Arrays.asList(new BaseViewModel[]{viewModel});
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindData() {

    }

    @Override
    public void initViews() {
        super.initViews();

        binding = (PageStrategyCcjlBinding) bindContentView(R.layout.page_strategy_ccjl);
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageContext()));

        viewModel = new StrategyCcjlViewModel();

        readArguments();

        setupList();
        setupTabs();

        bindEvents();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        // Reloads on every resume, so coming back to the page always refreshes the list.
        loadData();
    }
}
