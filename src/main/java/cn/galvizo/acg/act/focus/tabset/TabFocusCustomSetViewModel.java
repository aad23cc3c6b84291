/*
 * Holds the state for the tab setup screen. It loads the configured home tabs, drops disabled
 * ones, resolves the tab selected at launch, and keeps a hash of the starting order so the screen
 * can detect changes. Once initialized, the edit flag is mirrored into the adapter.
 */
package cn.galvizo.acg.act.focus.tabset;

import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.home.HomePage;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.HashUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TabFocusCustomSetViewModel extends BaseViewModel {
    public ObservableBoolean editMode;
    public List<String> tabs;
    public TabFocusCustomSetAdapter adapter;
    public String initialTab;
    public String originalConfig;

    public TabFocusCustomSetViewModel(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        initialTab = "";
        // The key matches the one written by the screen's start method.
        int selectedIndex = getBundle().getInt("key_init_selected_idx", 0);
        editMode = new ObservableBoolean(false);
        tabs = new ArrayList<>();
        tabs.addAll(HomePage.getTabConfig());
        // Removing through the iterator filters the list in place without a
        // ConcurrentModificationException.
        Iterator<String> iterator = tabs.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!HomePage.isTabEnabled(key)) {
                iterator.remove();
            }
        }
        adapter = new TabFocusCustomSetAdapter(tabs);
        // The index refers to the filtered list. An index outside it, such as 5 when three tabs
        // are enabled, leaves initialTab as "" and no tile checked.
        if (selectedIndex >= 0 && selectedIndex < tabs.size()) {
            initialTab = tabs.get(selectedIndex);
            adapter.setSelectedTab(initialTab);
        }
        // This is the baseline hash of the filtered order that the screen compares against when
        // edit mode ends.
        originalConfig = HashUtils.hash(AppContextHolder.join(tabs, ","));
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Keeps the adapter's shared edit flag in step with editMode. It is registered only here,
        // so earlier changes don't reach the adapter.
        editMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable o, int propertyId) {
                adapter.setEditMode(editMode.get());
            }
        });
    }
}
