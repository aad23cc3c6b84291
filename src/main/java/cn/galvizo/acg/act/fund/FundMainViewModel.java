package cn.galvizo.acg.act.fund;

import androidx.databinding.ObservableInt;

import cn.galvizo.acg.uibase.BaseViewModel;

/**
 * FundMainAct's state: the index of the tab shown (0 home, 1 rank, 2 my), which its bottom bar
 * highlights.
 */
public class FundMainViewModel extends BaseViewModel {
    /**
     * Starts on the home tab (0); the bottom bar follows every set.
     */
    public final ObservableInt currentIndex = new ObservableInt(0);

    @Override
    public void initData() {
    }
}
