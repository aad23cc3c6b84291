/*
 * Hosts the multi-period chart list for one goods, which is passed in through the "goods"
 * argument. When scrolling stops, or auto refresh fires while the list is idle, the view model
 * updates the quote fields of the visible goods and then calls back here. About 100 ms later the
 * page asks each visible row's chart container to load data. The intraday and K-line observers
 * store the results in MultiPeriodCache and call notifyDataSetChanged, so the adapter redraws from
 * that cache. Popups and header buttons change cached settings (periods, indicator, scale, the Cpx
 * switch) and trigger a redraw in the same way.
 */
package cn.galvizo.acg.act.quote.multiperiod.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.act.multistock.fs.MultiFsContainer;
import cn.galvizo.acg.act.multistock.kline.MultiKlineContainer;
import cn.galvizo.acg.act.multistock.kline.MultiKlineIndPopup;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.multiperiod.MultiPeriodCache;
import cn.galvizo.acg.act.quote.multiperiod.pop.MultiPeriodPopup;
import cn.galvizo.acg.act.quote.multiperiod.pop.PeriodItem;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageMultiPeriodBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MultiPeriodPage extends BindingPageImpl {

    private PageMultiPeriodBinding binding;
    private EmptyViewSimpleBinding emptyBinding;
    private MultiPeriodViewModel viewModel;
    private LinearLayoutManager layoutManager;

    /**
     * Holds the last state reported by the scroll listener. onAutoRefresh uses it to skip reloads
     * while the list is moving.
     */
    int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * Receives intraday results from MultiFsContainer.loadData. Only non-null price and net-flow
     * lists overwrite the cache, so a result carrying just one of them keeps the earlier copy of
     * the other.
     */
    private SimpleObserver<MultiFsContainer.MultiFsData> fsObserver = new SimpleObserver<MultiFsContainer.MultiFsData>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(MultiFsContainer.MultiFsData data) {
            try {
                if (data.prices != null) {
                    MultiPeriodCache.putPeriodDataList(data.goodsId, data.prices);
                }
                if (data.netFlows != null) {
                    MultiPeriodCache.putIndicatorDataList(data.goodsId, data.netFlows);
                }

                // A full redraw is needed because rows read their data only from the cache in
                // convert. Exceptions are printed and not rethrown.
                viewModel.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private SimpleObserver<MultiKlineContainer.KlineResult> klineObserver = new SimpleObserver<MultiKlineContainer.KlineResult>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(MultiKlineContainer.KlineResult result) {
            try {
                // The snapshot is cached under the goods id and period, the same key the adapter
                // reads back through getKLine.
                MultiPeriodCache.putKLine(result.goodsId, result.period, result.snapshot);
                viewModel.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Both zoom handlers change only the cached scale. The full redraw makes every K-line row pick
     * up the new value through getScale.
     */
    private void onClearClick(View v) {
        MultiPeriodCache.zoomOut();
        viewModel.adapter.notifyDataSetChanged();
    }

    private void onResetClick(View v) {
        MultiPeriodCache.zoomIn();
        viewModel.adapter.notifyDataSetChanged();
    }

    private void resetArrow() {
        binding.imgTitleIcon.setRotationX(0l);
    }

    /**
     * Opens the indicator chooser with the cached indicator preselected. The title arrow is
     * flipped while the popup is open and reset when it is dismissed.
     */
    private void showIndicatorPopup(View v) {
        MultiKlineIndPopup popup = new MultiKlineIndPopup(getPageContext(), binding.imgTitleIcon, MultiPeriodCache.getIndicatorName());
        popup.setSelectionCallback(this::onIndicatorSelected);
        popup.setDismissListener(this::resetArrow);
        binding.imgTitleIcon.setRotationX(180l);
        popup.show();
    }

    /**
     * pos indexes both the goods list and the adapter data. These line up because the list is
     * built from the adapter items in order. The clicked row's period is passed so the chart opens
     * at that period.
     */
    private void openQuote(int pos, List<Goods> goods) throws Exception {
        QuoteHomeAct.launchChartAtGoods(getContext(), goods, goods.get(pos), viewModel.adapter.getItem(pos).period);
    }

    /**
     * Collects the goods of every row, in adapter order, and launches the chart on the main
     * thread.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        Observable.fromIterable(viewModel.adapter.getData())
                .map(item -> item.goods)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goods -> openQuote(pos, goods));
    }

    /**
     * After the row is removed, the remaining periods are written back in display order so that a
     * later refreshData rebuilds the same rows. For example, removing position 1 from periods [a,
     * b, c] stores [a, c].
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        if (view.getId() == R.id.img_item_close) {
            viewModel.adapter.getData().remove(pos);
            viewModel.adapter.notifyItemRemoved(pos);

            List<Integer> list = new ArrayList<>();
            for (MultiPeriodItem item : viewModel.adapter.getData()) {
                list.add(item.period);
            }
            MultiPeriodCache.setSelectedPeriods(list);
        }
    }

    /**
     * Stores the goods in the arguments bundle; initGoods reads it back under the same key.
     */
    static public MultiPeriodPage newInstance(Goods goods) {
        MultiPeriodPage page = new MultiPeriodPage();
        page.setArguments(buildArguments(goods));
        return page;
    }


    /**
     * Asks the chart container in each visible row to fetch its data, sending results to the
     * shared observers. The range starts at the first visible adapter position and covers as many
     * rows as the RecyclerView has children, capped at the item count. For example, a first
     * visible position of 2 with 4 children covers positions 2 to 5, while pos counts 0 to 3
     * alongside. GridLayoutManager extends LinearLayoutManager, so both layouts take this branch.
     */
    private void loadVisibleItems(RecyclerView recycler) {
        if (Util.isEmpty(viewModel.adapter.getData())) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
        int firstVisiblePosition = 0, childCount = 0, end = 0, pos = 0;

        if (layoutManager instanceof LinearLayoutManager) {
            firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            childCount = recycler.getChildCount();
            // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when nothing is
            // laid out; clamping to 0 keeps the loop index valid.
            firstVisiblePosition = Math.max(firstVisiblePosition, 0);
        }

        end = firstVisiblePosition + childCount;

        for (int i = firstVisiblePosition; i < end && i < viewModel.adapter.getItemCount(); i++, pos++) {
            View view = this.layoutManager.findViewByPosition(i);
            // A position with no attached view is skipped. pos still advances because it is
            // incremented in the loop header.
            if (view == null) {
                continue;
            }
            RecyclerView.ViewHolder holder = recycler.getChildViewHolder(view);

            // A row holds whichever container its layout declares. Each container found is asked
            // to load the goods of that row.
            MultiKlineContainer klineContainer = holder.itemView.findViewById(R.id.container_kline);
            if (null != klineContainer) {
                klineContainer.loadData(klineObserver, viewModel.adapter.getData().get(i).goods, pos, true);
            }
            MultiFsContainer fsContainer = holder.itemView.findViewById(R.id.container_fs);
            if (null != fsContainer) {
                fsContainer.loadData(fsObserver, viewModel.adapter.getData().get(i).goods, pos, true);
            }
        }
    }

    private void reloadVisibleItems() {
        loadVisibleItems(binding.listPeriods);
    }

    /**
     * Registered as the view model's callback after a quote update. It posts the reload to the
     * main thread 100 ms later instead of running it inside the callback.
     */
    private void scheduleReload() {
        AndroidSchedulers.mainThread().scheduleDirect(this::reloadVisibleItems, 100, TimeUnit.MILLISECONDS);
    }

    private void bindListeners() {
        // The bar opens the period selector, and the root layout opens the indicator popup.
        Util.singleClick(binding.layoutBar, this::showPeriodSelector);
        Util.singleClick(binding.layoutRoot, this::showIndicatorPopup);
        binding.listPeriods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;

                switch (newState) {
                    // Dragging and settling pass -1, so updateScrollState keeps the last known
                    // visible range.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        viewModel.updateScrollState(newState, -1, -1);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Visible positions are recorded and quotes reloaded only when scrolling
                        // stops, so loadGoods starts its window at the new first visible row.
                        int firstVisible = layoutManager.findFirstVisibleItemPosition();
                        int lastVisible = layoutManager.findLastVisibleItemPosition();
                        viewModel.updateScrollState(newState, firstVisible, lastVisible);
                        viewModel.loadGoods();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        viewModel.updateScrollState(newState, -1, -1);
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        viewModel.adapter.setOnItemClickListener(this::onItemClick);
        viewModel.adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Completes the chain from loadGoods through the callback and scheduleReload to the
        // per-row chart loads.
        viewModel.setCallback(this::scheduleReload);

        Util.singleClick(binding.imgCheck, this::onClearClick);
        Util.singleClick(binding.imgMore, this::onResetClick);
    }

    static public Bundle buildArguments(Goods goods) {
        final Bundle args = new Bundle();
        args.putParcelable("goods", goods);
        return args;
    }

    private LinearLayoutManager createLayoutManager() {
        // A single column uses a vertical list, and any other column size uses a two-column grid.
        // Typing both as LinearLayoutManager works because GridLayoutManager extends it, and the
        // scroll listener needs findFirstVisibleItemPosition and findLastVisibleItemPosition on
        // either one.
        return MultiPeriodCache.getColumnSize() == 1 ? new LinearLayoutManager(getContext()) : new GridLayoutManager(getContext(), 2);
    }

    private void initGoods() {
        // getArguments must be non-null here, so the page has to be created through newInstance or
        // given the bundle from buildArguments.
        viewModel.goodsField.set((Goods) getArguments().getParcelable("goods"));
    }

    private void initRecycler() {
        layoutManager = createLayoutManager();
        binding.listPeriods.setLayoutManager(layoutManager);
        viewModel.adapter.bindToRecyclerView(binding.listPeriods);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
    }

    private void initViews() {
        initRecycler();
    }

    private void showPeriodSelector(View v) {
        MultiPeriodPopup popup = new MultiPeriodPopup(getPageContext(), binding.imgBack);

        popup.setListener(new MultiPeriodPopup.PeriodChangeListener() {
            @Override
            public void onSelectionChanged(List<PeriodItem> periods) {
                List<Integer> selected = new ArrayList<>();
                for (PeriodItem item : periods) {
                    selected.add(item.periodId);
                }
                MultiPeriodCache.setSelectedPeriods(selected);
                viewModel.refreshData();
            }

            @Override
            public void onSwitchChanged(boolean checked) {
                // The switch value reaches each K-line row through isShowCpx in convert.
                MultiPeriodCache.setShowCpx(checked);
                viewModel.adapter.notifyDataSetChanged();
            }

            @Override
            public void onDismiss() {
                binding.imgTitleIcon.setRotationX(0f);
            }
        });
        binding.imgTitleIcon.setRotationX(180f);
        popup.show();
    }

    private void onIndicatorSelected(String indName) {
        MultiPeriodCache.setIndicator(indName);
        viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        try {

            // Records the time spent on the page, tagged with the goods id. Exceptions are printed
            // and not rethrown.
            AnalysisUtil.addPageRecord(duration, getPageId(), AnalysisUtil.getJsonString("goodsId", viewModel.goodsField.get().getGoodsId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onInitViews() {
        emptyBinding.setLoading(new ObservableBoolean(false));
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(viewModel);
    }

    @Override
    protected void onInitData() {
        // Builds the initial rows from the cached period selection. Quotes and chart data arrive
        // later, through scrolling or auto refresh.
        viewModel.refreshData();
    }


    /**
     * Replaces the layout manager to match the current column size and reattaches the adapter. The
     * layoutManager field must be replaced too, because the scroll listener and loadVisibleItems
     * read it.
     */
    public void resetAdapter() {
        binding.setLoading(MultiPeriodCache.getColumnSize() == 1);
        layoutManager = createLayoutManager();
        binding.listPeriods.setLayoutManager(layoutManager);
        binding.listPeriods.setAdapter(viewModel.adapter);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Skips the refresh while dragging or settling, because visible positions are recorded
        // only at idle.
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        viewModel.loadGoods();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setBgColor(-2);
        // Order matters: the binding must exist before the views are set up, initGoods needs the
        // view model, and bindListeners needs the view model's adapter and the binding.
        binding = (PageMultiPeriodBinding) inflateBinding(R.layout.page_multi_period);
        binding.setLoading(MultiPeriodCache.getColumnSize() == 1);
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageContext()));
        viewModel = new MultiPeriodViewModel();
        initGoods();
        initViews();
        bindListeners();
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        // Evicts the cached entries for this goods id when the page is destroyed.
        MultiPeriodCache.evictPeriod(viewModel.goodsField.get().getGoodsId());
    }

    public String getPageId() {
        return PageId.getInstance().Goods_MultiPeriods;
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Starts the default auto refresh only when it is not already running, so resuming the
        // page again does not start a second one.
        if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }
}
