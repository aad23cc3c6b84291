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
 * Binding for layout/view_title_guzhidai, with the views its callers read.
 */
public abstract class ViewTitleGuzhidaiBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View iconLeft;

    @NonNull
    public final android.view.View iconRight;

    @Bindable
    protected Object mText;

    /**
     * iconLeft and iconRight are both plain Views, so swapping the arguments compiles and is not
     * caught.
     */
    protected ViewTitleGuzhidaiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View iconLeft
        , android.view.View iconRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }

    /**
     * Accepts any object. Its toString() becomes the title text, and null leaves the title empty.
     */
    public abstract void setText(@Nullable Object text);

    /**
     * With attachToRoot true, the view is added to root. With false, root only supplies layout
     * params.
     */
    @NonNull
    public static ViewTitleGuzhidaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTitleGuzhidaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTitleGuzhidaiBinding>inflateInternal(inflater, R.layout.view_title_guzhidai, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy.
     */
    @NonNull
    public static ViewTitleGuzhidaiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTitleGuzhidaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewTitleGuzhidaiBinding>inflateInternal(inflater, R.layout.view_title_guzhidai, null, false, component);
    }
}
