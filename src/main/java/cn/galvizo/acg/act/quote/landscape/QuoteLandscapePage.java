/*
 * Shows one goods item in landscape: a quote header, a chart tab bar, a content area holding one
 * chart sub-page per distinct page class, and the cmLayout panel. onPageCreate inflates the
 * binding and takes the goods at the host activity's current index. onInitViews wires the
 * listeners and calls updateGoods, which rebuilds the tabs and sub-pages through refreshTabs. A
 * tab selection goes through onTabPeriodSelected to onTabChanged, which writes the static
 * QuoteHomeAct.enterChart, syncs and shows the matching sub-page, and posts a
 * QuoteTypeChangedEvent. While the page is resumed, throttled storyItem changes drive updateKLine,
 * and prev/next taps go to QuoteLandscapePageWrapper.switchGoods.
 */
package cn.galvizo.acg.act.quote.landscape;

import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.l2.stockselection.FollowStockCache;
import cn.galvizo.acg.act.quote.BasisPage;
import cn.galvizo.acg.act.quote.CN5DayMinutePage;
import cn.galvizo.acg.act.quote.CNRatePage;
import cn.galvizo.acg.act.quote.MinutePage;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.QuoteListener;
import cn.galvizo.acg.act.quote.component.QuoteChartTabs;
import cn.galvizo.acg.act.quote.component.QuoteChartTabs.ChartTab;
import cn.galvizo.acg.act.quote.component.QuoteLandCmLayout;
import cn.galvizo.acg.act.quote.ind.IndGroup;
import cn.galvizo.acg.act.quote.ind.QuoteLandIndsPop;
import cn.galvizo.acg.act.quote.kline.KPage;
import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.history.HistoryHelper;
import cn.galvizo.acg.helper.rxbus.QuoteTypeChangedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.RxJavaUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.extendedtabbar.TabData;
import cn.galvizo.acg.widget.extendedtabbar.TabData.TabItem;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageQuoteLandscapeBinding;
import cn.galvizo.sky.libs.log.Logger;

import com.trello.rxlifecycle3.android.FragmentEvent;

import app.chart.Viewport;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

/**
 * 横屏行情主页面
 */
public class QuoteLandscapePage extends BindingPageImpl {
    /**
     * Inflated in onPageCreate; every other method dereferences it, so they all depend on
     * onPageCreate having run first.
     */
    private PageQuoteLandscapeBinding binding;
    /**
     * 行情主页相关VM
     */
    public StockNewsViewModel quotePageVM;
    /**
     * Created by whichever of onPageCreate or onInitViews runs first; holds the goods, the
     * visibility flags and the selected quick-indicator group index.
     */
    private LandscapeGoodsViewModel viewModel;
    /**
     * Time of the last accepted prev/next navigation, used for the 300 ms debounce in
     * initListeners.
     */
    private long lastClickTime = 0;

    /**
     * Built by refreshTabs in tab order, with at most one page per class; positions in this list
     * are the indexes used by loadMultipleRootFragment and onTabChanged.
     */
    private List<BindingPageImpl> pages = new ArrayList<>();
    /**
     * Given to the minute and five-day sub-pages; it pushes their crosshair data into the quote
     * header.
     */
    private QuoteListener subPageListener = new QuoteListener() {
        @Override
        public void onUpdate(String code, String name, String sequence, String now, String yesterday, String vol, String amo) {
            // Edits a clone of the header's goods and hands that to the header view model; only
            // name, sequence and now are written, and the other parameters are ignored.
            Goods newGoods = binding.quoteHeader.getCurrentGoods().clone();
            newGoods.setValue(6, name);
            newGoods.setValue(84, sequence);
            newGoods.setValue(85, now);
            binding.quoteHeader.getViewModel().updateGoods(newGoods);
        }

        @Override
        public void onReset() {
            binding.quoteHeader.refreshOrderBook();
        }
    };

