/*
 * Serves as the default panel of the global search screen, showing keyword history, hot-search
 * recommendations and a list of goods. onPageCreate inflates the binding, creates the view model
 * and wires the lists; onInitViews adds the click handlers and binds the view model. Each onResume
 * reloads hot search, history goods and keyword history. Goods clicks from either list go through
 * handleGoodsClick, which reports the click, opens a detail page through a 5-second throttle and
 * records an analytics event. Keyword history clicks go to keywordCallback, and touch listeners
 * hide the keyboard on taps and drags.
 */
package cn.galvizo.acg.act.globalsearch;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.api.FundHelper;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchViewModel;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.StockHotSearchResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.helper.TrackingHelper;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.callback.FundSearchHistory;
import cn.galvizo.acg.helper.callback.GoodsSearchHistory;
import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageGlobalSearchDefaultBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchDefaultPage extends BindingPageImpl {
    private PageGlobalSearchDefaultBinding binding;
    private GlobalSearchSuggestModel viewModel;
    public ValueCallback2<String> keywordCallback;
    /**
     * Time in milliseconds of the last goods page opened. Zero lets the first click through and is
     * restored in releaseResources.
     */
    private long lastClickTime = 0;

    /**
     * 创建触摸监听, 滑动或轻点时收起键盘
     */
    private View.OnTouchListener createTouchListener() {
        // Distance in pixels that separates a tap from a drag; a gesture moving no more than this
        // on both axes counts as a tap.
        int deltaSlop = new ViewConfiguration().getScaledTouchSlop();
        return new View.OnTouchListener() {

            // Per-listener state, so each call to createTouchListener tracks its own gesture
            // start.
            float downX = 0;
            float downY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                    // Returning true on down asks Android for the rest of the gesture, which the
                    // move and up branches need.
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Each move event past the slop on either axis hides the keyboard, so this can
                    // run several times during one drag.
                    if (Math.abs(event.getX() - downX) > deltaSlop || Math.abs(event.getY() - downY) > deltaSlop) {
                        ((GlobalSearchAct) getHostActivity()).hideKeyboard();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Example with a slop of 8: down at (100,100), up at (105,103) stays within 8
                    // on both axes, so it counts as a tap and hides the keyboard.
                    if (Math.abs(event.getX() - downX) <= deltaSlop && Math.abs(event.getY() - downY) <= deltaSlop) {
                        ((GlobalSearchAct) getHostActivity()).hideKeyboard();
                    }
                }

                // Move and up events are not consumed and go on to normal handling.
                return false;
            }
        };
    }

    /**
     * 获取搜索页ID
     *
     * @return id
     */
    private String getSearchPageId() {
        return PageId.getInstance().Search_Global;
    }

    /**
     * 打开股票详情页
     *
     * @param rawData    原始数据
     * @param targetGoods 选中的商品
     */
    private void openGoodsPage(List<Goods> rawData, Goods targetGoods) {
        long nowTime = System.currentTimeMillis();
        // Throttles page opens to one per 5000 ms. Example: an open at t=1000 blocks a click at
        // t=4000 (3000 < 5000), and a click at t=6500 opens. The reporting in handleGoodsClick has
        // already run when this returns.
        if (nowTime - lastClickTime < 5000) {
            return;
        }
        lastClickTime = nowTime;
        // Kept in a local so the background observer below uses the same fund decision as the
        // navigation.
        boolean isFund = FundHelper.isFundGoods(targetGoods);
        if (isFund) {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target activity forward
            // and removes the activities above it, instead of stacking another copy.
            FinancialFundDetailAct.startWithGoods(getHostActivity(), viewModel.selectMatchingGoods(rawData), targetGoods, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            QuoteHomeAct.launchWithFlags(getHostActivity(), GoodsUtil.getGoodsIdList(viewModel.selectNonMatchingGoods(rawData)), targetGoods, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        TrackingHelper.trackGoodsShare(targetGoods.getCode(), targetGoods.getName());
        // The history write runs on the io scheduler, so any storage work happens off the UI
        // thread after navigation has started.
        Observable.just(targetGoods)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Goods>() {
                    @Override
                    public void onNext(Goods goods) {
                        if (isFund) {
                            FundSearchHistory.addHistory(new FundItemSimple(goods));
                        } else {
                            GoodsSearchHistory.addHistory(goods.getGoodsId());
                        }
                    }
                });
    }

    private void initViews() {
        // Keyword history is laid out as a four-column grid.
        binding.historyList.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        viewModel.historyAdapter.bindToRecyclerView(binding.historyList);
        viewModel.historyAdapter.setOnItemClickListener(this::onKeywordItemClick);
        binding.resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewModel.defaultAdapter.bindToRecyclerView(binding.resultList);
        // Each view gets its own listener instance, so gesture coordinates are not shared between
        // views.
        binding.resultList.setOnTouchListener(createTouchListener());
        binding.getRoot().setOnTouchListener(createTouchListener());
        binding.gridView.setOnTouchListener(createTouchListener());
        binding.historyList.setOnTouchListener(createTouchListener());
        binding.historyContainer.setOnTouchListener(createTouchListener());
    }

    /**
     * 股票详情点击
     *
     * @param goods     点击的商品
     * @param goodsData 商品列表
     * @param position  位置
     */
    private void onRecommendItemClick(Goods goods, ArrayList goodsData, int position) {
        handleGoodsClick(goodsData, goods, true);
    }

    private void onSearchChildClick(BaseQuickAdapter adapter, View v, int position) {
        // Only taps on the follow_check child act. Position indexes viewModel.defaultGoods, so
        // that list must line up with the adapter's rows.
        if (v.getId() == R.id.follow_check) {
            Goods item = viewModel.defaultGoods.get(position);
            handleGoodsClick(viewModel.defaultGoods, item, false);
        }
    }

    /**
     * 历史索引点击
     *
     * @param adapter  adapter
     * @param v        view
     * @param position 位置
     */
    private void onKeywordItemClick(BaseQuickAdapter adapter, View v, int position) {
        String mIndexName = viewModel.historyAdapter.getItem(position);
        // With no callback set, keyword clicks are ignored.
        if (keywordCallback != null) {
            keywordCallback.onValueReceived(mIndexName);
        }
    }

    private void handleGoodsClick(List<Goods> rawData, Goods goods, boolean fromRecommend) {
        // Funds and other goods go to different click reports; the same test later picks the
        // detail page and the analytics type.
        if (FundHelper.isFundGoods(goods)) {
            FundHelper.reportFundClick(goods.getGoodsId());
        } else {
            GlobalSeachDefaultAdapter.reportSearchClick(goods.getGoodsId());
        }
        openGoodsPage(rawData, goods);
        // 搜索页面上报股票点击数据
        if (fromRecommend) {
            AnalysisUtil.addEventRecord(
                    EventId.getInstance().Search_RecommendGoodsClick,
                    getSearchPageId(),
                    AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
        } else {
            AnalysisUtil.addEventRecord(
                    EventId.getInstance().Search_SearchGoods,
                    getSearchPageId(),
                    AnalysisUtil.getJsonString("goodsId", goods.getGoodsId(), "type", FundHelper.isFundGoods(goods) ? 1 : 0));  // 0:股票  1:基金
        }
    }

    private void loadHotSearch() {
        viewModel.fetchHotSearch(new Observer<StockHotSearchResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StockHotSearchResponse stockHotSearchResponse) {

            }

            @Override
            public void onError(Throwable e) {
                // Only onError has logic here. A HotSearchException shows its server message as a
                // toast, and other failures are only printed.
                if (e instanceof SearchViewModel.HotSearchException) {
                    DialogHelper.showToast(((SearchViewModel.HotSearchException) e).webResponseResult.msg);
                } else {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void setKeywordCallback(ValueCallback2<String> keywordCallback) {
        this.keywordCallback = keywordCallback;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        viewModel.hotSearchAdapter.setOnItemClickListener(this::onRecommendItemClick);
        viewModel.defaultAdapter.setOnItemChildClickListener(this::onSearchChildClick);
        binding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setBgColor(-2);
        // The binding and view model must exist before initViews, which dereferences both.
        binding = (PageGlobalSearchDefaultBinding) inflateBinding(R.layout.page_global_search_default);
        viewModel = new GlobalSearchSuggestModel();
        initViews();
    }

    @Override
    public void releaseResources() {
        // Also resets the click throttle, so the first click after the page is used again opens
        // right away.
        DbHelperHolder.getInstance().reset();
        lastClickTime = 0;
        super.releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the hot search and both histories are refreshed each time the
        // page becomes visible.
        loadHotSearch();
        viewModel.loadSearchHistoryGoods();
        viewModel.loadHistory();
    }
}
