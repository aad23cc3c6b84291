/*
 * A page that lists intraday charts for several stocks, one per row or two per row depending on
 * the column count in MultiStockCache. Goods ids arrive in the arguments and are looked up in the
 * database. The resulting goods go to the view model, whose adapter drives the RecyclerView. When
 * scrolling stops, or auto refresh fires while idle, the visible range is passed to the model and
 * loadGoods runs. The model's callback then schedules a pass over the visible rows 100 ms later,
 * and each chart container loads through fsSubscriber, which writes the results into
 * MultiStockCache and redraws the list. Pausing clears the model cache, and destroying the page
 * clears the shared list caches.
 */
package cn.galvizo.acg.act.multistock.frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chart.util.DisplayUtils;
import cn.galvizo.acg.act.market.option.OptionGoodsEditAct;
import cn.galvizo.acg.act.multistock.MultiStockActivity;
import cn.galvizo.acg.act.multistock.MultiStockCache;
import cn.galvizo.acg.act.multistock.callback.PositionScroller;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.act.multistock.fs.MultiFsContainer;
import cn.galvizo.acg.act.multistock.list.MultifsListViewModel;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewMultistockBinding;
import cn.galvizo.emstock.databinding.FragMultifsBinding;
import cn.galvizo.emstock.databinding.ItemMultiFsBinding;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 多股-分时
 */
public class MultiFsFrag extends BindingPageImpl implements PositionScroller, Refreshable {
    private FragMultifsBinding binding;
    private EmptyViewMultistockBinding emptyBinding;
    /**
     * Either a group id or the all-option marker. It decides how the empty view looks, where a tap
     * on it leads, and whether onPageResume reloads the goods.
     */
    private Long stockType;
    private MultifsListViewModel model;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the last state reported by the scroll listener. It starts at 0, which equals
     * SCROLL_STATE_IDLE, so auto refresh can request data before any scroll has happened.
     */
    int scrollState = 0;

    public MultiFsFrag() {
        super();
        // The model is created here so its adapter already exists when onPageCreate wires up the
        // list.
        model = new MultifsListViewModel();
    }

