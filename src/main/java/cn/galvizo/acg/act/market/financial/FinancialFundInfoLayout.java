/*
 * Hosts three fund-information tabs and shows the selected tab's web page for the current fund in
 * an embedded web view. setGoods stores the fund and wires the tab clicks. The first
 * resumeWebAndLoad restores the last saved tab and loads it. selectTab then switches, loads,
 * persists and records analytics for each later change. Every load goes through loadWhenReady,
 * which waits until the view has a width, and then loadPage, which does nothing until goods is
 * set. Web view callbacks drive the binding's loading and error flags, and a click on the content
 * area after an error retries the selected tab.
 */
package cn.galvizo.acg.act.market.financial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundGoods;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.acg.widget.extendedtabbar.TabData;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeFinancialInfoLayoutBinding;

import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class FinancialFundInfoLayout extends FrameLayout {

    /**
     * Makes resumeWebAndLoad restore and load only on its first call; later resumes only resume
     * the web view.
     */
    private boolean firstLoad = true;

    /**
     * Preference key holding the selected tab's key string; written by saveTab and read by
     * readSavedTab.
     */
    public static final String DbKey_FundInfoTab = "FinancialFundInfoLayout_sp_key_fund_info";

    private IncludeFinancialInfoLayoutBinding binding;

    /**
     * List order fixes the indices 0, 1 and 2 used by the click handlers and by the binding's
     * selected index.
     */
    private List<FinancialFundTab> tabs = new ArrayList<>();

    private FinancialFundGoods goods;

    public FinancialFundInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // These key strings are what saveTab persists and what indexOfTab matches on restore.
        tabs.add(new FinancialFundTab("产品详情", RequestUrl.FINANCIAL_FUND_DETAIL));
        tabs.add(new FinancialFundTab("持仓", RequestUrl.FINANCIAL_CHICANG));
        tabs.add(new FinancialFundTab("业绩", RequestUrl.FINANCIAL_YEJI));

        initBinding(context);
    }

    public static class FinancialFundTab extends TabData.TabItem {
        public String url;

        public FinancialFundTab(String key, String url) {
            super(key);
            this.url = url;
        }
    }

    private void initBinding(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this FrameLayout makes the inflated layout its child.
        binding = DataBindingUtil.inflate(inflater, R.layout.include_financial_info_layout, this, true);
        // Starts out loading with no error until the first web view event arrives.
        binding.setLoading(true);
        binding.setLoadError(false);
        bindWebListeners();
    }

    private void bindWebListeners() {
        binding.webView.setEventListener(new WebViewEx.WebPageEventListener() {
            @Override
            public void onReceivedError2(WebView view, int progress, String title, String url) {

                // Once set, this flag turns a click on contentLayout into a retry.
                binding.setLoadError(true);
                binding.executePendingBindings();
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                binding.setLoading(false);
                binding.executePendingBindings();
            }
        });
        // Retry the selected tab after a load error
        binding.contentLayout.setOnClickListener(view -> {
            // Clicks do nothing unless the last load failed.
            if (binding.getLoadError()) {
                FinancialFundTab fft = tabs.get(binding.getSelectedIndex());
                loadWhenReady(fft.url);
            }
        });
    }


    /**
     * At zero width the load is deferred: the listener waits for a layout pass where right differs
     * from left, loads once, then removes itself so later layout changes do not reload.
     */
    public void loadWhenReady(String url) {
        if (getWidth() == 0) {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right != left) {
                        loadPage(url);
                        removeOnLayoutChangeListener(this);
                    }
                }
            });

        } else {
            loadPage(url);
        }
    }

    private void onDetailClick(View view) {
        selectTab(0);
    }

    private void onHoldingClick(View view) {
        selectTab(1);
    }

    private void onPerformanceClick(View view) {
        selectTab(2);
    }


    /**
     * Yields "" when nothing is stored or the helper throws; indexOfTab finds no tab for that, so
     * the current selection is kept.
     */
    private String readSavedTab() {
        String savedTabKey = "";
        try {
            savedTabKey = Util.getDBHelper().getString(DbKey_FundInfoTab, "");
        } catch (Exception e) {
        }

        return savedTabKey;
    }


    /**
     * Reselecting the current tab is a no-op, with no reload, save or event. The index is set
     * before loading so that a retry reads the new tab.
     */
    private void selectTab(int pos) {
        if (pos == binding.getSelectedIndex()) {
            return;
        }

        FinancialFundTab fft = tabs.get(pos);

        binding.setSelectedIndex(pos);

        loadWhenReady(fft.url);

        saveTab(fft);

        AnalysisUtil.addEventRecord(EventId.getInstance().Financial_SwitchFooterInfo, PageId.getInstance().Financial_FundDetail, AnalysisUtil.getJsonString("infoName", fft.key));
    }


    private void saveTab(FinancialFundTab fft) {
        Util.getDBHelper().putString(DbKey_FundInfoTab, fft.key);
    }

    /**
     * Returns the first tab whose key equals match, or -1 when none does.
     */
    private int indexOfTab(String match) {
        int pos = -1;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).key.equals(match)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    private void bindTabClicks() {
        binding.setTabs(tabs);
        Util.singleClick(binding.tabDetail, this::onDetailClick);
        Util.singleClick(binding.tabHolding, this::onHoldingClick);
        Util.singleClick(binding.tabPerformance, this::onPerformanceClick);
    }


    private String currentUrl;

    /**
     * Example: with fundId "F1", "a/{fundid}" becomes "a/F1", while "a/b" becomes "a/b?fundid=F1".
     */
    private String buildUrl(String taburl) {
        if (goods == null) {
            return "";
        }
        String url;

        if (taburl.contains("{fundid}")) {
            url = taburl.replace("{fundid}", goods.fundId);
        } else {
            url = taburl + "?fundid=" + goods.fundId;
        }

        return url;
    }

    /**
     * Each load clears history, resets the web view height to 480dp, sets loading and clears any
     * error before calling loadUrl.
     */
    private void loadPage(String url) {
        if (goods == null) {
            return;
        }
        binding.webView.clearHistory();
        currentUrl = buildUrl(url);

        binding.webView.getLayoutParams().height = ResUtil.dip2px(480);
        binding.webView.requestLayout();
        binding.setLoading(true);
        binding.setLoadError(false);
        binding.webView.loadUrl(currentUrl);
    }


    public void addTabIndicatorView(View indicator) {
        binding.tabIndicatorContainer.addView(indicator, 0);
    }

    public FrameLayout getTabIndicatorContainer() {
        return binding.tabIndicatorContainer;
    }


    public void reloadWeb() {
        binding.webView.release();
    }

    public void setDefaultContentViewHeight(int h) {
        binding.contentLayout.setMinimumHeight(h);
    }

    /**
     * Binding the tabs here means tab clicks are wired only after a fund is known.
     */
    public void setGoods(FinancialFundGoods goods) {

        this.goods = goods;
        bindTabClicks();
    }

    public void pauseWeb() {
        binding.webView.onPause();
    }

    /**
     * On first call, a saved tab that exists and differs from the current selection becomes
     * selected, and then the selected tab's URL is loaded.
     */
    public void resumeWebAndLoad() {
        binding.webView.onResume();

        if (firstLoad) {
            firstLoad = false;

            String option = readSavedTab();
            int initPos = indexOfTab(option);

            if (initPos != -1 && initPos != binding.getSelectedIndex()) {
                binding.setSelectedIndex(initPos);
            }
            loadWhenReady(tabs.get(binding.getSelectedIndex()).url);
        }
    }

    /**
     * Removes child 0, where addTabIndicatorView inserts, and returns the binding's tabIndicator;
     * returns null when the container is empty.
     */
    public View removeTabIndicatorView() {
        View view = null;
        int count = binding.tabIndicatorContainer.getChildCount();
        if (count > 0) {
            view = binding.tabIndicator;
            binding.tabIndicatorContainer.removeViewAt(0);
        }

        return view;
    }
}
