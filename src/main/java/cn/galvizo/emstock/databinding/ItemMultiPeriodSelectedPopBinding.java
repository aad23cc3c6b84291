package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_multi_period_selected_pop, with the views its callers read.
 */
public abstract class ItemMultiPeriodSelectedPopBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView labelView;

    /**
     * Must be a PeriodItem or null, because ItemMultiPeriodSelectedPopBindingImpl casts it when
     * binding.
     */
    @Bindable
    protected Object mItem;

    /**
     * Only labelView is passed in; the subclass keeps the root itself.
     */
    protected ItemMultiPeriodSelectedPopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

    public abstract void setItem(@Nullable Object item);
}
