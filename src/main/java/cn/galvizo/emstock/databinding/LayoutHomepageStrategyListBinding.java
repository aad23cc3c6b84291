/*
 * Declares the two included strategy-item bindings, plus a bindable strategy list and click
 * callback. The concrete subclass reads the two protected fields when it binds.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto;
import cn.galvizo.acg.share.ValueCallback2;

import java.util.List;

public abstract class LayoutHomepageStrategyListBinding extends ViewDataBinding {
    @NonNull
    public final ItemHomepageStrategyListBinding itemFirst;
    @NonNull
    public final ItemHomepageStrategyListBinding itemSecond;
    /**
     * Set through setStrategyCallback and handed on unchanged to both items.
     */
    @Bindable
    protected ValueCallback2<ChosenStockStrategyDto> strategyCallback;
    @Bindable
    protected List<ChosenStockStrategyDto> strategyList;

    protected LayoutHomepageStrategyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemHomepageStrategyListBinding itemFirst, ItemHomepageStrategyListBinding itemSecond
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
    }
}
