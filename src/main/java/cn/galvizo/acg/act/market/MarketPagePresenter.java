package cn.galvizo.acg.act.market;

import cn.galvizo.acg.uibase.BaseViewModel;

/**
 * The market home page's lifecycle helper; the page keeps no data of its own (its hosted
 * BusinessPage and the message count model hold it).
 */
public class MarketPagePresenter extends BaseViewModel {
    /**
     * Left empty: this view model has no fields to create.
     */
    @Override
    public void initData() {
    }
}
