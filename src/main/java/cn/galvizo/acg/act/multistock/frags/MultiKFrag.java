/*
 * Shows a scrollable list of goods, each row drawing a K-line chart, and fetches chart data only
 * for rows on screen while the list is not scrolling. Goods ids arrive through the arguments set
 * by newInstance and are turned into Goods records from the database in onPageCreate, which then
 * calls setGoodsList. Scroll events and the auto-refresh timer give the visible range to
 * MultiKlineListViewModel, whose callback makes the visible charts redraw. klineObserver stores
 * each result in MultiStockCache and redraws the list. The period, indicator and zoom controls
 * write their choice to MultiStockCache and then redraw.
 */
package cn.galvizo.acg.act.multistock.frags;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.option.OptionGoodsEditAct;
import cn.galvizo.acg.act.multistock.MultiStockActivity;
import cn.galvizo.acg.act.multistock.MultiStockCache;
import cn.galvizo.acg.act.multistock.callback.PositionScroller;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.act.multistock.list.MultiKlineListViewModel;
import cn.galvizo.acg.act.multistock.kline.MultiKlineContainer;
import cn.galvizo.acg.act.multistock.kline.MultiKlineIndPopup;
import cn.galvizo.acg.act.multistock.kline.PeriodPopup;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.QuoteChartTypeName;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewMultistockBinding;
import cn.galvizo.emstock.databinding.FragMultikBinding;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import chart.util.DisplayUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * K线 Tab
 */
public class MultiKFrag extends BindingPageImpl implements PositionScroller, Refreshable {
    private FragMultikBinding binding;
    private EmptyViewMultistockBinding emptyBinding;

    /**
     * Copied from the scroll listener on each state change, so onAutoRefresh can skip requests
     * while the list is being dragged or is settling.
     */
    int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private LinearLayoutManager layoutManager;
    private MultiKlineListViewModel dataHolder = new MultiKlineListViewModel();    // 数据

    private Long multiStockId;    // 分组ID

    /**
     * One observer shared by every chart that updateVisibleKlines asks to load: each result is
     * cached under its goods id and the whole list is rebound to show it. Exceptions are printed
     * and not rethrown, so one bad result does not stop later ones.
     */
    private SimpleObserver<MultiKlineContainer.KlineResult> klineObserver = new SimpleObserver<MultiKlineContainer.KlineResult>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(MultiKlineContainer.KlineResult data) {
            try {
                MultiStockCache.putKlineData(data.goodsId, data.snapshot);
                dataHolder.adapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onInitViews() {
        binding.setViewModel(dataHolder);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Optional_MultiStocks_KLine, null);
    }

    /**
     * The id list is stored under "key_goodsids", the key onPageCreate reads back, so both places
     * must use the same key.
     */
    public static MultiKFrag newInstance(ArrayList<Integer> gids) {
        MultiKFrag frag = new MultiKFrag();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("key_goodsids", gids);
        frag.setArguments(bundle);
        return frag;
    }

    public void setGoodsIds(Long gid) {
        multiStockId = gid;
        // emptyBinding exists only after onPageCreate, so an earlier call only stores the id.
        // initEmptyView then reads it.
        if (emptyBinding != null) {
            emptyBinding.setSelfSelect(MultiStockActivity.isValidGroupId(gid));
            emptyBinding.setVisible(MultiStockActivity.isAllOption(multiStockId));
            emptyBinding.executePendingBindings();
        }
    }

    /**
     * Stops the timer before swapping the list. For a non-empty list it jumps to the top and sets
     * the request range to positions 0..5, so the first screen loads. The timer is restarted only
     * when it is not already running and the page is visible to the user.
     */
    public void setGoodsList(List<Goods> results) {
        stopAutoRefresh();
        dataHolder.setGoodsList(results);

        // K线默认滚动到头部,第一页加载

        if (Util.isNotEmpty(dataHolder.items)) {
            binding.recyclerView.scrollToPosition(0);
            dataHolder.setRequestParams(binding.recyclerView.getScrollState(), 0, 5);
        }

        if (!autoRefreshing) {
            if (getUserVisibleHint()) {
                startDefaultAutoRefresh();
            }
        }
    }

    /**
     * Rebuilds the layout manager from the current column size and puts the adapter back on the
     * list. It uses emptyBinding, so it can run only after onPageCreate.
     */
    public void initAdapter() {
        binding.setSelected(MultiStockCache.getColumnSize() == 1);
        layoutManager = createLayoutManager();
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.setAdapter(dataHolder.adapter);
        dataHolder.adapter.setEmptyView(emptyBinding.getRoot());
        dataHolder.adapter.notifyDataSetChanged();
    }

    /**
     * Called by the auto-refresh timer. It requests data for the rows on screen at the moment of
     * the call, for example positions 3..7. It does nothing while the list is moving.
     */
    @Override
    public void onAutoRefresh() {
        Logger.logDefault("multistock K requestData 1");
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            // 滚动中不加载数据
            return;
        }
        Logger.logDefault("multistock K requestData 2");
        int l = layoutManager.findFirstVisibleItemPosition();
        int r = layoutManager.findLastVisibleItemPosition();

        dataHolder.setRequestParams(scrollState, l, r);
        dataHolder.loadGoods();
    }

