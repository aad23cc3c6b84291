package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_fengkou_fullview_header, with the views its callers read.
 */
public abstract class ItemFengkouFullviewHeaderBinding extends ViewDataBinding {

    /**
     * Either a plain value or an ObservableField; the Impl follows the field's changes and shows
     * either after a fixed label.
     */
    @Bindable
    protected Object mRangeText;

    protected ItemFengkouFullviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRangeText(@Nullable Object rangeText);
}