    /**
     * Binds the goods to the view model, records a follow entry when goods is non-null, updates
     * the header, then rebuilds the tabs and pages for this goods. A one-time tip is shown for HK
     * exchanges.
     */
    public void updateGoods(Goods goods) {
        viewModel.bindGoods(goods);
        if (goods != null) {
            FollowStockCache.getInstance().addFollowRecord(goods);
        }
        binding.quoteHeader.setGoods(goods);
        refreshTabs();
        if (GoodsUtil.isHK(goods.getExchange())) {
            ListMoreHelper.showOnceTip(getHostActivity(), "keyHkQuoteHint");
        }
    }

    @Override
    protected void onPageStay(long stayTime) {
        super.onPageStay(stayTime);
        // Uses the goods held by the view model at the moment the stay is reported.
        HistoryHelper.recordView(viewModel.goods.get().getGoodsId());  //# 记录浏览
        AnalysisUtil.addPageRecord(stayTime, PageId.getInstance().Goods_Landscape, AnalysisUtil.getJsonString("goodsId", viewModel.goods.get().getGoodsId()));
    }

    /**
     * Refreshes the order book and the currently selected chart tab; onRefresh calls it directly
     * or posted.
     */
    public void requestData() {
        binding.quoteHeader.refreshOrderBook();
        binding.tabBar.chartTabs.refreshCurrentTab();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        if (viewModel == null) {
            viewModel = new LandscapeGoodsViewModel();
        }
        QuoteHomeAct activity = (QuoteHomeAct) getContext();
        // Loading is flagged only when the activity holds more than one goods entry, e.g. 3
        // entries gives true, while 1 entry or a null list gives false.
        viewModel.isLoading.set(activity.getGoodsJson() != null && activity.getGoodsJson().size() > 1);

        binding.setViewModel(viewModel);
        initListeners();
        // Runs after initListeners, so the tab-selected listener is already attached when
        // refreshTabs selects a tab.
        updateGoods(viewModel.goods.get());

    }

    /**
     * Feeds the cmLayout panel from quotePageVM.dianpingRepo. With no selection (-1), it uses
     * storyItem's last index, or else the last atom, and passes no cross point. With a selection,
     * it passes that index plus the y value of the cross point of the first KPage whose period
     * equals enterChart. Any exception is swallowed, so the panel simply keeps its old values.
     */
    public void updateKLine() {
        try {
            binding.cmLayout.setKMinMax(quotePageVM.dianpingRepo.storyItem.get().getMinMax("kprice"));

            if (quotePageVM.dianpingRepo.selectedIndex.get() == -1) {
                Float lastCrossPoint = null;
                int index = quotePageVM.dianpingRepo.storyItem.get().getLastIndex();
                if (index == -1) {
                    index = quotePageVM.dianpingRepo.atoms.size() - 1;
                }

                // Clamps the index into [0, size-1]: with 120 atoms and a last index of -1, the
                // index becomes 119. With no atoms, the min step turns 0 back into -1.
                index = Math.max(0, index);
                index = Math.min(quotePageVM.dianpingRepo.atoms.size() - 1, index);
                binding.cmLayout.updateValues(viewModel.goods.get(), quotePageVM.dianpingRepo.atoms, index, lastCrossPoint);
            } else {

                Float lastCrossPoint = null;
                if (Util.isNotEmpty(pages)) {
                    for (BindingPageImpl page : pages) {
                        if (page instanceof KPage) {
                            KPage kPage = (KPage) page;
                            // The search stops at the first matching KPage even when it has no
                            // cross point, leaving lastCrossPoint null.
                            if (kPage.getPeriod() == QuoteHomeAct.enterChart) {
                                float[] points = kPage.getLastCrossPoint();
                                if (points != null) {
                                    lastCrossPoint = points[1];
                                }
                                break;
                            }
                        }
                    }
                }

                binding.cmLayout.updateValues(viewModel.goods.get(), quotePageVM.dianpingRepo.atoms, quotePageVM.dianpingRepo.selectedIndex.get(), lastCrossPoint);
            }
        } catch (Exception e) {
            // 忽略异常
        }

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Both view models are returned so the base page can drive their lifecycle.
        ArrayList<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(viewModel);
        helpers.add(quotePageVM);
        return helpers;
    }

