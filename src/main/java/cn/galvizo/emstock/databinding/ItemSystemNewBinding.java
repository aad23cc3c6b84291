package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_system_new, with the views its callers read.
 */
public abstract class ItemSystemNewBinding extends ViewDataBinding {

    /**
     * Typed as Object, so setItem accepts any value without a cast.
     */
    @Bindable
    protected Object mItem;

    protected ItemSystemNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable Object item);
}
