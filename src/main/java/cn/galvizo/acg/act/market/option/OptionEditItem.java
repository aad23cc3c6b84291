/*
 * Row state for the edit lists: the goods shown, plus observable selected and removable flags that
 * the bound views read and toggle.
 */
package cn.galvizo.acg.act.market.option;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.share.model.Goods;

public class OptionEditItem {
    public ObservableBoolean selected = new ObservableBoolean(false);
    public Goods goods;
    public ObservableBoolean removable = new ObservableBoolean(false);
    /**
     * 0-股票
     * 1-基金
     */
    public int itemType = 0;

}
