/*
 * Holds the observable state of one selectable option row: the goods it shows and whether it is
 * selected, which starts out true.
 */
package cn.galvizo.acg.act.market.option.selection;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.share.model.Goods;

public class OptionItemState {
    public ObservableBoolean selected = new ObservableBoolean(true);

    public ObservableField<Goods> goods = new ObservableField<>();
}