    /**
     * The order matters. initRecyclerView sets emptyBinding's root as the adapter's empty view, so
     * initEmptyView must run first. setGoodsList scrolls the list and reads its scroll state, so
     * it must follow initRecyclerView. The arguments are read without a null check, so the page
     * needs the arguments that newInstance sets.
     */
    @Override
    public void onPageCreate() {
        super.onPageCreate();

        setBgColor(-2);
        binding = (FragMultikBinding) inflateBinding(R.layout.frag_multik);
        int columnSize = MultiStockCache.getColumnSize();

        binding.setSelected(columnSize == 1);
        initEmptyView();

        initRecyclerView();
        ArrayList<Integer> gids = getArguments().getIntegerArrayList("key_goodsids");
        setGoodsList(DbHelperHolder.getInstance().getHelper().queryGoodsByIds(gids));
        initListeners();
    }

    /**
     * Clears the chart data, zoom and other state held in MultiStockCache when the page goes away.
     */
    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        MultiStockCache.resetCaches();
    }

    @Override
    public void releaseResources() {
        //页面释放，取消数据请求
        dataHolder.clearCache();
        super.releaseResources();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        Logger.logDefault("multistock K onResume");
        // The list is reloaded from the group's goods ids only while it is empty and the id is a
        // valid group or the all-option group. A list that is already filled is kept as it is.
        if ((MultiStockActivity.isValidGroupId(multiStockId) || MultiStockActivity.isAllOption(multiStockId))
                && Util.isEmpty(dataHolder.items)) {

            ArrayList<Integer> gids = MultiStockActivity.getGroupGoodsIds(multiStockId);
            setGoodsList(DbHelperHolder.getInstance().getHelper().queryGoodsByIds(gids));
        }

        // 未在自动刷新时主动开启定时器
        if (!autoRefreshing) {
            if (getUserVisibleHint()) {
                startDefaultAutoRefresh();
            }
        }
    }

    // 刷新当前Tab
    @Override
    public void refresh() {
        dataHolder.clearCache();
        dataHolder.loadGoods();
    }

    private String getPageId() {
        return PageId.getInstance().Optional_MultiStocks_KLine;
    }

    /**
     * Reads multiStockId as it stands now. A later setGoodsIds call updates these same flags on
     * the existing binding.
     */
    private void initEmptyView() {
        emptyBinding = (EmptyViewMultistockBinding) DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.empty_view_multistock,
                null,
                false
        );
        emptyBinding.setSelfSelect(MultiStockActivity.isValidGroupId(multiStockId));
        emptyBinding.setVisible(MultiStockActivity.isAllOption(multiStockId));
        emptyBinding.getRoot().setOnClickListener(this::onEmptyViewClick);

    }

    /**
     * If the id is neither the all-option group nor a valid group, the click does nothing.
     */
    private void onEmptyViewClick(View v) {
        if (MultiStockActivity.isAllOption(multiStockId)) {
            OptionGoodsEditAct.start(getHostActivity(), -2L);
        } else if (MultiStockActivity.isValidGroupId(multiStockId)) {
            SearchAct.startSearchAddToGroup(getPageId(), getHostActivity(), multiStockId);
        }
    }

    /**
     * Ties request timing to scrolling. On reaching idle it asks for the visible range and reports
     * where the first row sits. While dragging or settling it sets the range to -1,-1, so nothing
     * is requested for rows that are only passing by.
     */
    private void initRecyclerView() {
        layoutManager = createLayoutManager();
        binding.recyclerView.setLayoutManager(layoutManager);

        dataHolder.adapter.bindToRecyclerView(binding.recyclerView);
        dataHolder.adapter.setLoadMoreView(new PinnedLoadMoreView());
        dataHolder.adapter.setEnableLoadMore(true);
        dataHolder.adapter.setEmptyView(emptyBinding.getRoot());


        //添加滚动事件
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        int l = layoutManager.findFirstVisibleItemPosition();
                        int r = layoutManager.findLastVisibleItemPosition();

                        dataHolder.setRequestParams(newState, l, r);
                        dataHolder.loadGoods();

                        // 把首项离recyclerView顶部距离通知Activity
                        View firstView = layoutManager.findViewByPosition(l);
                        if (firstView != null) {
                            // The offset is the first row's y minus 10dp. For example, a row at
                            // y=30px on a screen where 10dp is 30px gives 0. The cast is wrapped
                            // in a try, so a host that is not MultiStockActivity is skipped
                            // without an error.
                            float offset = firstView.getY() - DisplayUtils.dpToPx(getActivity(), 10f);
                            try {
                                ((MultiStockActivity) getActivity()).onPageScrolled2(MultiKFrag.this, l, offset);
                            } catch (Exception ignored) {
                            }
                        }
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 手指滚动时不请求
                        dataHolder.setRequestParams(newState, -1, -1);
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 惯性滚动时不请求
                        dataHolder.setRequestParams(newState, -1, -1);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        dataHolder.adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Collects the Goods of every row, not just the clicked one, and passes the list with the
     * clicked index to the quote page. The launch runs on the main thread.
     */
    private void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        // 获取原始商品list
        Observable.fromIterable(dataHolder.items)
                .map(item -> item.goods)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goodsList -> {
                    // 跳转到quote-home
                    openQuoteHome(position, goodsList);
                });
    }

    private void openQuoteHome(int position, List goodsList) throws Exception {
        QuoteHomeAct.launchChartAtGoods(getContext(), goodsList, (Goods) goodsList.get(position), MultiStockCache.getDataLimit());
    }

    /**
     * The data holder's callback goes through scheduleRefresh. Only one period popup is created
     * and it is reused on each tap, while the indicator popup is built new on each tap with the
     * current indicator name.
     */
    private void initListeners() {
        // 数据获取完毕后刷新可见K线
        dataHolder.setCallback(this::scheduleRefresh);

        binding.iconClose.setOnClickListener(this::onZoomInClick);
        binding.iconThird.setOnClickListener(this::onZoomOutClick);


        // 底部K线频率
        PeriodPopup periodPopup = new PeriodPopup(getContext(), binding.iconSecond);
        periodPopup.setPeriodListener(this::onPeriodSelected);
        periodPopup.setOnDismissListener(this::onPeriodDismiss);
        binding.layoutFooter.setOnClickListener(v -> onPeriodToggle(periodPopup, v));

        // 头部指标
        binding.layoutHeader.setOnClickListener(this::onIndicatorToggle);
    }

    private void onIndicatorToggle(View v) {
        MultiKlineIndPopup klineIndPopup = new MultiKlineIndPopup(getHostActivity(), binding.iconFirst, MultiStockCache.getIndicatorName());
        klineIndPopup.setSelectionCallback(this::onIndicatorSelected);
        klineIndPopup.setDismissListener(this::resetIndicatorArrow);

        // Turns the arrow icon upside down while the popup is open. resetIndicatorArrow turns it
        // back when the popup closes.
        binding.iconFirst.setRotationX(180f);
        klineIndPopup.show();
    }

    private void resetIndicatorArrow() {
        // 恢复箭头
        binding.iconFirst.setRotationX(0f);
    }

    private void onIndicatorSelected(String indName) {
        MultiStockCache.saveIndicatorName(indName);
        updateVisibleKlines(binding.recyclerView);
    }

    private void onPeriodToggle(PeriodPopup periodPopup, View view) {
        setWindowAlpha(.5f);
        binding.iconSecond.setRotationX(180f);
        periodPopup.show();
    }

    private void onPeriodDismiss() {
        binding.iconSecond.setRotationX(0f);
        setWindowAlpha(1f);
    }

    /**
     * The new period is stored as the data limit, which openQuoteHome also passes on. The label
     * falls back to "" for a period with no name. Page data in the host activity is cleared only
     * when the context is a MultiStockActivity.
     */
    private void onPeriodSelected(int period) {
        Context context = getContext();
        if (context instanceof MultiStockActivity) {
            ((MultiStockActivity) context).clearPageData();
        }

        // 更新底部显示时间类型
        String name = QuoteChartTypeName.typeName.get(period, "");
        binding.subtitleText.setText(name);
        MultiStockCache.setDataLimit(period);

        updateVisibleKlines(binding.recyclerView);

        AnalysisUtil.addEventRecord(
                EventId.getInstance().MultiStocks_KLine_ChoosePeriod,
                PageId.getInstance().Optional_MultiStocks_KLine,
                AnalysisUtil.getJsonString("name", name)
        );
    }


    /**
     * Clicks made while the list is moving are ignored. Otherwise the zoom level changes in the
     * cache and every row is rebound to draw at the new level.
     */
    private void onZoomOutClick(View v) {
        if (binding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            MultiStockCache.zoomOut();
            dataHolder.adapter.notifyDataSetChanged();

            AnalysisUtil.addEventRecord(
                    EventId.getInstance().MultiStocks_KLine_ClickZoomOut,
                    PageId.getInstance().Optional_MultiStocks_KLine,
                    null);
        }
    }

    private void onZoomInClick(View v) {
        // 滚动,输入事件丢弃
        if (binding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            MultiStockCache.zoomIn();
            dataHolder.adapter.notifyDataSetChanged();

            AnalysisUtil.addEventRecord(
                    EventId.getInstance().MultiStocks_KLine_ClickZoomIn,
                    PageId.getInstance().Optional_MultiStocks_KLine,
                    null);
        }
    }

    /**
     * Posts the redraw to the main thread after 100 ms, because refreshVisibleKlines works on
     * views.
     */
    private void scheduleRefresh() {
        // 在主线程延时100毫秒刷新可见K线
        AndroidSchedulers.mainThread().scheduleDirect(this::refreshVisibleKlines, 100, TimeUnit.MILLISECONDS);
    }

    private void refreshVisibleKlines() {
        updateVisibleKlines(binding.recyclerView);
    }

    /**
     * Walks the rows on screen using two counters: i is the adapter position and index is the
     * child slot. For example, with the first visible position 4 and 6 children, i runs 4..9 while
     * index runs 0..5. GridLayoutManager is a kind of LinearLayoutManager, so both column layouts
     * are covered. Any other layout manager leaves fc at 0 and nothing is drawn.
     */
    private void updateVisibleKlines(RecyclerView rv) {
        if (Util.isEmpty(dataHolder.adapter.getData())) {
            return;
        }

        final RecyclerView.LayoutManager lm = rv.getLayoutManager();
        int startPos = 0;
        int fc = 0;

        if (lm instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
            startPos = Math.max(first, 0);
            fc = rv.getChildCount();
        }

        // 针对当前屏幕首先更新 k线图

        int index = 0;
        for (int i = startPos; i < fc + startPos; i++) {
            // 按屏内序号取子View
            View view = rv.getChildAt(index);
            if (view == null) {
                index++;
                continue;
            }

            RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(view);
            MultiKlineContainer klineItemView = viewHolder.itemView.findViewById(R.id.klineContainer);

            // 获取 商品信息
            Goods goods = dataHolder.adapter.getData().get(i).goods;

            // 非港股总是请求,港股仅在无缓存数据时请求
            boolean shouldRequest = !DataUtils.isHK(goods.getExchange(), goods.getCategory())
                    || MultiStockCache.getKlineData(goods.getGoodsId()) == null
                    || Util.lengthEx(MultiStockCache.getKlineData(goods.getGoodsId()).candles) <= 0;
            klineItemView.loadData(klineObserver, goods, index++, shouldRequest);
        }
    }


    //设置屏幕背景透明度
    private void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams lp = getHostActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getHostActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getHostActivity().getWindow().setAttributes(lp);
    }


    /**
     * Lets the host move this list to a position and offset, for example one reported by another
     * tab, and marks that position as the start of the next idle request.
     */
    @Override
    public void scrollToOffset(int position, float offset) {
        //更新K线至偏移位置float offset
        final RecyclerView rv = binding.recyclerView;
        // This cast holds because createLayoutManager only ever returns a LinearLayoutManager or
        // its GridLayoutManager subclass.
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        lm.scrollToPositionWithOffset(position, (int) offset);

        dataHolder.setRequestParams(RecyclerView.SCROLL_STATE_IDLE, position, -1);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    /**
     * A column size of 1 gives a single-column list. Any other value gives a two-column grid.
     */
    private LinearLayoutManager createLayoutManager() {
        final int cs = MultiStockCache.getColumnSize();
        return cs == 1 ?
                new LinearLayoutManager(getContext()) :
                new GridLayoutManager(getContext(), 2);
    }
}
