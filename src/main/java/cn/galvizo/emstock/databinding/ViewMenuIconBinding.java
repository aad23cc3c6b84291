package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_menu_icon, with the views its callers read.
 */
public abstract class ViewMenuIconBinding extends ViewDataBinding {

    @Bindable
    protected Object mIconUrl;

    @Bindable
    protected Object mImageUrl;

    protected ViewMenuIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIconUrl(@Nullable Object iconUrl);

    public abstract void setImageUrl(@Nullable Object imageUrl);
}
