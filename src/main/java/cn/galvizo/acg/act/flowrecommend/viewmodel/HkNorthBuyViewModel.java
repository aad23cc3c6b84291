/*
 * Wraps one HkNorthBuy record for data binding, together with an observable flag that tells
 * whether the record's stock is already in OptionGoodsManager's goods list. The flag is computed
 * once in the constructor, and callers that hold it through getZanState can change it later.
 */
package cn.galvizo.acg.act.flowrecommend.viewmodel;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.HkNorthBuy;

import org.jetbrains.annotations.NotNull;

public final class HkNorthBuyViewModel {
    @NotNull
    private final HkNorthBuy data;
    @NotNull
    private final ObservableBoolean zanState;

    public HkNorthBuyViewModel(@NotNull HkNorthBuy data) {
        this.data = data;
        this.zanState = new ObservableBoolean(false);
        ObservableBoolean observableBoolean = this.zanState;
        OptionGoodsManager mngr = OptionGoodsManager.getInstance();
        boolean z = false;
        // indexOfGoods is called with 0L and the stock id; any non-negative index counts as found
        // and sets the flag to true, and a negative result leaves it false.
        if (mngr.indexOfGoods(0L, data.stockInfo.id) >= 0) {
            z = true;
        }
        observableBoolean.set(z);
    }

    @NotNull
    public final HkNorthBuy getData() {
        return this.data;
    }

    @NotNull
    public final ObservableBoolean getZanState() {
        return this.zanState;
    }
}
