package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/header_moni, with the views its callers read.
 */
public abstract class HeaderMoniBinding extends ViewDataBinding {

    /**
     * Typed Object here, but HeaderMoniBindingImpl casts it to MoNiViewModel when binding, so any
     * other type fails with a ClassCastException at bind time rather than when it is set.
     */
    @Bindable
    protected Object mMoni;

    protected HeaderMoniBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMoni(@Nullable Object moni);
}