    @Override
    public boolean onBackPressed() {
        QuoteHomeAct activity = (QuoteHomeAct) getHostActivity();
        // When the screen was entered directly in landscape, back closes the activity; otherwise it returns
        // to portrait. It always reports the event as handled.
        if (activity.enterLandscape) {
            getHostActivity().finish();
        } else {
            activity.switchOrientation();
        }

        return true;
    }


    @Override
    public void onRefresh(boolean needPromptly) {
        super.onRefresh(needPromptly);
        // Nothing is requested until a goods item has been bound.
        if (viewModel.goods.get() == null) {
            return;
        }

        Logger.log("onPageResume requestTrend");
        if (needPromptly) {

            // A zero-delay post runs requestData on a later pass of the current thread's looper,
            // not inline.
            new Handler().postDelayed(this::requestData, 0);

        } else {

            // On a non-prompt refresh, HK goods are skipped and only other goods request data.
            if (!DataUtils.isHK(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
                requestData();
            }

        }
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        // The chart tabs are switched to landscape mode immediately after inflation, before any
        // tab data is set.
        binding = (PageQuoteLandscapeBinding) inflateBinding(R.layout.page_quote_landscape);
        binding.tabBar.chartTabs.setIsLand(true);

        QuoteHomeAct activity = (QuoteHomeAct) getContext();
        if (viewModel == null) {
            viewModel = new LandscapeGoodsViewModel();
            QuoteLandscapePageWrapper page = (QuoteLandscapePageWrapper) getParentPage();
            // The parent's ObservableBoolean is shared by reference, so the toggle state carries
            // over to each new page that switchGoods starts.
            viewModel.isShowPeriod = page.chouMaVisible;
        }
        if (quotePageVM == null) {
            quotePageVM = new StockNewsViewModel();
        }

        // switchGoods updates the activity's index before starting a page, so each new page picks
        // up the newly selected goods here.
        viewModel.goods.set(activity.getGoodsAt(activity.getCurrentIndex()));
        binding.quoteHeader.setQuotePageVM(quotePageVM);
    }

    @Override
    public void onPagePause() {
        // Pause stops the active chart tab and pauses the header.
        binding.tabBar.chartTabs.onStopTab();
        binding.quoteHeader.onPagePause();

        super.onPagePause();
    }

    @Override
    public void onPageStop() {
        binding.tabBar.chartTabs.onStopTab();
        binding.quoteHeader.onPageStop();
        // Detaches the header's cross-aim callback from selectedGoods; onPageResume attaches the
        // header to the repo again through setKPageCrossAimData.
        binding.quoteHeader.removeCrossAimCallback(quotePageVM.dianpingRepo.selectedGoods);

        super.onPageStop();
    }

    @Override
    public void onPageResume() {
        binding.tabBar.chartTabs.refreshCurrentTab();
        binding.quoteHeader.onResume();
        super.onPageResume();
        binding.quoteHeader.setKPageCrossAimData(quotePageVM.dianpingRepo);
        // The subscription ends at PAUSE, so each resume creates exactly one new subscription.
        // Events pass only while the cmLayout panel flag is on, only the last one in each 60 ms
        // window is kept, and it is delivered on the main thread to updateKLine.
        RxJavaUtil.toRxFlowableField(quotePageVM.dianpingRepo.storyItem).compose(bindUntilEvent(FragmentEvent.PAUSE))
                .filter(viewport -> isChouMaEnabled(viewport))
                .throttleLast(60, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewport -> onKDataEvent(viewport));

        // Auto refresh is started only when the page is visible and not already auto refreshing,
        // so it is not started twice.
        if (isPageVisible() && !autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }

    /**
     * The viewport argument is ignored; the filter depends only on the panel flag.
     */
    private boolean isChouMaEnabled(Viewport viewport) throws Exception {
        return viewModel.isShowPeriod.get();
    }

    private void onKDataEvent(Viewport viewport) throws Exception {
        updateKLine();
    }

    /**
     * Behaves like onBackPressed, then records a close event; the goods id is reported as 0 when
     * no goods is bound.
     */
    private void onCloseClick(View v) {
        QuoteHomeAct parent = (QuoteHomeAct) getHostActivity();
        if (parent.enterLandscape) {
            getHostActivity().finish();
        } else {
            parent.switchOrientation();
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClikCloseLandBtn, PageId.getInstance().Goods_Landscape,
                AnalysisUtil.getJsonString("goodsId", viewModel.goods.get() != null ? viewModel.goods.get().getGoodsId() : 0));
    }

    private void onTabPeriodSelected(TabData.TabItem currentItem, TabData.TabItem prevItem, int index, boolean fromUser) {
        // Only user-initiated switches are recorded; selections made from code still go on to
        // onTabChanged.
        if (fromUser) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchPeriod, PageId.getInstance().Goods_Landscape,
                    AnalysisUtil.getJsonString("goodsId", viewModel.goods.get().getGoodsId(), "name", currentItem.key));
        }

        onTabChanged((QuoteChartTabs.ChartTab) currentItem);
    }

