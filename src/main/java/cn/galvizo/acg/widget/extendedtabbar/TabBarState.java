/*
 * Observable state for the tab bar layout, shared by ExtendedTabBar and its data binding. initData
 * creates the observable fields, and setTabData loads a TabData, selects its first item and fills
 * the tab titles. The get and is helpers let the layout decide, per index, whether a tab is shown
 * and whether it has children. Titles exist for seven tabs only, indices 0 to 6.
 */
package cn.galvizo.acg.widget.extendedtabbar;

import android.view.View;

import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;

public class TabBarState extends BaseViewModel {
    public ObservableField<TabData> tabData;

    public ObservableInt selectedIndex;
    /**
     * A plain field, not an observable, so changing it alone does not refresh the layout.
     */
    public TabData.TabItem selectedItem;
    public ObservableInt maxIndicatorWidth;
    /**
     * tab是否启用（带子项），key 为index序号
     */
    public ObservableArrayMap<Integer, ObservableBoolean> tabEnabledMap;

    /**
     * 附加信息，如周期类型
     */
    public ObservableArrayMap<Integer, Integer> tabExtraMap;

    //tab标题
    public ObservableField<String> tabTitle0;
    public ObservableField<String> tabTitle1;
    public ObservableField<String> tabTitle2;
    public ObservableField<String> tabTitle3;
    public ObservableField<String> tabTitle4;
    public ObservableField<String> tabTitle5;
    public ObservableField<String> tabTitle6;


    public ObservableBoolean scrollable;
    public ObservableBoolean equalWidth;

    public ObservableInt tabPadding;

    /**
     * Index of the tab whose popup is open, or -1 when none is.
     */
    public ObservableInt pressedTab;

    public ObservableBoolean indicatorWithSameAsText;

    /**
     * 1 in landscape, 0 in portrait.
     */
    public ObservableInt landState = new ObservableInt(0);


    /**
     * Any index outside 0 to 6 yields the empty string.
     */
    public String getTabTitle(int index) {
        switch (index) {
            case 0:
                return tabTitle0.get();
            case 1:
                return tabTitle1.get();
            case 2:
                return tabTitle2.get();
            case 3:
                return tabTitle3.get();
            case 4:
                return tabTitle4.get();
            case 5:
                return tabTitle5.get();
            case 6:
                return tabTitle6.get();
        }
        return "";
    }

    /**
     * Missing entries count as 0.
     */
    public int getExtraOrZero(ObservableArrayMap<Integer, Integer> map, int index) {
        Integer result = map.get(index);
        if (result == null) {
            return 0;
        }
        return result;
    }

    public int getTabVisibility(int i) {
        // Tabs beyond the loaded item count are GONE.
        return isValidIndex(i) ? View.VISIBLE : View.GONE;
    }

    public boolean isTabEnabled(int i) {
        // True only for an index inside the data whose item has children.
        return isValidIndex(i) && tabData.get().hasChildrenAt(i);
    }

    public ObservableBoolean getTabEnabledState(int index) {
        // Creates a false entry on first request, so the layout always gets a non-null observable.
        if (!tabEnabledMap.containsKey(index)) {
            tabEnabledMap.put(index, new ObservableBoolean(false));
        }
        return tabEnabledMap.get(index);
    }

    public boolean isValidIndex(int i) {
        return tabData != null && tabData.get() != null
                && i < tabData.get().items.length;
    }

    public boolean isSingleItem(TabData data) {
        return data != null && data.items != null && data.items.length == 1;
    }

    public void setTabData(TabData tabData) {
        this.tabData.set(tabData);
        // Null or empty data is stored, but the previous selection and titles are left unchanged.
        if (tabData == null || tabData.isEmpty()) {
            return;
        }
        this.selectedItem = tabData.items[0];
        // A new ObservableInt replaces the old one, so anything bound to the previous instance
        // must be rebound.
        this.selectedIndex = new ObservableInt(0);
        //更新显示
        for (int i = 0; i < tabData.items.length; i++) {
            // Display text is the item's title, or its key when the title is empty; items past
            // index 6 get no title.
            setTabTitle(i, Util.isNotEmpty(tabData.items[i].title) ? tabData.items[i].title : tabData.items[i].key);
        }
    }

    public void setTabTitle(int index, String value) {
        // Indices outside 0 to 6 are ignored.
        switch (index) {
            case 0:
                tabTitle0.set(value);
                break;
            case 1:
                tabTitle1.set(value);
                break;
            case 2:
                tabTitle2.set(value);
                break;
            case 3:
                tabTitle3.set(value);
                break;
            case 4:
                tabTitle4.set(value);
                break;
            case 5:
                tabTitle5.set(value);
                break;
            case 6:
                tabTitle6.set(value);
                break;
        }
    }

    public void setTabExtra(int index, int value) {
        tabExtraMap.put(index, value);
    }

    /**
     * Each observable created here starts with a value; titles start empty, and maxIndicatorWidth
     * and pressedTab start at -1.
     */
    @Override
    public void initData() {
        selectedIndex = new ObservableInt(0);
        tabData = new ObservableField<>();
        maxIndicatorWidth = new ObservableInt(-1);

        tabEnabledMap = new ObservableArrayMap<>();
        tabExtraMap = new ObservableArrayMap<>();

        tabTitle0 = new ObservableField<>("");
        tabTitle1 = new ObservableField<>("");
        tabTitle2 = new ObservableField<>("");
        tabTitle3 = new ObservableField<>("");
        tabTitle4 = new ObservableField<>("");
        tabTitle5 = new ObservableField<>("");
        tabTitle6 = new ObservableField<>("");

        equalWidth = new ObservableBoolean(false);
        scrollable = new ObservableBoolean(false);

        tabPadding = new ObservableInt(0);

        pressedTab = new ObservableInt(-1);

        indicatorWithSameAsText = new ObservableBoolean(false);
    }
}
