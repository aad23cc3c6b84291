/*
 * Holds the edit screen's adapter and the observable flags that its layout and activity share, and
 * fills the adapter from FundListStore.
 */
package cn.galvizo.acg.act.fund.my.edit;

import androidx.databinding.ObservableBoolean;

import app.account.api.FundListStore;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.ArrayList;

public class FundOptionEditModel extends BaseViewModel {
    public FundOptionEditAdapter adapter;
    public ObservableBoolean allSelected;
    public ObservableBoolean hasSelected;
    public ObservableBoolean loading;

    @Override
    public void initData() {
        adapter = new FundOptionEditAdapter(new ArrayList<>());
        allSelected = new ObservableBoolean(false);
        hasSelected = new ObservableBoolean(false);
        loading = new ObservableBoolean(true);
        loadItems();
    }

    /**
     * Clears and refills the adapter's own data list with fresh unselected wrappers without
     * notifying the adapter, so callers must do that; it then marks loading finished.
     */
    public void loadItems() {
        adapter.getData().clear();
        for (FundListItem item : FundListStore.getInstance().getItems()) {
            adapter.getData().add(new FundOptionEditAdapter.SelectableItem(item));
        }
        loading.set(false);
    }
}
