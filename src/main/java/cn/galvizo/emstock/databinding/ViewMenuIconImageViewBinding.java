package cn.galvizo.emstock.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/view_menu_icon_image_view, with the views its callers read.
 */
public abstract class ViewMenuIconImageViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;

    @Bindable
    protected Object mIconRes;

    protected ViewMenuIconImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setIconRes(@Nullable Object iconRes);

    @NonNull
    public static ViewMenuIconImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMenuIconImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewMenuIconImageViewBinding>inflateInternal(inflater, R.layout.view_menu_icon_image_view, root, attachToRoot, component);
    }

    @NonNull
    public static ViewMenuIconImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMenuIconImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewMenuIconImageViewBinding>inflateInternal(inflater, R.layout.view_menu_icon_image_view, null, false, component);
    }
}
