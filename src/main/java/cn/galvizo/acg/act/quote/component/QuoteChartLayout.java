/*
 * Hosts the portrait quote chart area: a tab bar over a frame that holds chart child pages, plus
 * an optional quick-settings bubble popup. bindGoods must run before tabs or settings are used. It
 * picks a QuoteChartTabs set from the goods, builds one page per distinct page class and hands
 * them to the host Page. Tab selection writes the tab value into the static
 * QuoteHomeAct.enterChart, posts it on RxBus and syncs the matching page. Popup toggles are
 * persisted through UserSetting, and QuoteListener callbacks fill the observable ChartState.
 */
package cn.galvizo.acg.act.quote.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.quote.BasisPage;
import cn.galvizo.acg.act.quote.CN5DayMinutePage;
import cn.galvizo.acg.act.quote.CNRatePage;
import cn.galvizo.acg.act.quote.ChartOprationPop;
import cn.galvizo.acg.act.quote.MinutePage;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.QuoteListener;
import cn.galvizo.acg.act.quote.kline.KPage;
import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.BubblePopupBuilder;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.rxbus.QuoteTypeChangedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.extendedtabbar.TabData;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeQuoteChartBinding;
import cn.galvizo.emstock.databinding.QuoteFunctionSwitcherPopBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.page.Page;

import com.cpiz.android.bubbleview.BubbleFrameLayout;
import com.cpiz.android.bubbleview.RelativePos;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements QuoteListener so MinutePage and CN5DayMinutePage, which register this view, can push
 * values into chartVm's ChartState. Both constructors wire the binding at once, but pages exist
 * only after bindGoods.
 */
public class QuoteChartLayout extends FrameLayout implements QuoteListener {
    /**
     * Data binding for include_quote_chart, attached to this FrameLayout; it supplies tabBar,
     * chartFrame, leftImage and rightImage.
     */
    private IncludeQuoteChartBinding binding;
    /**
     * Holder set on the layout binding; onReset and onUpdate write its chartState, and bindGoods
     * copies exchange and category into it.
     */
    private QuoteChartHolder chartVm;

    /**
     * Host page set by bindGoods; it receives all child pages for chart_frame and is asked to show
     * one when the tab changes.
     */
    private Page page;
    /**
     * Child chart pages in tab order, at most one per page class, and null until bindGoods. Tabs
     * map to an index here through their pageClass via QuoteUtil.getPageIndex.
     */
    private List<BindingPageImpl> pages;
    /**
     * Handed to each new KPage and MinutePage, so setQuoteVM has to be called before bindGoods for
     * those pages to get it.
     */
    private StockNewsViewModel quoteVm;

    private Goods goods;

    /**
     * Receives the K-line page's height converted to this layout's coordinates by
     * notifyOperateBtnsLayout.
     */
    private KPage.HeightListener operateBtnsListener;

    /**
     * Popup from the latest showSwitcherPop; a new one replaces it on each open.
     */
    private BubblePopupBuilder switcherPop;

    /**
     * Binding of the latest popup. recordQuickSetting reads every checkbox from it, and
     * showSwitcherPop inflates it before any toggle listener is attached.
     */
    private QuoteFunctionSwitcherPopBinding switcherBinding;

    public QuoteChartLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Each toggle handler ignores its arguments and passes a fixed code. The code only picks the
     * analytics event, since all seven settings are saved on every toggle.
     */
    private void onKBuySellPointChecked(CompoundButton checkbox, boolean checked) {
        recordQuickSetting(6);
    }

    /**
     * Bound to fifthCheckBox, stored with saveMinuteTradeCost and logged as the TradeCost event.
     */
    private void onKTrade_charges(CompoundButton checkbox, boolean checked) {
        recordQuickSetting(3);
    }

    /**
     * Bound to sixthCheckBox, stored with saveShowUserPaint and logged as the KPaint event.
     */
    private void onKPaintChecked(CompoundButton checkbox, boolean checked) {
        recordQuickSetting(7);
    }

