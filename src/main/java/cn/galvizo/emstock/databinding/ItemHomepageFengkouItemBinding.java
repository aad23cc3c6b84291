package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_homepage_fengkou_item, with the views its callers read.
 */
public abstract class ItemHomepageFengkouItemBinding extends ViewDataBinding {

    /**
     * Null until setFengKouItem is called; all texts then fall back to "--" or empty.
     */
    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.home.FengKouDto mFengKouItem;

    protected ItemHomepageFengkouItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFengKouItem(@Nullable cn.galvizo.acg.data.protocol.webapi.home.FengKouDto fengKouItem);
}
