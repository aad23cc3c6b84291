package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_hushen_func_btns, with the views its callers read.
 */
public abstract class ItemHushenFuncBtnsBinding extends ViewDataBinding {

    /**
     * Typed as Object. The Impl binds it only when it is a HuShenFuncBtn and treats anything else
     * as no button.
     */
    @Bindable
    protected Object mFuncBtn;

    /**
     * The Impl attaches a click only when this is an ItemListener.
     */
    @Bindable
    protected Object mListener;

    protected ItemHushenFuncBtnsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFuncBtn(@Nullable Object funcBtn);

    public abstract void setListener(@Nullable Object listener);
}
