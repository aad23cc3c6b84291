package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_tickdetail_title, with the views its callers read.
 */
public abstract class ViewTickdetailTitleBinding extends ViewDataBinding {

    @Bindable
    protected Object mGoods;

    /**
     * Exposes no child views. The bound text views are reachable only inside the subclass.
     */
    protected ViewTickdetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Accepts any object, but the value must be a Goods or null, or the next bind throws
     * ClassCastException.
     */
    public abstract void setGoods(@Nullable Object goods);
}
