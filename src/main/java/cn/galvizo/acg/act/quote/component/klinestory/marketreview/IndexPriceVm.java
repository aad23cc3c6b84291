/*
 * Holds the goods being shown and two observable ratios for the view. Both ratios exist only after
 * initData runs, and they start at zero.
 */
package cn.galvizo.acg.act.quote.component.klinestory.marketreview;

import androidx.databinding.ObservableDouble;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;

public class IndexPriceVm extends BaseViewModel {

    // 当前展示的市场
    public Goods goods;

    public ObservableDouble upRatio;// 涨的百分比
    public ObservableDouble downRatio;// 跌的百分比

    @Override
    public void initData() {
        upRatio = new ObservableDouble();
        downRatio = new ObservableDouble();
    }
}
