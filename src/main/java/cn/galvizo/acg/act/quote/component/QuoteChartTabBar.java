/*
 * Adds chart-type lookup and selection to ExtendedTabBar. A tab is found by value by building a
 * probe ChartTab and asking the tab data for its position. Value -200 falls back to 10000 and then
 * -1, and any other value falls back to -1. When selectTabWithFallback reports no hit,
 * selectTabByType calls the tab-selected listener itself with click false.
 */
package cn.galvizo.acg.act.quote.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar;
import cn.galvizo.acg.widget.extendedtabbar.TabData;

public class QuoteChartTabBar extends ExtendedTabBar {

    public QuoteChartTabBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setIndicatorWithSameAsText(true);
    }

    private QuoteChartTabs.ChartTab findTabItem(int value) {
        // Null until tab data has been set, and then no lookup is possible.
        if (state.tabData.get() == null)
            return null;

        QuoteChartTabs.ChartTab target = new QuoteChartTabs.ChartTab("", value, null);
        TabData tabData = state.tabData.get();
        TabData.TabItem tabItem = tabData.getTabItemByPath(tabData.findPosition(target));
        return (tabItem != null) ? (QuoteChartTabs.ChartTab) tabItem : null;
    }

    public QuoteChartTabs.ChartTab getTabItem(int value, boolean applyDefault) {
        QuoteChartTabs.ChartTab defaultTab;
        QuoteChartTabs.ChartTab tab = findTabItem(value);

        // With applyDefault false, only an exact match or null is returned.
        if (applyDefault) {
            defaultTab = -200 == value ? findTabItem(10000) : null;
            if (tab == null && defaultTab != null)
                tab = defaultTab;
            if (tab == null) {
                defaultTab = findTabItem(-1);
                if (defaultTab != null)
                    tab = defaultTab;
            }
        }

        return tab;
    }

    @Override
    public boolean hasOnClickListeners() {
        return super.hasOnClickListeners();
    }

    /**
     * 重新选中与当前图表类型一致的Tab
     */
    public void refreshCurrentTab() {
        // Uses the shared enterChart, so the tab follows a chart type set elsewhere.
        selectTabByType(QuoteHomeAct.enterChart);
    }

    /**
     * 切换到指定类型的Tab
     */
    public void selectTabByType(int type) {
        QuoteChartTabs.ChartTab item = getCurTabItem();

        if (getData() == null)
            return;

        QuoteChartTabs.ChartTab targetItem = new QuoteChartTabs.ChartTab("", type, null);
        QuoteChartTabs.ChartTab defaultTabItem = new QuoteChartTabs.ChartTab("", -1, null);
        QuoteChartTabs.ChartTab defaultTabItem2 = null;

        if (type == -200) {
            defaultTabItem = new QuoteChartTabs.ChartTab("", 10000, null);
            defaultTabItem2 = new QuoteChartTabs.ChartTab("", -1, null);
        }

        boolean isHit = selectTabWithFallback(targetItem, defaultTabItem, defaultTabItem2);

        // The listener gets the tab captured before selection as prev, so the caller can still
        // sync its pages.
        if (!isHit && getOnTabSelectedListener() != null) {
            getOnTabSelectedListener().onTabSelected(getCurTabItem(), item, state.selectedIndex.get(), false);
        }
    }


    public void setIsLand(boolean isLand) {
        // Stored as 1 for landscape and 0 for portrait.
        state.landState.set(isLand ? 1 : 0);
    }

    @Override
    public QuoteChartTabs.ChartTab getCurTabItem() {
        return (QuoteChartTabs.ChartTab) super.getCurTabItem();
    }

    public void onStartTab() {
    }

    public void onStopTab() {
    }

    public void clearTabs() {
    }
}
