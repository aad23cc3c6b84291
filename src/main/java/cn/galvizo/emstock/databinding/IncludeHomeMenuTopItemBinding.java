package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_home_menu_top_item, with the views its callers read.
 */
public abstract class IncludeHomeMenuTopItemBinding extends ViewDataBinding {

    @Bindable
    protected Object mMenuInfo;

    @Bindable
    protected Object mMenuListener;

    protected IncludeHomeMenuTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMenuInfo(@Nullable Object menuInfo);

    public abstract void setMenuListener(@Nullable Object menuListener);
}
