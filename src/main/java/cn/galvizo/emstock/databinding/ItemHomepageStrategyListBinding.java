/*
 * Base type for a strategy list row: it holds a bindable strategy and a click callback, and
 * subclasses render the strategy and pass clicks to that callback.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto;
import cn.galvizo.acg.share.ValueCallback2;

public abstract class ItemHomepageStrategyListBinding extends ViewDataBinding {

    @Bindable
    protected ChosenStockStrategyDto strategy;
    @Bindable
    protected ValueCallback2<ChosenStockStrategyDto> clickHandler;

    protected ItemHomepageStrategyListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value and schedule a rebind; null is allowed.
     */
    public abstract void setStrategy(@Nullable ChosenStockStrategyDto strategy);

    public abstract void setClickHandler(@Nullable ValueCallback2<ChosenStockStrategyDto> clickHandler);
}
