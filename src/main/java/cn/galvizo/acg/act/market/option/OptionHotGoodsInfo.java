package cn.galvizo.acg.act.market.option;

import androidx.databinding.ObservableArrayList;

import cn.galvizo.acg.act.market.option.selection.OptionItemState;

/**
 * What the hot-goods popup shows: up to six hot stocks, each with its choice state (the same
 * items OptionViewModel keeps for its recommended stocks).
 */
public class OptionHotGoodsInfo {
    /**
     * Final so bindings keep one list; refill it rather than replacing it.
     */
    public final ObservableArrayList<OptionItemState> items = new ObservableArrayList<>();
}
