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
 * Binding for layout/view_home_titlebar_img, with the views its callers read.
 */
public abstract class ViewHomeTitlebarImgBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.ImageView ivTitleImg;

    @Bindable
    protected Object mMultiPeriod;

    /**
     * The two image views come from the subclass in tagged-index order, 1 then 2.
     */
    protected ViewHomeTitlebarImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.ImageView ivTitleImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.ivTitleImg = ivTitleImg;
    }

    /**
     * The implementation stores the value and marks the binding dirty.
     */
    public abstract void setMultiPeriod(@Nullable Object multiPeriod);

    @Nullable
    public Object getMultiPeriod() {
        return mMultiPeriod;
    }

    @NonNull
    public static ViewHomeTitlebarImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated: callers should use the overload without a component, which takes the default.
     */
    @NonNull
    @Deprecated
    public static ViewHomeTitlebarImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through the binding machinery so the generated subclass, not a bare view, is
        // returned.
        return ViewDataBinding.<ViewHomeTitlebarImgBinding>inflateInternal(inflater, R.layout.view_home_titlebar_img, root, attachToRoot, component);
    }

    @NonNull
    public static ViewHomeTitlebarImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHomeTitlebarImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root comes back detached and the caller must add it to a view
        // group.
        return ViewDataBinding.<ViewHomeTitlebarImgBinding>inflateInternal(inflater, R.layout.view_home_titlebar_img, null, false, component);
    }
}
