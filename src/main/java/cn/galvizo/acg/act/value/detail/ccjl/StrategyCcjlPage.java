/*
 * Shows one pool's exit records in a pull-to-refresh list with a three-column sortable header.
 * newInstance stores the pool id and name as arguments. onCreateView creates a
 * StrategyCcjlViewModel, copies the arguments into it, then sets up the list, the header and the
 * listeners. Data is requested on every page resume and on pull-down, while header taps only
 * re-sort the rows the view model already holds. Tapping a stock row opens the quote screen with
 * every stock row as its browsing set.
 */
package cn.galvizo.acg.act.value.detail.ccjl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.SimpleObserver;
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
import cn.galvizo.sky.libs.device.HeaderStyler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 出池记录
 */
public class StrategyCcjlPage extends BindingPageImpl {

    private PageStrategyCcjlBinding binding;
    private EmptyViewSimpleBinding emptyBinding;

    private StrategyCcjlViewModel viewModel;

    private HeaderStyler chartStyler;

    private void bindPullListener() {
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadData();
            }
        });

        // Row taps go through onItemClick, which skips title rows.
        viewModel.adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private String getPageId() {
        return PageId.getInstance().Tactics_StrategyGroup_DetailHome_ChuchiHistory;
    }

    private void readArguments() {
        // Without arguments the pool id stays 0 and the name null.
        if (getArguments() != null && getArguments().containsKey("pool_id")) {
            viewModel.poolId = getArguments().getInt("pool_id", 0);
        }
        if (getArguments() != null && getArguments().containsKey("pool_name")) {
            viewModel.poolName = getArguments().getString("pool_name", "");
        }
    }

    private void setupChartStyle() {
        // Each header view passes its position to onPeriodClick, where it becomes sortType:
        // refreshList reads 4 as server order, 1 as ascending and anything else as descending. The
        // middle column starts selected with 4, the same value initData gives sortType.
        chartStyler = new HeaderStyler();
        chartStyler.setTextColor(ThemeUtil.getTheme().textColor);
        chartStyler.setSelectedTextColor(ThemeUtil.getTheme().textColor);
        chartStyler.setBackgroundColor(ThemeUtil.getTheme().backgroundColor);
        chartStyler.setSelectedBackgroundColor(ThemeUtil.getTheme().backgroundColor);
        chartStyler.setPressedBackgroundColor(ThemeUtil.getTheme().backgroundColor);

        // 此处配置默认文字标题
        chartStyler.addItem(binding.leftText, 7, binding.leftText.getText().toString());
        chartStyler.addItem(binding.middleText, 7, binding.middleText.getText().toString());
        chartStyler.addItem(binding.rightText, 7, binding.rightText.getText().toString());
        // 选中项
        chartStyler.setSelectedItem(binding.middleText, 4);
        // 选中事件监听
        chartStyler.setOnItemClickListener(this::onPeriodClick);
    }

    private void setupViews() {
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setPullUpEnable(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getPageContext(), 0, 1, ThemeUtil.getTheme().dividerColor));

        // The empty view is bound to the view model's loading flag, which loadData raises and
        // clears.
        emptyBinding.setLoading(viewModel.loading);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    /**
     * The left column sorts by changeRatio, the middle by inTime and the right by outTime; if the
     * styler passes 2 for the right column, sortMode 0 with sortType 2 keeps server order,
     * separator included.
     */
    private void onPeriodClick(TextView view, int position) {
        viewModel.sortType = position;

        if (view == binding.leftText) {
            viewModel.sortMode = 2;
        } else if (view == binding.middleText) {
            viewModel.sortMode = 1;
        } else if (view == binding.rightText) {
            viewModel.sortMode = 0;
        }

        // Re-sorts the loaded rows locally; no new request is made.
        viewModel.refreshList();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StrategyCcjlAdapter.Item item = viewModel.adapter.getItem(position);
        // Title rows are ignored; only stock rows open quotes.
        if (item.getItemType() == 0) {
            ArrayList<Goods> list = new ArrayList<>();
            // Collects the goods of every stock row in display order, skipping the separator, and
            // passes the tapped goods as the starting point.
            for (StrategyCcjlAdapter.Item i : viewModel.adapter.getData()) {
                if (i.getItemType() == 0) {
                    list.add(i.stockHis.stockInfo.localGoods);
                }
            }
            QuoteHomeAct.launchAtGoods(getContext(), list, item.stockHis.stockInfo.localGoods);

            // Records the tap with the pool id and the stock id.
            AnalysisUtil.addEventRecord(EventId.getInstance().
                            Tactics_StrategyGroup_ChuchiHistory_ClickItem,
                    getPageId(),
                    AnalysisUtil.getJsonString(
                            "poolId", viewModel.poolId,
                            "goodsId", item.stockHis.stockInfo.id)
            );
        }
    }

    public static StrategyCcjlPage newInstance(int id, String name) {
        Bundle args = new Bundle();
        args.putInt("pool_id", id);
        args.putString("pool_name", name);
        StrategyCcjlPage fragment = new StrategyCcjlPage();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData() {
        // Both outcomes close the refresh header, with 1 after an error and 0 on data.
        viewModel.loadData(new SimpleObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                // Closes on onNext, after the view model's doOnNext has already refilled the list.
                binding.refreshLayout.finishRefresh(0);
            }
        });
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, getPageId(),
                AnalysisUtil.getJsonString("poolId", viewModel.poolId));
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // viewModel is set only in onCreateView, so a call before then returns a list holding
        // null.
        return Arrays.asList(new BaseViewModel[]{viewModel});
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        binding = (PageStrategyCcjlBinding) inflateBinding(R.layout.page_strategy_ccjl);
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageContext()));
        // Created before readArguments and setupViews, which write to it and read from it.
        viewModel = new StrategyCcjlViewModel();
        readArguments();

        setupViews();
        setupChartStyle();
        bindPullListener();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Reloads on every resume, not just the first one.
        loadData();
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

}