    /**
     * onPageCreate reads the ids back under the same "key_goodsids" key, so the page has to be
     * built with this factory.
     */
    public static MultiFsFrag newInstance(ArrayList<Integer> goodsIds) {
        MultiFsFrag fragment = new MultiFsFrag();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("key_goodsids", goodsIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitData() {
    }

    /**
     * Walks the visible rows, with adapter position i and child index j advancing together from
     * the first visible position. For example, if the first visible position is 3 and there are 4
     * children, then i runs 3 to 6 while j runs 0 to 3. A GridLayoutManager also passes the
     * instanceof check, since it extends LinearLayoutManager; any other manager leaves count at 0
     * and nothing loads.
     */
    private void updateVisibleItems(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int first = 0;
        int count = 0;
        if(manager instanceof LinearLayoutManager) {
            first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            count = recyclerView.getChildCount();
        }
        // findFirstVisibleItemPosition returns -1 when nothing is visible, so the value is clamped
        // to 0 before it is used as an index.
        first = Math.max(first , 0);
        int j = 0;
        for(int i = first; i < first + count; i++) {
            View view = recyclerView.getChildAt(j);
            if(view != null) {
                ItemMultiFsBinding itemBinding = DataBindingUtil.getBinding(view);
                Goods goods = model.items.get(i).goods;
                if (goods == null) {
                    continue;
                }
                // A refresh is skipped only for Hong Kong goods whose cached intraday list is
                // already non-empty. Every other goods is reloaded on each pass.
                boolean needRefresh = !(DataUtils.isHK(goods.getExchange(), goods.getCategory()) &&
                        Util.lengthEx(MultiStockCache.getFsList(goods.getGoodsId())) > 0);
                // The container reports its results through fsSubscriber, so every load ends up in
                // the shared cache.
                itemBinding.fsContainer.loadData(fsSubscriber, goods, j, needRefresh);
            }
            j++;
        }
    }

    /**
     * Stores each non-null price list and net-flow list in MultiStockCache under the goods id,
     * then redraws the whole list so that MultifsAdapter.convert reads the new data. Exceptions
     * are printed and go no further.
     */
    private SimpleObserver<MultiFsContainer.MultiFsData> fsSubscriber = new SimpleObserver<MultiFsContainer.MultiFsData>() {
        @Override
        public void onNext(MultiFsContainer.MultiFsData data) {
            try {
                if (data.prices != null) {
                    MultiStockCache.putFsList(data.goodsId, data.prices);
                }
                if (data.netFlows != null) {
                    MultiStockCache.putKlineList(data.goodsId, data.netFlows);
                }
                model.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A column count of exactly 1 gives a vertical list; any other value gives a two-column grid.
     * The grid still fits the LinearLayoutManager return type, so scroll code can use the same
     * calls for both.
     */
    private LinearLayoutManager createLayoutManager() {
        if (MultiStockCache.getColumnSize() == 1) {
            return new LinearLayoutManager(getContext());
        } else {
            return new GridLayoutManager(getContext(), 2);
        }
    }

    private String getPageId() {
        return PageId.getInstance().Optional_MultiStocks_Fen;
    }

    /**
     * Inflated without a parent, because the adapter hosts it as its empty view. If setStockType
     * runs after this, it updates the same two flags.
     */
    private void initEmptyView() {
        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.empty_view_multistock, null, false);
        emptyBinding.setSelfSelect(MultiStockActivity.isValidGroupId(stockType));
        emptyBinding.setVisible(MultiStockActivity.isAllOption(stockType));
        emptyBinding.getRoot().setOnClickListener(view -> onEmptyViewClick(view));
    }

    /**
     * emptyBinding must already exist here, because setEmptyView uses its root.
     */
    private void initRecyclerView() {
        layoutManager = createLayoutManager();
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(model.adapter);
        // Load-more is turned off; new data only arrives through loadGoods for the visible range.
        model.adapter.setEnableLoadMore(false);
        model.adapter.setEmptyView(emptyBinding.getRoot());
        // 滚动监听事件
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                // While dragging or settling the range is sent as -1, -1 and nothing loads. Only
                // an idle state sends the real first and last positions and calls loadGoods.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        model.setRequestParams(newState, -1, -1);
                    }
                    break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        model.setRequestParams(newState, -1, -1);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        int firstPos = layoutManager.findFirstVisibleItemPosition();
                        int lastPos = layoutManager.findLastVisibleItemPosition();
                        model.setRequestParams(newState, firstPos, lastPos);
                        model.loadGoods(); // 加载数据
                        View view = layoutManager.findViewByPosition(firstPos);
                        if(view != null) {
                            // The first row's top, less 10 dp, is reported to the host activity
                            // together with its position. A failed cast, when the host is not
                            // MultiStockActivity, is ignored.
                            float top = view.getY() - DisplayUtils.dip2px(getActivity(), 10.0F);
                            try {
                                ((MultiStockActivity) getActivity()).onPageScrolled2(MultiFsFrag.this, firstPos, top);
                            } catch (Exception ignore) {
                            }
                        }
                    }
                    break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // click事件
        model.adapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter, view, position));
    }

    /**
     * The all-option check comes first, so it decides the target when both checks hold: the edit
     * screen opens instead of the search screen.
     */
    private void onEmptyViewClick(View view) {
        if (MultiStockActivity.isAllOption(stockType)) {
            OptionGoodsEditAct.start(getHostActivity(), -2L);
        } else if (MultiStockActivity.isValidGroupId(stockType)) {
            SearchAct.startSearchAddToGroup(getPageId(), getHostActivity(), stockType);
        }
    }

