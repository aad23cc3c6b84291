/*
 * Holds one observable integer, count, that starts at zero when initData runs; before that the
 * field is null.
 */
package cn.galvizo.acg.act.globalsearch;

import androidx.databinding.ObservableInt;

import cn.galvizo.acg.uibase.BaseViewModel;

public class GlobalSearchCountModel extends BaseViewModel {

    public ObservableInt count;

    @Override
    public void initData() {
        count = new ObservableInt(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
