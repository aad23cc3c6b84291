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
 * Binding for layout/view_titlebar_menu_more, with the views its callers read.
 */
public abstract class ViewTitlebarMenuMoreBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivMore;

    @NonNull
    public final android.widget.ImageView menuIcon;

    @Bindable
    protected Object mSelected;

    /**
     * ivMore and menuIcon share a type, so a swap between them is not caught.
     */
    protected ViewTitlebarMenuMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivMore
        , android.widget.ImageView menuIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMore = ivMore;
        this.menuIcon = menuIcon;
    }

    /**
     * Accepts any object, and nothing in this class narrows it to a Boolean.
     */
    public abstract void setSelected(@Nullable Object selected);

    /**
     * Returns the raw value last set, which is null before any call.
     */
    @Nullable
    public Object getSelected() {
        return mSelected;
    }

    /**
     * With attachToRoot true, the view is added to root. With false, root only supplies layout
     * params.
     */
    @NonNull
    public static ViewTitlebarMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTitlebarMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTitlebarMenuMoreBinding>inflateInternal(inflater, R.layout.view_titlebar_menu_more, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy.
     */
    @NonNull
    public static ViewTitlebarMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTitlebarMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewTitlebarMenuMoreBinding>inflateInternal(inflater, R.layout.view_titlebar_menu_more, null, false, component);
    }
}