    /**
     * Dismiss listener of the popup: it brings the window back to full opacity after
     * showSwitcherPop dimmed it to 0.6.
     */
    private void resetWindowAlpha() {
        setWindowAlpha(1f);
    }

    private void showSwitcherPop(View anchor) {
        // The previous popup is dismissed first, so two popups never stack.
        if (switcherPop != null) {
            switcherPop.dismiss();
            switcherPop = null;
        }

        // A fresh binding on each open means the checkboxes start from the stored UserSetting
        // values, not from the last popup.
        switcherBinding = QuoteFunctionSwitcherPopBinding.inflate(LayoutInflater.from(getContext()));
        // A stored value of 1 means checked. The listeners are attached only after these
        // setChecked calls, so restoring state neither saves settings nor logs events.
        switcherBinding.secondCheckBox.setChecked(UserSetting.minute_switch_jhjj == 1);
        switcherBinding.seventhCheckBox.setChecked(UserSetting.minute_switch_zjLine == 1);
        switcherBinding.fifthCheckBox.setChecked(UserSetting.minute_switch_simulateTrade == 1);

        switcherBinding.firstCheckBox.setChecked(UserSetting.zgzdStatus == 1);
        switcherBinding.fourthCheckBox.setChecked(UserSetting.tkqkStatus == 1);
        switcherBinding.thirdCheckBox.setChecked(UserSetting.mnccStatus == 1);
        switcherBinding.sixthCheckBox.setChecked(UserSetting.showPaintLine == 1);

        // Checkbox-to-code mapping: second 1, seventh 2, fifth 3, first 4, fourth 5, third 6,
        // sixth 7.
        switcherBinding.secondCheckBox.setOnCheckedChangeListener(this::onJhjjChecked);
        switcherBinding.seventhCheckBox.setOnCheckedChangeListener(this::onZjLineChecked);
        switcherBinding.fifthCheckBox.setOnCheckedChangeListener(this::onKTrade_charges);

        switcherBinding.firstCheckBox.setOnCheckedChangeListener(this::onKHighLowChecked);
        switcherBinding.fourthCheckBox.setOnCheckedChangeListener(this::onKGapChecked);//跳空
        switcherBinding.thirdCheckBox.setOnCheckedChangeListener(this::onKBuySellPointChecked);
        switcherBinding.sixthCheckBox.setOnCheckedChangeListener(this::onKPaintChecked);

        // The bubble root view is the popup content, and its fill colour follows the current
        // theme.
        switcherPop = new BubblePopupBuilder(getContext(), (BubbleFrameLayout) switcherBinding.getRoot());
        ((BubbleFrameLayout) switcherBinding.getRoot()).setFillColor(ThemeUtil.getTheme().popupBgColor);

        // Any dismissal restores the alpha that is lowered on the next line.
        switcherPop.popup.setOnDismissListener(this::resetWindowAlpha);
        setWindowAlpha(0.6f);

        switcherPop.setPosition(new RelativePos(4, 2));
        switcherPop.setAnimStyle(ResUtil.getRDimensionPixelSize(2131166655));
        switcherPop.setOffset(30, 0);
        // Shown against leftImage, the view whose click opens it.
        switcherPop.showAt(binding.leftImage);

        // Opening the popup once marks the flag as stored for good. It also hides rightImage,
        // which bindGoods shows only while this flag is unset.
        Util.getDBHelper().putBoolean("key_shown_quote_function_switcher_icon_tips", true);
        binding.rightImage.setVisibility(View.GONE);
        //打开K线设置面板
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickQuoteQuickSettingPop,
                PageId.getInstance().Goods_Portrait,
                AnalysisUtil.getJsonString("goodsId", getGoodsId()));
    }

    /**
     * KPage reports a height measured within chartFrame; adding chartFrame's Y converts it to this
     * layout. Example: height 400 with the frame at y 120.4 reports Math.round(520.4) = 520.
     */
    private void notifyOperateBtnsLayout(int availHeight) {
        if (operateBtnsListener != null) {
            operateBtnsListener.onHeightChanged(Math.round(availHeight + binding.chartFrame.getY()));
        }
    }

    /**
     * Saves all seven checkbox states on every toggle, as 1 or -1 rather than 0. It then refreshes
     * the page the tab bar currently shows and logs one event chosen by code. A code outside 1 to
     * 7 still saves and refreshes but logs nothing.
     */
    private void recordQuickSetting(int code) {
        UserSetting.saveMinuteJHJJ(switcherBinding.secondCheckBox.isChecked() ? 1 : -1);
        UserSetting.saveMinuteZJLine(switcherBinding.seventhCheckBox.isChecked() ? 1 : -1);
        UserSetting.saveMinuteTradeCost(switcherBinding.fifthCheckBox.isChecked() ? 1 : -1);

        UserSetting.saveZGZD(switcherBinding.firstCheckBox.isChecked() ? 1 : -1);
        UserSetting.saveTKQK(switcherBinding.fourthCheckBox.isChecked() ? 1 : -1);
        UserSetting.saveMNCC(switcherBinding.thirdCheckBox.isChecked() ? 1 : -1);
        UserSetting.saveShowUserPaint(switcherBinding.sixthCheckBox.isChecked() ? 1 : -1);

        // The shown page is found through the current tab's pageClass. KPage redraws with
        // refreshOnShow and MinutePage gets updateVisibility; other page types are left alone.
        BindingPageImpl page = pages.get(QuoteUtil.getPageIndex(binding.tabBar.getCurTabItem().pageClass, pages));

        if (page instanceof KPage) {
            ((KPage) page).refreshOnShow();
        } else if (page instanceof MinutePage) {
            ((MinutePage) page).updateVisibility();
        }

        // Each event carries the goods id and the UserSetting field matching the toggled box, read
        // after the saves above.
        switch (code) {
            case 1:
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_QuoteQuickSetting_JHJJ, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", getGoodsId(), "status", UserSetting.minute_switch_jhjj));
                break;
            case 2:
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_QuoteQuickSetting_ZJLine, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", getGoodsId(), "status", UserSetting.minute_switch_zjLine));
                break;
            case 3:
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_QuoteQuickSetting_TradeCost, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", getGoodsId(), "status", UserSetting.minute_switch_simulateTrade));
                break;
            case 4:
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_QuoteQuickSetting_KHighLow, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", getGoodsId(), "status", UserSetting.zgzdStatus));
                break;
            case 5:
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_QuoteQuickSetting_KGap, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", getGoodsId(), "status", UserSetting.tkqkStatus));
                break;
            case 6:
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_QuoteQuickSetting_KBuySellPoint, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", getGoodsId(), "status", UserSetting.mnccStatus));
                break;
            case 7:
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_QuoteQuickSetting_KPaint, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", getGoodsId(), "status", UserSetting.showPaintLine));
                break;
        }
    }

    /**
     * Rebuilds pages from scratch in tab order. Several tabs may share one page class, and each
     * add helper skips a class already present, so pages can be shorter than the tab list.
     */
    private void createPages() {
        pages = new ArrayList<>();

        TabData tabData = getTabType(goods);

        for (int i = 0; i < tabData.items.length; i++) {
            QuoteChartTabs.ChartTab tab = (QuoteChartTabs.ChartTab) tabData.items[i];
            addPageForClass(tab.pageClass);
        }
    }

    /**
     * 创建图表类
     */
    private void addPageForClass(Class<? extends BindingPageImpl> cls) {
        // A tab without a page class adds nothing, and so does a class not matched below.
        if (cls == null) return;
        if (MinutePage.class.equals(cls)) {
            addMinutePage();
        } else if (CN5DayMinutePage.class.equals(cls)) {
            addCN5DayPage();
        } else if (KPage.class.equals(cls)) {
            addKPage();
        } else if (CNRatePage.class.equals(cls)) {
            addCNRatePage();
        } else if (BasisPage.class.equals(cls)) {
            addBasisPage();
        }
    }

    /**
     * Positions are indexes into the chosen tab set. A tab with value -200 gets setTabValue at its
     * position, and then setData installs the whole set.
     */
    private void applyTabData() {
        TabData tabData = getTabType(goods);

        if (Util.isNotEmpty(tabData.items)) {
            for (int i = 0; i < tabData.items.length; i++) {
                QuoteChartTabs.ChartTab tab = (QuoteChartTabs.ChartTab) tabData.items[i];
                if (tab.value == -200) {
                    binding.tabBar.setTabValue(i, 2131232783);
                }
            }
        }

        binding.tabBar.setData(tabData);
    }

    /**
     * Dims the whole host window by setting its alpha; the view's context must be an EMActivity.
     * FLAG_DIM_BEHIND is added on every call, including the restore to 1f.
     */
    private void setWindowAlpha(Float alpha) {
        Window window = ((EMActivity) getContext()).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * Goods id for analytics payloads, or 0 when no goods is bound yet.
     */
    private int getGoodsId() {
        return goods == null ? 0 : goods.getGoodsId();
    }

    /**
     * 切换不同类型界面
     */
    private QuoteChartTabs getTabType(Goods goods) {
        QuoteChartTabs tabs;
        // SZ50, HS300 and ZZ500 ids get indexTabs before the quote type is looked at.
        if (GoodsUtil.isSZ50(goods.getGoodsId()) || GoodsUtil.isHS300(goods.getGoodsId()) || GoodsUtil.isZZ500(goods.getGoodsId())) {
            tabs = QuoteChartTabs.indexTabs;
        } else {
            // Type 1 gets fullTabs only when the klinestory permission is granted and
            // DataUtils.isA holds, and compactTabs otherwise. Types 2, 3, 7, 8, 9, 15 and any type
            // not listed get compactTabs.
            switch (DataUtils.getQuoteType(goods.exchange, goods.category)) {
                case 1:
                    if (isKLineStoryEnabled() && DataUtils.isA(goods.exchange, goods.category)) {
                        tabs = QuoteChartTabs.fullTabs;
                    } else {
                        tabs = QuoteChartTabs.compactTabs;
                    }
                    break;
                case 14:
                    tabs = QuoteChartTabs.basicTabsMore;
                    break;
                case 13:
                    tabs = QuoteChartTabs.minimalTabs;
                    break;
                case 4:
                    // Type 4 goods matching isFJA share rateTabsA with type 6; other type 4 goods
                    // get rateTabsC.
                    if (DataUtils.isFJA(goods.exchange, goods.category)) {
                        tabs = QuoteChartTabs.rateTabsA;
                    } else {
                        tabs = QuoteChartTabs.rateTabsC;
                    }
                    break;
                case 5:
                    tabs = QuoteChartTabs.rateTabsE;
                    break;
                case 6:
                    tabs = QuoteChartTabs.rateTabsA;
                    break;
                case 10:
                case 11:
                    // Types 10 and 11 share a branch: goods matching isHK_INDEX get compactTabs,
                    // and the rest get basicTabs.
                    if (DataUtils.isHK_INDEX(goods.exchange, goods.category)) {
                        tabs = QuoteChartTabs.compactTabs;
                    } else {
                        tabs = QuoteChartTabs.basicTabs;
                    }
                    break;
                case 12:
                    tabs = QuoteChartTabs.indexTabs;
                    break;
                case 2:
                case 7:
                case 8:
                case 9:
                case 3:
                case 15:
                default:
                    tabs = QuoteChartTabs.compactTabs;
                    break;
            }

        }
        return tabs;
    }

    /**
     * Checked on each call, so every bindGoods picks tabs from the current AccessManager state.
     */
    private boolean isKLineStoryEnabled() {
        return AccessManager.getInstance().hasPermission("klinestory");
    }

    /**
     * Runs from both constructors. It attaches the inflated layout to this view and wires tab
     * selection and the popup opener.
     */
    private void initView(@NonNull Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_chart, this, true);

        chartVm = new QuoteChartHolder();
        binding.setQuoteChartLayout(chartVm);
        binding.tabBar.setOnTabSelectedListener(this::onTabSelected);

        binding.leftImage.setOnClickListener(v -> showSwitcherPop(v));
    }

    private void addBasisPage() {
        // Each add helper returns early when a page of its class is already in pages, which keeps
        // one instance per class.
        if (QuoteUtil.isPageListContains(BasisPage.class, pages)) return;

        BasisPage f = new BasisPage();
        f.setGoods(goods);
        f.setLandscape(false);
        pages.add(f);
    }

    private void addCN5DayPage() {
        if (QuoteUtil.isPageListContains(CN5DayMinutePage.class, pages)) return;

        CN5DayMinutePage f = new CN5DayMinutePage();
        f.setGoods(goods);
        f.setCacheEnabled(false);
        // The 5-day page reports through onReset and onUpdate on this view.
        f.setInfoListener(this);
        pages.add(f);
    }

    private void addKPage() {
        if (QuoteUtil.isPageListContains(KPage.class, pages)) return;

        KPage f = new KPage();
        // quoteVm is read at this point, so a later setQuoteVM does not reach this page.
        f.setProviders(quoteVm);
        f.setGoods(goods);
        f.setLandscape(false);
        // Height changes are forwarded through notifyOperateBtnsLayout.
        f.setHeightListener(this::notifyOperateBtnsLayout);
        pages.add(f);
    }

    private void addMinutePage() {
        if (QuoteUtil.isPageListContains(MinutePage.class, pages))
            return;

        MinutePage f = new MinutePage();
        f.setLandscape(false);
        f.setGoods(goods);
        // Registers this view as the QuoteListener that feeds ChartState.
        f.setCrosshairListener(this);
        f.setQuoteDataSource(quoteVm);
        pages.add(f);
    }

    private void addCNRatePage() {
        if (QuoteUtil.isPageListContains(CNRatePage.class, pages))
            return;

        CNRatePage f = new CNRatePage();
        f.setGoods(goods);
        // Set up with sync disabled; syncRatePage pushes the rate type in instead.
        f.setSyncEnabled(false);
        pages.add(f);
    }

    private void onTabSelected(TabData.TabItem selected, TabData.TabItem prev, int position, boolean click) {
        QuoteChartTabs.ChartTab currentTab = (QuoteChartTabs.ChartTab) selected;
        boolean isReTapped = !selected.equals(prev);
        // Every selection, programmatic ones included, updates the shared enterChart and posts
        // QuoteTypeChangedEvent, so other listeners follow the chosen chart type.
        QuoteHomeAct.enterChart = currentTab.value;
        RxBus.getDefault().post(new QuoteTypeChangedEvent(QuoteHomeAct.enterChart));

        // isReTapped is true when selected differs from prev. Only then is the page synced and
        // shown, so selecting the same tab again only updates enterChart and posts the event.
        if (isReTapped) {
            // K-line and rate pages can back several tabs, so the new enterChart value is pushed
            // into them before they are shown.
            BindingPageImpl page = pages.get(QuoteUtil.getPageIndex(currentTab.pageClass, pages));

            if (page instanceof KPage) {
                syncKPage((KPage) page);
            } else if (page instanceof CNRatePage) {
                syncRatePage((CNRatePage) page);
            }

            // A page is only shown if isPageVisible() is false, which avoids showing a child page that is
            // already visible again.
            if (!page.isPageVisible())
                this.page.showChildPage(page);
        }

        // Only user clicks are logged; value -200 is logged under a fixed name instead of the tab
        // key.
        if (click) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchPeriod,
                    PageId.getInstance().Goods_Portrait,
                    AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0
                            , "name", (QuoteHomeAct.enterChart == -200) ? "K线故事" : currentTab.key));
        }
    }

    private void onJhjjChecked(CompoundButton checkbox, boolean checked) {
        recordQuickSetting(1);
    }

    private void onZjLineChecked(CompoundButton checkbox, boolean checked) {
        recordQuickSetting(2);
    }

    private void onKHighLowChecked(CompoundButton checkbox, boolean checked) {
        recordQuickSetting(4);
    }

    private void onKGapChecked(CompoundButton checkbox, boolean checked) {
        recordQuickSetting(5);
    }

    /**
     * Passes host lifecycle calls on to the tab bar.
     */
    public void onStartChart() {
        binding.tabBar.onStartTab();
    }

    public void onStopChart() {
        binding.tabBar.onStopTab();
    }

    /**
     * Reselects the tab for the static enterChart, which may have been set elsewhere. It then
     * handles the chart-operation tips popup kept on the host QuoteHomeAct. It needs a
     * QuoteHomeAct context and a bound goods.
     */
    public void onResumeChart() {
        binding.tabBar.refreshCurrentTab();

        QuoteHomeAct hostAct = (QuoteHomeAct) getContext();
        ChartOprationPop tipsPop = hostAct.chartOperationPop;

        // Shown in portrait for goods that support K analysis until the user taps it once. The tap
        // stores the flag, and a later resume goes to the else branch and dismisses it.
        if (Util.isScreenPortrait() && DataUtils.isSupportKAnalysis(goods.exchange, goods.category)
                && !Util.getDBHelper().getBoolean(
                "key_quote_chart_operation_pop_shown", false)) {
            // Created once and kept on the activity. Touches outside pass through but do not
            // dismiss it.
            if (tipsPop == null) {
                tipsPop = hostAct.chartOperationPop = new ChartOprationPop(getContext());
                tipsPop.setBackgroundColor(Color.TRANSPARENT);
                tipsPop.setOutSideDismiss(false);
                tipsPop.setOutSideTouchable(true);
                tipsPop.setOnClickListener(
                        v -> Util.getDBHelper().putBoolean("key_quote_chart_operation_pop_shown", true));
            }
            // Repeated resumes do not show it a second time.
            if (!tipsPop.isShowing()) {
                tipsPop.setPopupGravity(Gravity.CENTER);
                tipsPop.showPopupWindow(this);
            }
        } else if (tipsPop != null && tipsPop.isShowing()) {
            tipsPop.dismiss();
        }
    }

    public void resumePages() {
        // Only visible pages auto-refresh; hidden ones wait until shown.
        for (BindingPageImpl page : pages) {
            if (page.isPageVisible()) page.onAutoRefresh();
        }
    }

    public void bindGoods(Goods goods, Page page) {
        this.page = page;
        this.goods = goods;

        // The quick-settings icon appears only for isA, isCNIndex or isBK goods, and rightImage
        // stays visible until the popup has been opened once.
        if (DataUtils.isA(goods.exchange, goods.category) || DataUtils.isCNIndex(goods.exchange, goods.category) || DataUtils.isBK(goods.exchange, goods.category)) {
            binding.leftImage.setVisibility(View.VISIBLE);
            binding.rightImage.setVisibility(Util.getDBHelper().getBoolean("key_shown_quote_function_switcher_icon_tips", false) ? View.GONE : View.VISIBLE);
        } else {
            binding.leftImage.setVisibility(View.GONE);
            binding.rightImage.setVisibility(View.GONE);
        }

        ChartState chartState = chartVm.chartState;
        chartState.exchange = goods.exchange;
        chartState.category = goods.category;

        // Must come before createPages and the lookup below, because getTabItem searches the tab
        // bar's current data.
        applyTabData();

        createPages();

        BindingPageImpl[] arr = new BindingPageImpl[0];
        // Starting tab is the one for enterChart, after getTabItem's fallbacks. When none matches,
        // index stays 0 and the first page is used.
        QuoteChartTabs.ChartTab selectedTab = binding.tabBar.getTabItem(QuoteHomeAct.enterChart, true);
        int index = 0;
        if (selectedTab != null)
            index = QuoteUtil.getPageIndex(selectedTab.pageClass, pages);
        BindingPageImpl selectedPage = pages.get(index);
        // A starting KPage is set to the enterChart period before it loads.
        if (selectedPage instanceof KPage) {
            syncKPage((KPage) selectedPage);
        }
        // The host receives every page for chart_frame and shows the one at index.
        page.loadChildPages(R.id.chart_frame, pages.toArray(arr), index);
    }

    public void syncRatePage(CNRatePage ratePage) {
        // Returns early until bindGoods has built pages.
        if (pages == null) return;

        // Only a real type change resets the selection, so a sync with the same value keeps it. A
        // visible page is refreshed either way.
        if (ratePage.getRateType() != QuoteHomeAct.enterChart) {
            ratePage.setRateType(QuoteHomeAct.enterChart);
            ratePage.resetSelection();
        }

        if (ratePage.isPageVisible()) ratePage.onAutoRefresh();
    }

    public void syncKPage(KPage chartPage) {
        if (pages == null) return;
        // Only a period change releases resources before setPeriod; the same period leaves the
        // page untouched. Showing the page is left to the caller.
        if (chartPage.getPeriodCode() != QuoteHomeAct.enterChart) {
            chartPage.releaseResources();
            chartPage.setPeriod(QuoteHomeAct.enterChart);
        }
    }

    /**
     * Observable values for the chart info bar: visible becomes true on onUpdate and false on
     * onReset. The strings start empty rather than null, so the bindings show nothing before the
     * first update.
     */
    public static class ChartState {
        public ObservableBoolean visible = new ObservableBoolean(false);
        public ObservableField<String> price = new ObservableField<>("");
        public ObservableField<String> changeAmount = new ObservableField<>("");
        public ObservableField<String> changeRate = new ObservableField<>("");
        public ObservableField<String> volume = new ObservableField<>("");
        public ObservableField<String> amount = new ObservableField<>("");
        public ObservableField<String> high = new ObservableField<>("");
        public ObservableField<String> low = new ObservableField<>("");
        public ObservableField<String> lastClose = new ObservableField<>("");
        public ObservableField<String> open = new ObservableField<>("");
        public ObservableField<String> zdf = new ObservableField<>("");
        public int exchange;
        public long category;
    }

    @Override
    public void onReset() {
        ChartState chartState = chartVm.chartState;
        // Hides the bar only; the field values stay as they were.
        if (chartState == null) return;
        chartState.visible.set(false);
    }

    @Override
    public void onUpdate(String time, String price, String changeRate, String zdf, String average, String volume, String lastClose) {
        ChartState chartState = chartVm.chartState;
        if (chartState == null) return;
        chartState.visible.set(true);
        // The minute pages hand over time, price, change, change %, average, volume and last close;
        // the crosshair bar reads them as open (shown as is), price, changeRate, zdf, high, volume, lastClose.
        chartVm.chartState.open.set(time);
        chartVm.chartState.price.set(price);
        chartVm.chartState.changeRate.set(changeRate);
        chartVm.chartState.zdf.set(zdf);
        chartVm.chartState.high.set(average);
        chartVm.chartState.volume.set(volume);
        chartVm.chartState.lastClose.set(lastClose);
    }

    public Page getPageByTab(int tabType) {
        // Returns null when pages is empty.
        if (Util.isEmpty(pages))
            return null;

        // Uses the same fallback chain as bindGoods. Null is returned when no tab matches, or when
        // the index is -1 or past the end of pages.
        QuoteChartTabs.ChartTab currentTab = binding.tabBar.getTabItem(tabType, true);
        int index = -1;
        if (currentTab != null) {
            index = QuoteUtil.getPageIndex(currentTab.pageClass, pages);
        }
        if (index != -1 && index <= pages.size() - 1) {
            return pages.get(index);
        }

        return null;
    }

    /**
     * Receives heights from notifyOperateBtnsLayout; it can be set at any time, since the check
     * happens per call.
     */
    public void setOnOperateBtnsLayoutUpdateListener(KPage.HeightListener listener) {
        operateBtnsListener = listener;
    }

    /**
     * Must come before bindGoods, because pages read quoteVm only when created.
     */
    public void setQuoteVM(StockNewsViewModel vm) {
        quoteVm = vm;
    }

    public QuoteChartLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