    /**
     * Positions outside the item list are ignored. The goods of every item are collected into one
     * list and handed to the quote page with the tapped index, so that page receives the whole
     * list and not only the tapped goods.
     */
    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= model.items.size()) return;
        Observable
                .fromIterable(model.items)
                .map(goodsItem -> goodsItem.goods)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goodsList -> openQuoteAt(position, goodsList));
    }

    private void openQuoteAt(int position, List goodsList) throws Exception {
        int startIndex = position;
        QuoteHomeAct.launchAtIndex(getContext(), goodsList, startIndex);
    }

    private void refreshVisibleItems() {
        updateVisibleItems(binding.recyclerView);
    }
    /**
     * Visible rows are reloaded 100 ms after the model's callback fires, and the reload runs on
     * the main thread.
     */
    private void scheduleRefresh() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> refreshVisibleItems(), 100L, TimeUnit.MILLISECONDS);
    }

    /**
     * Skipped while the list is dragging or settling, so a refresh never competes with a scroll.
     * Otherwise it requests the range that is currently visible.
     */
    @Override
    public void onAutoRefresh() {
        Logger.log("multistock M requestData 1");
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        Logger.log("multistock M requestData 2");
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();
        model.setRequestParams(scrollState, firstPos, lastPos);
        model.loadGoods();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        setBgColor(0xFFFFFFFE);

        // The empty view is built before the list, because initRecyclerView attaches it as the
        // adapter's empty view.
        binding = (FragMultifsBinding) inflateBinding(cn.galvizo.emstock.R.layout.frag_multifs);
        initEmptyView();
        // 列表
        initRecyclerView();
        // 传递参数，列表数据
        ArrayList<Integer> goodsIds = getArguments().getIntegerArrayList("key_goodsids");
        List<Goods> goodsList = DbHelperHolder.getInstance()
                .getHelper()
                .queryGoodsByIds(goodsIds);
        updateGoods(goodsList);
        // The callback is attached only after the initial goods are set.
        model.setCallback(() -> scheduleRefresh());
    }

    public void setStockType(Long stockType) {
        this.stockType = stockType;
        if (emptyBinding != null) {
            emptyBinding.setSelfSelect(MultiStockActivity.isValidGroupId(stockType));
            emptyBinding.setVisible(MultiStockActivity.isAllOption(stockType));
            emptyBinding.executePendingBindings();
        }
    }

    /**
     * A null list is ignored, but an empty list still replaces the current items. When items
     * exist, the list jumps to the top and the request range is preset to positions 0 to 5 until a
     * scroll reports the real range.
     */
    public void updateGoods(List<Goods> goodsList) {
        if (goodsList == null) {
            return;
        }
        releaseResources();
        model.setGoodsList(goodsList);
        if (Util.isNotEmpty(model.items)) {
            binding.recyclerView.scrollToPosition(0);
            model.setRequestParams(binding.recyclerView.getScrollState(), 0, 5);
        }

        // Auto refresh starts only if it is not already running and the page is visible to the
        // user.
        if (!this.autoRefreshing) {
            if (getUserVisibleHint()) {
                this.startDefaultAutoRefresh();
            }
        }
    }

    /**
     * The model cache is cleared before the base class pauses the page.
     */
    @Override
    public void onPagePause() {
        model.clearCache();
        super.onPagePause();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        Logger.log("multistock M onResume");
        // Reloads from the activity's group ids only when the page shows a group or all options
        // and its list is empty.
        if (MultiStockActivity.isValidGroupId(stockType) || MultiStockActivity.isAllOption(stockType)) {
            if (Util.isEmpty(model.items)) {
                ArrayList<Integer> goodsIds = MultiStockActivity.getGroupGoodsIds(stockType);
                List<Goods> goodsList = DbHelperHolder.getInstance()
                        .getHelper()
                        .queryGoodsByIds(goodsIds);
                updateGoods(goodsList);
            }
        }

        if (!this.autoRefreshing) {
            if (getUserVisibleHint()) {
                this.startDefaultAutoRefresh();
            }
        }
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        // Clears MultiStockCache's list caches, which the row adapters read from.
        MultiStockCache.clearListCaches();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    /**
     * Used after the column count changes. The adapter and empty view are set again and every row
     * is rebound, so that convert applies the new single- or multi-column layout.
     */
    public void resetLayoutManager() {
        layoutManager = createLayoutManager();
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(model.adapter);
        model.adapter.setEmptyView(emptyBinding.getRoot());
        model.adapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToOffset(int position, float offset) {
        ((LinearLayoutManager)binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, (int)offset);
        // Records the given position as the first visible one and leaves the last as -1.
        model.setRequestParams(RecyclerView.SCROLL_STATE_IDLE, position, -1);
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);

        // 停留统计
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Optional_MultiStocks_Fen, null);
    }

    @Override
    protected void onInitViews() {
        binding.setModel(model);
    }

    /**
     * The cache is cleared first, so loadGoods fetches fresh data instead of reusing cached data.
     */
    @Override
    public void refresh() {
        model.clearCache();
        model.loadGoods();
    }
}
