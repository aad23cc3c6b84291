/*
 * A FrameLayout that shows a tab bar of information pages for one quote and loads the selected
 * tab's page into an embedded web view. setGoods turns the Goods into a quote-type key, takes that
 * key's tab group from tabGroups and installs it in the tab bar. Every selection goes through
 * selectTab, which waits until the view has a width and then calls loadTab to build the URL, reset
 * the web view and load the page. Web view callbacks change the tabsVisible and expanded binding
 * flags, and a tap on the content area while expanded reloads the current tab. The first onResume
 * restores the tab last saved for the quote type, or otherwise loads the tab bar's current tab.
 */
package cn.galvizo.acg.act.quote.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.browser.EMJavascriptObject;
import cn.galvizo.acg.data.QuoteType;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar;
import cn.galvizo.acg.widget.extendedtabbar.TabData;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeQuoteBottomInfoBinding;

import com.tencent.smtt.sdk.WebView;

/**
 * 行情详情页面的底部资讯Tab控件
 */
public class QuoteBottomInfoLayout extends FrameLayout {
    /**
     * Each label is also the tab's key, which saveTabName stores and onResume gives back to the
     * tab bar when it restores a selection.
     */
    private final String tabLabelFeatured = "精选";
    private final String tabLabelNews = "新闻";
    private final String tabLabelNotice = "公告";
    private final String tabLabelResearch = "研究";
    private final String tabLabelFinance = "财务";
    private final String tabLabelShareholders = "股东";
    private final String tabLabelF10 = "F10";
    private final String tabLabelProfile = "简况";
    private final String tabLabelBuyIndex = "买指数";
    private final String tabLabelRiseFall = "涨跌";
    private final String tabLabelAmount = "金额";
    private final String tabLabelLive = "直播";

    private final String tabLabelSameThemeFund = "同主题基金";
    private final String tabLabelHoldings = "持仓";
    private final String tabLabelOperation = "操作";
    private final String tabLabelPerformance = "业绩";
    private final String tabLabelInfo = "资讯";
    private final String tabLabelAnalysis = "解盘";

    private final String tabLabelFinancialReport = "财报";
    private final String tabLabelLongHoldings = "多单持仓";
    private final String tabLabelShortHoldings = "空单持仓";
    private final String tabLabelCapital = "资金";
    private final String tabLabelDragonTiger = "龙虎";

    private final String tabLabelConstituents = "成份股";
    private final String tabLabelResearchReport = "研报";


    // 行情类型 -> 该类型下的底部Tab配置
    private final SparseArray<TabData> tabGroups = new SparseArray<>();

    /**
     * Null until setGoods is called; while null, buildUrl yields about:blank and the analytics
     * record uses 0 as the goods id.
     */
    private Goods goods;
    /**
     * Key from InfoTab.resolveQuoteType; it selects the tab group and also names the stored
     * preference "quote_info_tab_name_" + quoteType.
     */
    private int quoteType;

    /**
     * Last URL built by loadTab; empty before the first load.
     */
    private String currentUrl = "";

    /**
     * Optional; while null, requests from page script to toggle parent touch handling are ignored.
     */
    private ViewGroup parentScrollView;

    private IncludeQuoteBottomInfoBinding binding;

    /**
     * Cleared on the first onResume, so the initial tab load happens only once however often the
     * host resumes.
     */
    private boolean pendingFirstLoad = true;

