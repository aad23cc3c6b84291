/*
 * Builds a stock quote screen from a header, chart, tab content, bottom bar, a k-focus minute
 * overlay and, for one quote type, a k-line story child page, all sharing one StockNewsViewModel.
 * onPageCreate inflates the binding, creates the view model and wires listeners; onInitViews binds
 * the goods to each subview and follows quote type events until destroy. onPageResume requests a
 * non-trade reason or a stock comment tip and registers observable callbacks, which onPageStop
 * removes again. Scroll events gate auto refresh and move the tab indicator or story header into
 * floating containers. The view model's status value (0, 1 or 2) decides what the tip layout shows
 * and what closing it does.
 */
package cn.galvizo.acg.act.quote;

import android.view.View;

import androidx.databinding.Observable;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.quote.component.kfocusfs.QuoteKFocusMinuteLayout;
import cn.galvizo.acg.act.quote.component.klinestory.QuoteKlineStoryPage;
import cn.galvizo.acg.act.quote.kline.KPage;
import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.act.quote.xt.cursor.KLineDataStore;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.stock.QuoteDianPingResponse;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.rxbus.LabelChangedEvent;
import cn.galvizo.acg.helper.rxbus.QuoteTypeChangedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageQuoteBinding;
import cn.galvizo.sky.libs.page.Page;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableNestedScrollView;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuotePage extends BaseQuotePage {

    /**
     * Created in onPageCreate and handed to the header, chart, bottom bar, k-focus layout and
     * story page, so every one of them reads the same state.
     */
    private StockNewsViewModel viewModel;
    /**
     * Non-null only while quote type -200 is active. Both the scroll handler and the removal path
     * check it before touching its top view.
     */
    private QuoteKlineStoryPage klineStoryPage;

    private PageQuoteBinding binding;
    /**
     * Set true by scroll start and by every vertical scroll change, and reset only by
     * onScrollStopped. While true, onAutoRefresh returns at once, so a pull refresh during a
     * scroll refreshes nothing.
     */
    private boolean isScrolling = false;

    /**
     * Registered on selectedGoods in onPageResume and removed in onPageStop. Besides rebinding the
     * header, it hides the k-focus layout when the selection becomes null and debounces its
     * reload.
     */
    Observable.OnPropertyChangedCallback focusGoodsCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            updateFocusGoods();
            // After hideKFocusLayout the layout is GONE, so the reload block below is skipped for
            // a cleared selection.
            if ((viewModel.dianpingRepo.selectedGoods == null)
                    || (viewModel.dianpingRepo.selectedGoods.get() == null)) {
                if (binding.kfocusMinuteLayout.isShown()) {
                    hideKFocusLayout();
                }
            }

            // Removing the pending runnable before posting means a burst of changes yields a
            // single reload, 200 ms after the last one.
            if (binding.kfocusMinuteLayout.isShown()) {
                binding.kfocusMinuteLayout.setChartReady(false);
                binding.kfocusMinuteLayout.removeCallbacks(refreshFocusRunnable);
                binding.kfocusMinuteLayout.postDelayed(refreshFocusRunnable, 200);
            }
        }
    };
    /**
     * Kept as a field so removeCallbacks receives the same instance that postDelayed queued.
     */
    private Runnable refreshFocusRunnable = () -> refreshKFocusLayout();
    /**
     * Registered and removed alongside focusGoodsCallback; it rebinds the header from the selected
     * index rather than the selected goods.
     */
    Observable.OnPropertyChangedCallback selectedIndexCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            updateSelectedGoods();
        }
    };

    /**
     * The visibility check keeps the top view from being detached twice. The view is inserted at
     * index 0 because hideFloatStoryHeader takes child 0 back.
     */
    private void showFloatStoryHeader() {
        if (binding.floatStoryContainer.getVisibility() != View.VISIBLE) {
            View view = klineStoryPage.detachTopView();
            binding.floatStoryContainer.addView(view, 0);
            binding.floatStoryContainer.setVisibility(View.VISIBLE);
            binding.floatStoryShadow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires the home activity's enterChart to equal 10000, the same value used for the KPage
     * tab and period checks, and DataUtils to report support for this goods' exchange and
     * category.
     */
    private boolean isKFocusSupported() {
        return QuoteHomeAct.enterChart == 10000
                && DataUtils.isSupportKFocusFs(goods.exchange, goods.category);
    }

    private void finishRefresh() {
        binding.pullLayout.finishRefresh(0);
    }

    /**
     * Besides hiding the layout, this posts LabelChangedEvent(false). The page's own subscriber
     * will not show the layout for it, but it still calls reloadData.
     */
    private void hideKFocusLayout() {
        binding.kfocusMinuteLayout.setVisibility(View.GONE);

        RxBus.getInstance().post(new LabelChangedEvent(false));
    }

    /**
     * The listener stays attached until a layout pass reports a positive height, then removes
     * itself so later layouts keep the first value. The default content height is root height
     * minus tab indicator and bottom bar heights; for example 1920 - 120 - 150 = 1650.
     */
    private void initContentHeight() {
        binding.getRoot().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int height = b - t;
                if (height > 0)  {
                    binding.tabContentView.setDefaultContentViewHeight(height - binding.tabContentView.getTabIndicatorContainer().getHeight() - binding.quoteBottomBar.getHeight());
                    binding.getRoot().removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    /**
     * Called from onPageCreate after binding and viewModel exist, since the header and several
     * listeners dereference both.
     */
    private void initListeners() {
        binding.quoteHeaderView.setContainerPage(this);
        binding.quoteHeaderView.setQuotePageVM(viewModel);

        // Only pull-down is enabled; onLoadMore is left empty.
        PullToRefreshLayout layout = (PullToRefreshLayout) findViewById(R.id.pullLayout);
        layout.setPullUpEnable(false);
        layout.setPullDownEnable(true);
        layout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));
        layout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Goes through onAutoRefresh, so the isScrolling guard also applies to a manual
                // pull.
                onAutoRefresh();

                binding.quoteChartView.resumePages();

                // The refresh indicator closes after a fixed 600 ms on the main thread, whether or
                // not the requested data has arrived.
                io.reactivex.Observable.timer(600, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                finishRefresh();
                            }
                        });
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        binding.scrollView.setOnScrollListener(new PullableNestedScrollView.OnScrollListener() {
            @Override
            public void onScrollStopped() {
                isScrolling = false;
            }

            @Override
            public void onScrollStarted() {
                isScrolling = true;
            }
        });

        // Location arrays are reused across scroll events. Index 1 of each holds the window y
        // coordinate being compared.
        binding.scrollView.setOnVerticalScrollChangedListener(new PullableNestedScrollView.OnVerticalScrollChangedListener() {
            int[] tabLocation = new int[2];
            int[] storyLocation = new int[2];
            int[] tabContainerLocation = new int[2];
            int[] storyContainerLocation = new int[2];
            final String storyTag = "kstory";
            final String tabTag = "tab";

            @Override
            public void onVerticalScrollChanged(PullableNestedScrollView scrollView, int vx, int vy) {
                isScrolling = true;
                // When the story layout is visible, the story header floats instead of the tab
                // indicator. Its top container floats once its y is at or above the float
                // container's y.
                if (binding.storyLayout.isShown()) {
                    //判断上浮
                    binding.floatStoryContainer.getLocationInWindow(storyContainerLocation);
                    if (klineStoryPage != null && klineStoryPage.getTopContainer() != null) {
                        klineStoryPage.getTopContainer().getLocationInWindow(storyLocation);
                        // For example, a story top at y=180 against a container at y=200 floats
                        // the header, and y=240 returns it.
                        if (storyLocation[1] <= storyContainerLocation[1]) {
                            showFloatStoryHeader();
                        } else {
                            hideFloatStoryHeader();
                        }
                    }
                } else {
                    binding.floatTabContainer.getLocationInWindow(tabContainerLocation);
                    binding.tabContentView.getTabIndicatorContainer().getLocationInWindow(tabLocation);
                    if (tabLocation[1] <= tabContainerLocation[1]) {
                        // The visibility check makes the indicator move only once. It goes in at
                        // index 0 so the return path can fetch child 0.
                        if (binding.floatTabContainer.getVisibility() != View.VISIBLE) {
                            View view = binding.tabContentView.removeIndicatorView();
                            binding.floatTabContainer.addView(view, 0);
                            binding.floatTabContainer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Scrolling back down moves the indicator from the float container back
                        // into tabContentView. The container is left INVISIBLE rather than GONE.
                        if (binding.floatTabContainer.getVisibility() == View.VISIBLE) {
                            if (binding.floatTabContainer.getChildCount() > 0) {
                                View view = binding.floatTabContainer.getChildAt(0);
                                binding.floatTabContainer.removeViewAt(0);
                                binding.tabContentView.addIndicatorView(view);
                            }

                            binding.floatTabContainer.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // Any vertical scroll hides the k-focus overlay if it is shown.
                if (binding.kfocusMinuteLayout.isShown()) {
                    hideKFocusLayout();
                }
            }
        });

        binding.tipLayout.getRoot().setOnClickListener(view -> onTipClick(view));
        binding.tipLayout.closeButton.setOnClickListener(view -> onTipCloseClick(view));

        // Each button event reaches the KPage on tab 10000 only when isKPageSelected passes;
        // otherwise presses are ignored.
        binding.kfocusMinuteLayout.setOnLeftRightBtnListener(new QuoteKFocusMinuteLayout.OnLeftRightBtnListener() {
            @Override
            public void onPress(boolean isLeft) {
                if (isKPageSelected()) {
                    KPage page = (KPage) binding.quoteChartView.getPageByTab(10000);
                    page.onLeftRightPress(isLeft);
                }
            }

            @Override
            public void onRelease(boolean isLeft) {
                if (isKPageSelected()) {
                    KPage page = (KPage) binding.quoteChartView.getPageByTab(10000);
                    page.onLeftRightRelease();
                }
            }

            @Override
            public void onLongPress(boolean moveLeft) {
                if (isKPageSelected()) {
                    KPage page = (KPage) binding.quoteChartView.getPageByTab(10000);
                    page.onLeftRightLongPress(moveLeft);
                }
            }

            // The instanceof test already rejects null. All three conditions use 10000: the home
            // activity's enterChart, the tab key and the page's period.
            private boolean isKPageSelected() {
                if (QuoteHomeAct.enterChart != 10000) return false;

                Page page = binding.quoteChartView.getPageByTab(10000);
                return page != null && page instanceof KPage && ((KPage) page).getPeriod() == 10000;
            }
        });

        binding.kfocusMinuteLayout.setOnCloseClickListener(view -> onKFocusCloseClick(view));
    }

    /**
     * Receives the chart's operate-button layout height so the k-focus overlay can be resized to
     * the space left.
     */
    private void onOperateBtnsLayoutUpdate(int operateHeight) {
        updateKFocusHeight(operateHeight);
    }

    /**
     * Acts only for status 1 with comment info present. It opens the info's url through the router
     * and logs a click event with the goods id.
     */
    private void onTipClick(View view) {
        if (viewModel.dianpingInfo.get() == null || viewModel.status.get() != 1) return;

        AppRouter.openRoute(getPageContext(), viewModel.dianpingInfo.get().url, "");
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_StockComment_ClickContent,
                PageId.getInstance().Goods_Portrait,
                AnalysisUtil.getJsonString("goodsId", goodsId));
    }

    /**
     * The close action depends on status. For 1 it drops the comment, stores its id under a key
     * that includes the goods id, and resets status to 0. For 2 it records a dismissal of the
     * non-trade reason.
     */
    private void onTipCloseClick(View view) {
        if (viewModel.status.get() == 1) {
            QuoteDianPingResponse.DianpingInfo info = viewModel.dianpingInfo.get();
            if (info == null) return;
            viewModel.dianpingInfo.set(null);
            viewModel.status.set(0);
            String id = String.valueOf(goods.getGoodsId());
            Util.getDBHelper("DB_QUOTE_DIANPING:").putString("key_quote_dianping_last_ids:" + id, info.id);

            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_StockComment_ClickClose,
                    PageId.getInstance().Goods_Portrait,
                    AnalysisUtil.getJsonString("goodsId", goodsId));
        } else if (viewModel.status.get() == 2) {
            // Clearing the store first leaves only the newest dismissal flag. onPageResume looks
            // the flag up with today's date, so the dismissal suppresses the request only while
            // lastDate matches that date.
            Util.getDBHelper("DBNAME_NON_TRADE_REASON").clear();
            Util.getDBHelper("DBNAME_NON_TRADE_REASON").putBoolean(String.format("KEY_NON_TRADE_REASON:exchange:%s|day:%s", goods.exchange, viewModel.lastDate), true);
            viewModel.status.set(0);
            viewModel.nonTradeReason.set("");

            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_NonTradeReason_ClickClose,
                    PageId.getInstance().Goods_Portrait,
                    AnalysisUtil.getJsonString("goodsId", goodsId));
        }
    }

    private void onKFocusCloseClick(View view) {
        hideKFocusLayout();
    }

    /** The footer's goods info and alert state follow the auto refresh. */
    private void refreshGoodsData() {
        if (goods != null) binding.quoteBottomBar.refreshGoods();
    }

    private void refreshKFocusLayout() {
        binding.kfocusMinuteLayout.reloadData();
    }

    /**
     * Reverses showFloatStoryHeader by handing child 0 back to the story page. Callers check
     * klineStoryPage for null before calling.
     */
    private void hideFloatStoryHeader() {
        if (binding.floatStoryContainer.getVisibility() == View.VISIBLE) {
            if (binding.floatStoryContainer.getChildCount() > 0) {
                View view = binding.floatStoryContainer.getChildAt(0);
                binding.floatStoryContainer.removeViewAt(0);
                klineStoryPage.attachTopView(view);
            }
            binding.floatStoryContainer.setVisibility(View.INVISIBLE);
            binding.floatStoryShadow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both success and error recompute the tip status. On error the parent observer's onError runs
     * first.
     */
    private void loadDianping() {
        viewModel.requestNewsTip(goods, new SimpleObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                updateTipType();
            }

            @Override
            public void onNext(Object o) {
                updateTipType();
            }
        });
    }

    /**
     * Takes the larger of the space left (root minus operate bar minus header plus an offset) and
     * a minimum dimension. For example, 1800 - 200 - 600 + 40 = 1040 wins over a 300 minimum. The
     * height is written and layout requested only when it changes.
     */
    private void updateKFocusHeight(int operateHeight) {
        int maxHeight = Math.max(binding.getRoot().getHeight() - operateHeight - binding.quoteHeaderView.getHeight() + Util.px(R.dimen.quote_kfocus_height_offset),
                ResUtil.getRDimensionPixelSize(R.dimen.app_quote_min_kfocus_jrtt_top_min_height));
        if (binding.kfocusMinuteLayout.getLayoutParams().height != maxHeight) {
            binding.kfocusMinuteLayout.getLayoutParams().height = maxHeight;
            binding.kfocusMinuteLayout.requestLayout();
        }
    }

    /**
     * A null observable and a null value are both treated as no selection and hide the goods in
     * the header.
     */
    private void updateFocusGoods() {
        if (viewModel.dianpingRepo.selectedGoods == null || viewModel.dianpingRepo.selectedGoods.get() == null) {
            binding.quoteHeaderView.hideGoods();
        } else {
            binding.quoteHeaderView.bindGoods(viewModel.dianpingRepo.selectedGoods.get());
        }
    }

    /**
     * An index of -1 or an empty repo hides the header goods. A null item from getGoods is still
     * passed to bindGoods rather than hidden.
     */
    private void updateSelectedGoods() {
        if (viewModel.dianpingRepo.selectedIndex == null) {
            binding.quoteHeaderView.hideGoods();
            return;
        }

        int pos = viewModel.dianpingRepo.selectedIndex.get();
        if (pos == -1 || viewModel.dianpingRepo.isEmpty()) {
            binding.quoteHeaderView.hideGoods();
        } else {
            Goods goods = viewModel.dianpingRepo.getGoods(pos);
            if (goods == null) {
                binding.quoteHeaderView.bindGoods(null);
            } else {
                binding.quoteHeaderView.bindGoods(goods);
            }
        }
    }

    /**
     * Runs with goods supplied by the base page; every subview gets the same instance.
     */
    @Override
    protected void onInitViews() {
        super.onInitViews();
        binding.quoteHeaderView.setGoods(goods);
        binding.tabContentView.setGoods(goods);
        binding.quoteBottomBar.setQuotePageVM(viewModel);
        binding.quoteBottomBar.bindGoods(this, goods);

        binding.kfocusMinuteLayout.bind(viewModel.dianpingRepo, goods);
        // The overlay is hidden at once when this goods or chart entry does not support k-focus.
        if (!isKFocusSupported() && binding.kfocusMinuteLayout.isShown()) {
            hideKFocusLayout();
        }

        binding.quoteChartView.bindGoods(goods, this);

        binding.quoteChartView.setOnOperateBtnsLayoutUpdateListener(height -> onOperateBtnsLayoutUpdate(height));

        // The subscription is bound until DESTROY, so it lives across pause and resume, unlike the
        // label subscription.
        RxBus.getInstance().toObservable(QuoteTypeChangedEvent.class)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ActionObserver<QuoteTypeChangedEvent>() {
                    @Override
                    public void handleValue(QuoteTypeChangedEvent value) {
                        // Type -200 creates and adds the story page only once. It then shifts the
                        // content up by KLineDataStore.maxBarHeight and swaps the tab content for
                        // the story layout.
                        if (value.type == -200) {
                            if (klineStoryPage == null) {
                                klineStoryPage = new QuoteKlineStoryPage();
                                klineStoryPage.setData(goods, viewModel);
                                getChildFragmentManager().beginTransaction()
                                        .add(R.id.layout_container, klineStoryPage)
                                        .commitAllowingStateLoss();
                            }
                            binding.quoteContentLayout.setTranslationY(-KLineDataStore.maxBarHeight);
                            binding.storyLayout.setVisibility(View.VISIBLE);
                            binding.tabContentView.setVisibility(View.GONE);
                        } else {
                            // The floated story header is handed back before the fragment is
                            // removed, so the detached view returns to its page. Any other type
                            // restores the translation and tab content.
                            if (klineStoryPage != null) {
                                hideFloatStoryHeader();
                                getChildFragmentManager().beginTransaction()
                                        .remove(klineStoryPage)
                                        .commitAllowingStateLoss();
                                klineStoryPage = null;
                            }
                            binding.quoteContentLayout.setTranslationY(0);
                            binding.storyLayout.setVisibility(View.GONE);
                            binding.tabContentView.setVisibility(View.VISIBLE);
                        }

                        // k-focus support is rechecked after every quote type event, not just at
                        // init.
                        if (!isKFocusSupported() && binding.kfocusMinuteLayout.isShown()) {
                            hideKFocusLayout();
                        }
                    }
                });
    }

    /**
     * Returns only the bottom bar's ad display records, and an empty list when there are none.
     */
    @Override
    public List<String> getUploadData() {
        List<String> list = new ArrayList<>();
        List<String> adUploadData = binding.quoteBottomBar.getADDisplayRecord();
        if (Util.isNotEmpty(adUploadData)) {
            list.addAll(adUploadData);
        }
        return list;
    }

    /**
     * Appends this page's view model to the list the base page supplies.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = super.getLifecycleHelpers();
        list.add(viewModel);
        return list;
    }

    /**
     * For Hong Kong exchange goods, a one-time tip is requested under the key "keyHkQuoteHint".
     */
    @Override
    protected void onInitData() {
        if (GoodsUtil.isHK(goods.getExchange())) {
            ListMoreHelper.showOnceTip(getPageContext(), "keyHkQuoteHint");
        }
    }

    /**
     * An open bottom bar popup consumes the back press; otherwise the base page handles it.
     */
    @Override
    public boolean onBackPressed() {
        if (binding.quoteBottomBar.isPopupShowing()) {
            binding.quoteBottomBar.dismissPopup();
            return true;
        }
        return super.onBackPressed();
    }

    public void updateTipType() {
        // 2: non-trade reason, 1: stock comment, 0: nothing to show
        if (Util.isNotEmpty(viewModel.nonTradeReason.get())) {
            viewModel.status.set(2);
        } else if (viewModel.dianpingInfo.get() != null) {
            viewModel.status.set(1);
        } else {
            viewModel.status.set(0);
        }
    }

    /**
     * Skipped entirely while scrolling. Otherwise it refreshes the order book, the footer goods,
     * the quote and, if visible, the k-focus data.
     */
    @Override
    public void onAutoRefresh() {
        if (isScrolling) return;

        binding.quoteHeaderView.refreshOrderBook();
        refreshGoodsData();
        binding.quoteBottomBar.requestQuote();

        if (binding.kfocusMinuteLayout.isShown()) {
            binding.kfocusMinuteLayout.reloadData();
        }
    }

    /**
     * The order matters: the binding and view model must exist before initListeners and
     * initContentHeight read them.
     */
    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = (PageQuoteBinding) inflateBinding(R.layout.page_quote);
        viewModel = new StockNewsViewModel();

        binding.setViewModel(viewModel);

        binding.quoteChartView.setQuoteVM(viewModel);
        binding.tabContentView.setParentScrollView(binding.scrollView);

        initListeners();
        initContentHeight();
    }

    /**
     * Starts each child view in step with the page.
     */
    @Override
    public void onPageStart() {
        super.onPageStart();

        binding.quoteHeaderView.onAttach();
        binding.quoteChartView.onStartChart();
        binding.tabContentView.onStart();
        binding.quoteBottomBar.onStart();
        binding.kfocusMinuteLayout.onStart();
    }

    /**
     * Removes the callbacks that onPageResume adds each time, so they never stack up across resume
     * cycles.
     */
    @Override
    public void onPageStop() {
        super.onPageStop();

        binding.quoteHeaderView.onStop();
        binding.quoteChartView.onStopChart();
        binding.tabContentView.onPause();
        binding.quoteBottomBar.release();

        binding.kfocusMinuteLayout.onStop();

        viewModel.dianpingRepo.selectedGoods.removeOnPropertyChangedCallback(focusGoodsCallback);
        viewModel.dianpingRepo.selectedIndex.removeOnPropertyChangedCallback(selectedIndexCallback);
    }

    /**
     * Child views resume before the base page does.
     */
    @Override
    public void onPageResume() {
        binding.quoteHeaderView.onResume();
        binding.quoteChartView.onResumeChart();
        binding.tabContentView.onResume();
        binding.quoteBottomBar.resume();

        binding.kfocusMinuteLayout.onShow();

        super.onPageResume();

        // For Hong Kong goods with no dismissal flag for today, the non-trade reason is requested
        // first. The stock comment loads only if no reason comes back; other goods go straight to
        // the comment.
        if (goods != null && DataUtils.isHK(goods.exchange, goods.category)
                && !Util.getDBHelper("DBNAME_NON_TRADE_REASON").getBoolean(String.format("KEY_NON_TRADE_REASON:exchange:%s|day:%s", goods.exchange, viewModel.getTodayDate()), false)) {
            viewModel.requestNonTradeReason(goods.exchange, new SimpleObserver() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    updateTipType();
                    if (Util.isEmpty(viewModel.nonTradeReason.get())) {
                        loadDianping();
                    }
                }

                @Override
                public void onNext(Object o) {
                    updateTipType();
                    if (Util.isEmpty(viewModel.nonTradeReason.get())) {
                        loadDianping();
                    } else {
                        // Marks the tip text selected, which a TextView needs before marquee
                        // scrolling runs.
                        binding.tipLayout.tipText.setSelected(true);
                    }
                }
            });
        } else {
            loadDianping();
        }

        // The header is synced by hand before registering, because the callbacks fire only on
        // later changes.
        updateFocusGoods();
        updateSelectedGoods();
        viewModel.dianpingRepo.selectedGoods.addOnPropertyChangedCallback(focusGoodsCallback);
        viewModel.dianpingRepo.selectedIndex.addOnPropertyChangedCallback(selectedIndexCallback);

        // Bound until PAUSE, so each resume subscribes anew without duplicates. The overlay
        // appears only for a visible event when k-focus is supported, but every event reloads its
        // data.
        RxBus.getInstance().toObservable(LabelChangedEvent.class)
                .compose(this.bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new ActionObserver<LabelChangedEvent>() {
                    @Override
                    public void handleValue(LabelChangedEvent value) {
                        if (isKFocusSupported() && !binding.kfocusMinuteLayout.isShown() && value.visible) {
                            binding.kfocusMinuteLayout.setVisibility(View.VISIBLE);
                            binding.kfocusMinuteLayout.onShow();
                        }
                        binding.kfocusMinuteLayout.reloadData();
                    }
                });

    }
}