    private void onChouMaClick(View v) {
        // Flips the shared flag. updateCmState can force it back to false when the current tab or
        // goods does not support the panel.
        viewModel.isShowPeriod.set(!viewModel.isShowPeriod.get());
        if (viewModel.goods.get() != null) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ShowChouma, PageId.getInstance().Goods_Landscape,
                    AnalysisUtil.getJsonString("goodsId", viewModel.goods.get().getGoodsId(), "type", viewModel.isShowPeriod.get() ? 1 : 0));
        }
    }

    private void initListeners() {
        GoodsNavListener listener = new GoodsNavListener() {
            @Override
            public void onTitleClick(View v) {
                viewModel.toggleOptional(viewModel.goods.get());
            }

            @Override
            public void onPrevGoods(View v) {

                // Drops taps that come within 300 ms of the last accepted one; abs also covers a
                // clock that moves backwards. For example, taps at 1000 and 1200 ms let only the
                // first through, while a tap at 1350 ms is accepted.
                if (Math.abs(System.currentTimeMillis() - lastClickTime) < 300) {
                    return;
                }
                viewModel.reset();
                lastClickTime = System.currentTimeMillis();
                QuoteLandscapePageWrapper parent = (QuoteLandscapePageWrapper) getParentPage();
                // -1 goes to the previous goods; the wrapper wraps the index around the list ends.
                parent.switchGoods(-1);
            }

            @Override
            public void onNextGoods(View v) {

                if (Math.abs(System.currentTimeMillis() - lastClickTime) < 300) {
                    return;
                }
                viewModel.reset();
                lastClickTime = System.currentTimeMillis();
                QuoteLandscapePageWrapper parent = (QuoteLandscapePageWrapper) getParentPage();
                parent.switchGoods(1);
            }
        };

        binding.setEventHandler(listener);
        binding.quoteHeader.setEventHandler(listener);

        Util.singleClick(binding.imageTop, v -> onCloseClick(v));

        binding.tabBar.btnInd.setOnClickListener(new View.OnClickListener() {
            // Only the first KPage in pages is consulted. An indicator that is unsupported for
            // type 1 dismisses the popup, and CPX only mirrors the buy/sell setting. Any other
            // indicator clears the quick-group selection (-1), is highlighted and is saved as the
            // type-1 indicator.
            private void handleIndSelected(QuoteLandIndsPop pop, String ind) {
                if (pages == null) {
                    return;
                }
                for (BindingPageImpl page : pages) {
                    if (!(page instanceof KPage)) {
                        continue;
                    }

                    KPage klinePage = (KPage) page;
                    if (!klinePage.isIndSupported(1, ind)) {
                        pop.dismiss();
                    } else if ("CPX".equals(ind)) {
                        pop.getIndView().setCPXSelect(UserSetting.isShowBS());
                    } else {
                        viewModel.selectedIndex.set(-1);
                        pop.getIndView().setIndSelect(ind);
                        UserSetting.saveCurIndByType(1, ind, false);
                    }
                    break;
                }

            }

            // Selecting a quick group clears the single-indicator highlight and stores the group
            // index. The first KPage then switches to the group's two indicators, which are saved
            // as type 1 and type 2 only when that switch succeeds.
            private void handleQuickInd(QuoteLandIndsPop pop, View v, int index) {
                IndGroup group = viewModel.indicators.get(index);
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickQuickInds, PageId.getInstance().Goods_Landscape,
                        AnalysisUtil.getJsonString("goodsId", viewModel.goods.get().getGoodsId(), "name", group.name));

                pop.getIndView().setIndSelect("");
                viewModel.selectedIndex.set(index);

                if (pages == null) {
                    return;
                }

                for (BindingPageImpl page : pages) {
                    if (!(page instanceof KPage)) {
                        continue;
                    }
                    KPage klinePage = (KPage) page;
                    if (klinePage.handlePairSwitch(group.inds[0], group.inds[1])) {
                        UserSetting.saveCurIndByType(1, group.inds[0], false);
                        UserSetting.saveCurIndByType(2, group.inds[1], false);
                    }
                    break;
                }

            }

            @Override
            public void onClick(View v) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchLandscapeKLineIndButton, PageId.getInstance().Goods_Landscape,
                        AnalysisUtil.getJsonString("goodsId", viewModel.goods.get().getGoodsId(), "open", true));

                // This stays true while the popup is open; onDismiss and onTabChanged reset it.
                viewModel.isShowIndicator.set(true);
                QuoteLandIndsPop pop = new QuoteLandIndsPop(getHostActivity(), viewModel.goods.get(),
                                UserSetting.checkedIndList,
                        viewModel.selectedIndex.get() >= 0 ? "" : UserSetting.curKlineInd,
                                UserSetting.isShowBS(),
                                viewModel);
                pop.getIndView().setOnIndChangedListener((ind) -> handleIndSelected(pop, ind));
                pop.setOnIndClickListener((View view, int position) -> handleQuickInd(pop, view, position));
                pop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        viewModel.isShowIndicator.set(false);
                    }
                });
                pop.setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                pop.setBackgroundColor(Color.TRANSPARENT);
                pop.showPopupWindow(binding.tabBar.indAnchor);
            }

        });

        // Every tab change, whether from the user or from code, goes through onTabPeriodSelected.
        binding.tabBar.chartTabs.setOnTabSelectedListener((currentItem, prevItem, index, fromUser) -> onTabPeriodSelected(currentItem, prevItem, index, fromUser));
        Util.singleClick(binding.tabBar.btnChouMa, v -> onChouMaClick(v));
    }

    /**
     * The panel is offered only on the KPage tab and only for goods that DataUtils supports. On a
     * minute tab, isShowChart becomes false and isShowPeriod is forced to false. On the K tab with
     * supported goods, isShowPeriod keeps its previous value.
     */
    private void updateCmState(QuoteChartTabs.ChartTab currentItem) {
        boolean isChouMaEnable = currentItem.pageClass.equals(KPage.class);
        isChouMaEnable = isChouMaEnable && viewModel.goods.get() != null && DataUtils.isSupportCm(viewModel.goods.get().exchange, viewModel.goods.get().category);
        viewModel.isShowChart.set(isChouMaEnable);
        viewModel.isShowPeriod.set(isChouMaEnable && viewModel.isShowPeriod.get());
    }

    private void addKPage() {

        // Each add method returns early when its class is already in pages, so several tabs
        // sharing a class share one page instance.
        if (QuoteUtil.isPageListContains(KPage.class, pages)) {
            return;
        }

        KPage kPage = new KPage();
        // The KPage draws from quotePageVM, the same view model whose dianpingRepo feeds
        // updateKLine.
        kPage.setProviders(quotePageVM);
        kPage.setGoods(viewModel.goods.get());
        kPage.setLandscape(true);
        pages.add(kPage);
    }

    private void addMinutePage() {

        if (QuoteUtil.isPageListContains(MinutePage.class, pages)) {
            return;
        }

        MinutePage minutePage = new MinutePage();
        minutePage.setLandscape(true);
        minutePage.setGoods(viewModel.goods.get());
        // The minute page gets quotePageVM as its data source and reports its crosshair through
        // subPageListener.
        minutePage.setQuoteDataSource(quotePageVM);
        minutePage.setCrosshairListener(subPageListener);
        pages.add(minutePage);
    }

    private void addCN5DayPage() {

        if (QuoteUtil.isPageListContains(CN5DayMinutePage.class, pages)) {
            return;
        }

        CN5DayMinutePage page = new CN5DayMinutePage();
        page.setGoods(viewModel.goods.get());
        page.setCacheEnabled(true);
        page.setInfoListener(subPageListener);
        pages.add(page);
    }

    private void addBasisPage() {

        if (QuoteUtil.isPageListContains(BasisPage.class, pages)) {
            return;
        }

        BasisPage page = new BasisPage();
        page.setGoods(viewModel.goods.get());
        page.setLandscape(false);
        pages.add(page);
    }

    private void addCNRatePage() {

        if (QuoteUtil.isPageListContains(CNRatePage.class, pages)) {
            return;
        }

        CNRatePage page = new CNRatePage();
        page.setGoods(viewModel.goods.get());
        page.setSyncEnabled(true);
        pages.add(page);
    }

    /**
     * Any class other than these five is ignored, so a tab with an unlisted class gets no page.
     */
    private void addPageByClass(Class<? extends BindingPageImpl> clazz) {

        if (clazz == null) {
            return;
        }

        if (MinutePage.class.equals(clazz)) {
            addMinutePage();
        } else if (CN5DayMinutePage.class.equals(clazz)) {
            addCN5DayPage();
        } else if (KPage.class.equals(clazz)) {
            addKPage();
        } else if (CNRatePage.class.equals(clazz)) {
            addCNRatePage();
        } else if (BasisPage.class.equals(clazz)) {
            addBasisPage();
        }
    }

    /**
     * Selects the tab matching enterChart, then rebuilds pages in tab order, children included.
     * For example, tabs [Minute, 5Day, K-day with K-week child] give pages [Minute, 5Day, K], and
     * both K tabs resolve to index 2. The current tab's page is loaded as the visible root.
     */
    private void refreshTabs() {
        TabData data = getTabTypeForGoods(viewModel.goods.get());
        binding.tabBar.chartTabs.setData(data);
        binding.tabBar.chartTabs.selectTabByType(QuoteHomeAct.enterChart);
        // Pages are cleared before rebuilding, so the duplicate checks apply only to classes from
        // the new tab set.
        pages.clear();

        if (data.items != null) {
            for (int i = 0; i < data.items.length; i++) {
                ChartTab tabItem = (ChartTab) data.items[i];
                addPageByClass(tabItem.pageClass);
                if (tabItem.children != null) {
                    for (TabItem subItem : tabItem.children) {
                        addPageByClass(((ChartTab) subItem).pageClass);
                    }
                }
            }
        }

        int index = QuoteUtil.getPageIndex(binding.tabBar.chartTabs.getCurTabItem().pageClass, pages);
        loadMultipleRootFragment(R.id.fl_quote_content, index, pages.toArray(new BindingPageImpl[0]));
    }

    /**
     * 同步k页面
     */
    public void syncKPage(KPage kPage) {
        if (pages == null) {
            return;
        }
        // Data is cleared and the period changed only when it differs from enterChart, so
        // returning to a K tab with the same period keeps the loaded data.
        if (kPage.getPeriodCode() != QuoteHomeAct.enterChart) {
            kPage.clearData();
            kPage.setPeriod(QuoteHomeAct.enterChart);
        }
    }


    public void syncCNRatePage(CNRatePage cnRatePage) {
        if (pages == null) {
            return;
        }
        // The rate type and selection are reset only when the type differs from enterChart.
        if (cnRatePage.getRateType() != QuoteHomeAct.enterChart) {
            cnRatePage.setRateType(QuoteHomeAct.enterChart);
            cnRatePage.resetSelection();
        }
        // Only a page that is current (isPageActive) is refreshed immediately after
        // its type changes.
        if (cnRatePage.isPageActive()) {
            cnRatePage.onAutoRefresh();
        }
    }

    private boolean isKPageTab(ChartTab tabItem) {
        return tabItem.pageClass.equals(KPage.class);
    }

    /**
     * 切换图表tab
     */
    private void onTabChanged(ChartTab tabItem) {
        // With no pages, nothing changes, not even enterChart.
        if (Util.isEmpty(pages)) {
            return;
        }

        // enterChart is static and shared: refreshTabs selects tabs by it, syncKPage and
        // syncCNRatePage compare against it, and the posted event carries it.
        QuoteHomeAct.enterChart = tabItem.value;
        boolean visible = isKPageTab(tabItem);

        // Changing the tab also closes the indicator-popup state.
        viewModel.isShowIndicator.set(false);
        viewModel.isVisible.set(visible);
        // 重选page
        int index = QuoteUtil.getPageIndex(tabItem.pageClass, pages);
        BindingPageImpl page = pages.get(index);
        if (page instanceof KPage) {
            // The page is synced before being shown, so it appears with the right period or rate
            // type.
            syncKPage((KPage) page);
        } else if (page instanceof CNRatePage) {
            syncCNRatePage((CNRatePage) page);
        }

        // The page is only switched to when it is not already active.
        if (!page.isPageActive()) {
            showHideFragment(page);
        }
        RxBus.getInstance().post(new QuoteTypeChangedEvent(QuoteHomeAct.enterChart));
        // The panel state is recalculated for the new tab last, after the page switch.
        updateCmState(tabItem);
    }

    /**
     * The SZ50, HS300 and ZZ500 ids are checked first by goods id. Other goods are mapped by the
     * type from DataUtils.getQuoteType. Types 10 and 11 split on HK index, type 4 splits on FJA,
     * and any type not listed falls back to shortTabs.
     */
    private QuoteChartTabs getTabTypeForGoods(Goods goods) {
        int goodsId = goods.getGoodsId();

        if (GoodsUtil.isSZ50(goodsId)
                || GoodsUtil.isHS300(goodsId)
                || GoodsUtil.isZZ500(goodsId)) {
            return QuoteChartTabs.indexTabsShort;
        }

        int type = DataUtils.getQuoteType(goods.exchange, goods.category);

        switch (type) {
            case 1:
            case 2:
            case 3:
            case 7:
            case 8:
            case 9:
            case 15:
                return QuoteChartTabs.shortTabs;

            case 10:
            case 11:
                if (DataUtils.isHK_INDEX(goods.exchange, goods.category)) {
                    return QuoteChartTabs.shortTabs;
                }
                return QuoteChartTabs.basicTabsB;

            case 14:
                return QuoteChartTabs.minimalTabs;

            case 6:
                return QuoteChartTabs.rateTabsB;

            case 4:
                if (DataUtils.isFJA(goods.exchange, goods.category)) {
                    return QuoteChartTabs.rateTabsB;
                } else {
                    return QuoteChartTabs.rateTabsD;
                }

            case 5:
                return QuoteChartTabs.rateTabsF;

            case 13:
                return QuoteChartTabs.basicTabsShort;

            case 12:
                return QuoteChartTabs.indexTabsShort;

            default:
                return QuoteChartTabs.shortTabs;

        }
    }

    /**
     * Implemented in initListeners and set as the event handler on both the page binding and the
     * quote header.
     */
    public interface GoodsNavListener {
        void onTitleClick(View v);

        void onPrevGoods(View v);

        void onNextGoods(View v);
    }

}
