package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_pop_optional_field_edit_add, with the views its callers read.
 */
public abstract class ItemPopOptionalFieldEditAddBinding extends ViewDataBinding {

    /**
     * getItem returns whatever was last set, of any type. The Impl binds it only when it is an
     * OptionalFiledEditAddAdapter.CheckableField.
     */
    @Bindable
    protected Object mItem;

    protected ItemPopOptionalFieldEditAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable Object item);

    @Nullable
    public Object getItem() {
        return mItem;
    }
}
