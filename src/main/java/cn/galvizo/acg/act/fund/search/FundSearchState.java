/*
 * Holds which search page is shown as an observable int: 0 for the default page, 1 for results,
 * starting at 0.
 */
package cn.galvizo.acg.act.fund.search;

import androidx.databinding.ObservableInt;

import cn.galvizo.acg.uibase.BaseViewModel;

public class FundSearchState extends BaseViewModel {
    public ObservableInt searchState;

    @Override
    public void initData() {
        searchState = new ObservableInt(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
