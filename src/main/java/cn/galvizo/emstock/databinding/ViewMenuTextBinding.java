package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_menu_text, with the views its callers read.
 */
public abstract class ViewMenuTextBinding extends ViewDataBinding {

    @Bindable
    protected Object mMenuText;

    @Bindable
    protected Object mText;

    protected ViewMenuTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMenuText(@Nullable Object menuText);

    public abstract void setText(@Nullable Object text);
}