    /**
     * Both constructors inflate and wire the layout through initView.
     */
    public QuoteBottomInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuoteBottomInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                 @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Clears the web view's history first, so back navigation inside it cannot reach the previous
     * tab's page. The binding flags are reset to tabsVisible true and expanded false before
     * loading, so only this load's finished or error callback changes them afterward.
     */
    private void loadTab(InfoTab infoTab, boolean recordEvent) {
        binding.webView.clearHistory();
        currentUrl = buildUrl(infoTab.url);

        // Every tab load starts from a fixed height of 480 dp converted to pixels, replacing
        // whatever height was set before.
        binding.webView.getLayoutParams().height = ResUtil.dip2px(480);
        binding.webView.requestLayout();

        binding.setTabsVisible(true);
        binding.setExpanded(false);

        binding.webView.loadUrl(currentUrl);

        // The analytics record holds the goods id, the tab key and the final URL; selections made
        // by code pass false and record nothing.
        if (recordEvent) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchGoodsInfo,
                    PageId.getInstance().Goods_Portrait,
                    AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0, "name",
                            infoTab.key, "url", currentUrl));
        }
    }

    /**
     * Fills a tab's URL format from the current goods, checking placeholders in order. With goods
     * id 1, exchange 2 and category 3, "{stockid}" becomes "1_2_3" and "{stockid_simple}" becomes
     * "1". A format with neither gets "?stockid=1&exchange=2&category=3" appended.
     */
    private String buildUrl(String urlFormat) {
        if (goods == null) {
            return "about:blank";
        }

        // String.replace substitutes every occurrence; if a format holds both placeholders, only
        // this first branch runs.
        if (urlFormat.contains("{stockid}")) {
            return urlFormat.replace("{stockid}", goods.getGoodsId() + "_" + goods.exchange + "_" + goods.category);
        }

        if (urlFormat.contains("{stockid_simple}")) {
            return urlFormat.replace("{stockid_simple}", goods.getGoodsId() + "");
        }

        return urlFormat + "?stockid=" + goods.getGoodsId() + "&exchange=" + goods.exchange + "&category=" + goods.category;

    }

    private void initView(@NonNull Context context) {
        // Inflates with attachToRoot true, so the inflated layout becomes this FrameLayout's child
        // and the binding reaches its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_bottom_info, this, true);
        // The tab bar's bottom minimum margin is the pixel size of the payTypeHeight dimension
        // plus 2 pixels.
        binding.tabBar.setBottomMinMargin(ResUtil.getRDimensionPixelSize(R.dimen.payTypeHeight) + 2);
        binding.tabBar.setIndicatorWithSameAsText(true);
        binding.setTabsVisible(true);
        binding.setExpanded(false);

        setListeners();
    }

    private void setListeners() {
        binding.webView.setEventListener(new WebViewEx.WebPageEventListener() {
            @Override
            public void onReceivedError2(WebView webView, int i, String s, String s1) {
                // A load error sets expanded, which enables the tap-to-reload handler below;
                // executePendingBindings applies the flag at once instead of on the next frame.
                binding.setExpanded(true);
                binding.executePendingBindings();
            }

            @Override
            public void onPageFinished2(WebView webView, String s) {
                // A finished page clears tabsVisible; loadTab sets it again before each new load.
                binding.setTabsVisible(false);
                binding.executePendingBindings();
            }
        });

        binding.webView.setOnJsListener(new EMJavascriptObject.JsListenerAdapter() {
            @Override
            public void setParentEventEnabled(boolean enabled) {
                // Page script that disables parent events makes the parent scroll view stop
                // intercepting touches, so the web view keeps the gesture; enabling them restores
                // interception.
                if (parentScrollView != null) {
                    parentScrollView.requestDisallowInterceptTouchEvent(!enabled);
                }
            }
        });

        // 处于 expanded 状态时点击内容区域，重新加载当前Tab
        binding.flBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when an earlier load failed and set expanded, using the tab bar's
                // current item with no analytics record.
                if (binding.isExpanded()) {
                    InfoTab currentTabItem = ((InfoTab) binding.tabBar.getCurTabItem());
                    selectTab(currentTabItem, false);
                }
            }
        });
    }

    /**
     * Returns the tab key stored for the current quote type, or "" when none should be restored.
     * Quote type 12 always returns "", so its saved choice is never restored. Any exception from
     * the database read also yields "", which makes onResume fall back to the tab bar's current
     * tab.
     */
    private String loadSavedTabName() {
        if (quoteType == 12) {
            return "";
        }

        try {
            return Util.getDBHelper().getString("quote_info_tab_name_" + quoteType, "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores the tab key under a key per quote type, so each quote type keeps its own last tab;
     * unlike the read, this write is not wrapped in a try.
     */
    private void saveTabName(InfoTab infoTab) {
        Util.getDBHelper().putString("quote_info_tab_name_" + quoteType, infoTab.key);
    }

    /**
     * Installs a tab group and a listener; every selection reported by the tab bar loads the tab
     * and then saves its key.
     */
    private void setupIndicator(TabData tabData) {
        binding.tabBar.setData(tabData);
        binding.tabBar.setIndicatorFlags(false, true);
        binding.tabBar.setOnTabSelectedListener(new ExtendedTabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabData.TabItem mCurSelectedTabItem, TabData.TabItem mPreSelectedTabItem,
                                      int position,
                                      boolean recordEvent) {
                InfoTab item = (InfoTab) mCurSelectedTabItem;
                selectTab(item, recordEvent);
                saveTabName(item);
            }
        });
    }


    /**
     * Inserts at index 0 of the top container, the slot that removeIndicatorView clears.
     */
    public void addIndicatorView(View view) {
        binding.flTop.addView(view, 0);
    }

    public FrameLayout getTabIndicatorContainer() {
        return binding.flTop;
    }

    /**
     * 切换到指定的Tab
     */
    public void selectTab(final InfoTab tab, boolean recordEvent) {
        // A width of 0 means the view has not been laid out yet. The listener waits for a layout
        // with nonzero width, loads once, and removes itself. Each call made before layout adds
        // its own listener, so every such call loads in turn.
        if (getWidth() == 0) {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                           int oldRight,
                                           int oldBottom) {
                    if (right != left) {
                        loadTab(tab, recordEvent);
                        removeOnLayoutChangeListener(this);
                    }
                }
            });
        } else {
            loadTab(tab, recordEvent);
        }
    }


    /**
     * Releases the web view; call this when the host is destroyed.
     */
    public void onDestroy() {
        binding.webView.release();
    }

    /** Nothing to start here: the web view resumes in onResume. */
    public void onStart() {
    }

    /**
     * Forwards the host's pause to the web view.
     */
    public void onPause() {
        binding.webView.onPause();
    }

    /**
     * Forwards resume to the web view and, on the first resume only, chooses the initial tab;
     * setGoods must run before this so quoteType and the tab bar's data are set.
     */
    public void onResume() {
        binding.webView.onResume();

        if (pendingFirstLoad) {
            pendingFirstLoad = false;
            String savedTabName = loadSavedTabName();
            // The InfoTab with an empty URL only carries the saved key for the tab bar to match.
            // If no key is saved, or the tab bar reports it could not select one, the current item
            // is loaded directly with no analytics record.
            if (TextUtils.isEmpty(savedTabName) || !binding.tabBar.selectTab(new InfoTab(savedTabName, ""))) {
                selectTab((InfoTab) binding.tabBar.getCurTabItem(), false);
            }
        }
    }


    /**
     * Returns null when the top container is empty; otherwise removes the child at index 0 and
     * returns the tab bar reference, whichever view held that slot.
     */
    public View removeIndicatorView() {
        if (binding.flTop.getChildCount() <= 0) {
            return null;
        }
        View view = binding.tabBar;
        binding.flTop.removeViewAt(0);
        return view;
    }

    /**
     * Sets the content area's minimum height; loadTab sets the web view's own height separately.
     */
    public void setDefaultContentViewHeight(int height) {
        binding.flBottom.setMinimumHeight(height);
    }

    /**
     * The goods must be non-null, since resolveQuoteType reads its id, exchange and category. A
     * quote type with no entry in tabGroups passes null to the tab bar.
     */
    public void setGoods(Goods goods) {
        this.goods = goods;
        quoteType = InfoTab.resolveQuoteType(goods);
        setupIndicator(tabGroups.get(quoteType));
    }

    public void setParentScrollView(ViewGroup scrollView) {
        parentScrollView = scrollView;
    }

    /**
     * Tab item that pairs a key, held by the base TabItem, with a URL format for buildUrl.
     */
    public static class InfoTab extends TabData.TabItem implements QuoteType {
        public String url;

        public InfoTab(String key, String url) {
            super(key);
            this.url = url;
        }

        /**
         * Checks run in order: the three index goods ids map to -102, -104 and -103; then exchange
         * and category checks map to -101, -105 and -106; any other goods uses
         * DataUtils.getQuoteType. These six negative keys each have an entry in tabGroups.
         */
        public static int resolveQuoteType(Goods goods) {
            if (goods.getGoodsId() == Goods.GOODS_DJI.getGoodsId()) {
                return -102;
            }
            if (goods.getGoodsId() == Goods.GOODS_HSI.getGoodsId()) {
                return -104;
            }
            if (goods.getGoodsId() == Goods.GOODS_NASDAQ.getGoodsId()) {
                return -103;
            }

            if (DataUtils.isXSB(goods.exchange, goods.category)) {
                return -101;
            }
            if (DataUtils.isHK_STOCK(goods.exchange, goods.category)) {
                return -105;
            }
            if (DataUtils.isSB(goods.exchange, goods.category)) {
                return -106;
            }

            return DataUtils.getQuoteType(goods.exchange, goods.category);
        }
    }

    {
        // Instance initializer; it runs before each constructor body reaches initView, so every
        // tab group exists before setGoods can look one up.
        tabGroups.put(1,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelFeatured, RequestUrl.QUOTE_JINGXUAN),
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS),
                        new InfoTab(tabLabelNotice, RequestUrl.QUOTE_ANNOUNCEMENT),
                        new InfoTab(tabLabelCapital, RequestUrl.QUOTE_ZIJIN),
                        new InfoTab(tabLabelResearch, RequestUrl.QUOTE_YB),
                        new InfoTab(tabLabelF10, RequestUrl.QUOTE_F10)
                }));

        tabGroups.put(2,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelRiseFall, RequestUrl.QUOTE_BLOCK_ZD),
                        new InfoTab(tabLabelAmount, RequestUrl.QUOTE_BLOCK_MONEY),
                        new InfoTab(tabLabelAnalysis, RequestUrl.QUOTE_NEWS)
                }));

        tabGroups.put(3,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelConstituents, RequestUrl.QUOTE_BK_CONSTITUENT),
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS),
                        new InfoTab(tabLabelResearchReport, RequestUrl.QUOTE_BK_YANBAO)
                }));

        // Keys 4, 5 and 6 list the same three tabs but each has its own TabData and its own
        // saved-tab preference.
        tabGroups.put(4,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelHoldings, RequestUrl.QUOTE_FUND_CHICANG),
                        new InfoTab(tabLabelInfo, RequestUrl.QUOTE_NEWS),
                        new InfoTab(tabLabelPerformance, RequestUrl.QUOTE_YEJI)
                }));

        tabGroups.put(5,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelHoldings, RequestUrl.QUOTE_FUND_CHICANG),
                        new InfoTab(tabLabelInfo, RequestUrl.QUOTE_NEWS),
                        new InfoTab(tabLabelPerformance, RequestUrl.QUOTE_YEJI)
                }));

        tabGroups.put(6,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelHoldings, RequestUrl.QUOTE_FUND_CHICANG),
                        new InfoTab(tabLabelInfo, RequestUrl.QUOTE_NEWS),
                        new InfoTab(tabLabelPerformance, RequestUrl.QUOTE_YEJI)
                }));

        tabGroups.put(7,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS),
                        new InfoTab(tabLabelNotice, RequestUrl.QUOTE_ANNOUNCEMENT),
                        new InfoTab(tabLabelFinance, RequestUrl.QUOTE_ZQ_CW)
                }));

        tabGroups.put(8,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS),
                        new InfoTab(tabLabelNotice, RequestUrl.QUOTE_ANNOUNCEMENT),
                        new InfoTab(tabLabelFinance, RequestUrl.QUOTE_CW)
                }));

        tabGroups.put(9,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS)
                }));

        tabGroups.put(10,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS)
                }));

        tabGroups.put(11,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS)
                }));

        // Key 12's saved tab is never restored, because loadSavedTabName returns "" for it.
        tabGroups.put(12,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS),
                        new InfoTab(tabLabelLongHoldings, RequestUrl.QUOTE_DDCC),
                        new InfoTab(tabLabelShortHoldings, RequestUrl.QUOTE_KDCC)
                }));

        tabGroups.put(13,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS)
                }));

        tabGroups.put(14,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS)
                }));

        // Key -101 comes from the first exchange and category check in resolveQuoteType and gets
        // news and notices only.
        tabGroups.put(-101,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS),
                        new InfoTab(tabLabelNotice, RequestUrl.QUOTE_ANNOUNCEMENT)
                }));

        tabGroups.put(-106,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS),
                        new InfoTab(tabLabelNotice, RequestUrl.QUOTE_ANNOUNCEMENT)
                }));

        tabGroups.put(-102,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelRiseFall, RequestUrl.QUOTE_BLOCK_ZD),
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS)
                }));

        tabGroups.put(-104,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS)
                }));

        tabGroups.put(-103,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS)
                }));

        // Key -105 comes from the second exchange and category check and adds a research tab to
        // news and notices.
        tabGroups.put(-105,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS),
                        new InfoTab(tabLabelNotice, RequestUrl.QUOTE_ANNOUNCEMENT),
                        new InfoTab(tabLabelResearch, RequestUrl.QUOTE_YB)
                }));

        // Key 15 can only come from DataUtils.getQuoteType, because resolveQuoteType returns only
        // negative values for its own cases.
        tabGroups.put(15,
                new TabData(new InfoTab[]{
                        new InfoTab(tabLabelNews, RequestUrl.QUOTE_NEWS),
                        new InfoTab(tabLabelNotice, RequestUrl.QUOTE_ANNOUNCEMENT),
                        new InfoTab(tabLabelResearch, RequestUrl.QUOTE_YB),
                        new InfoTab(tabLabelF10, RequestUrl.QUOTE_F10)
                }));
    }
}
