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
 * Binding for layout/view_cmfb_title, with the views its callers read.
 */
public abstract class ViewCmfbTitleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView leftImage;

    @NonNull
    public final android.widget.ImageView rightImage;

    /**
     * Any object. Its toString() is shown as the title, and a null title clears the text.
     */
    @Bindable
    protected Object mTitle;

    protected ViewCmfbTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftImage
        , android.widget.ImageView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    /**
     * Takes any object, or null.
     */
    public abstract void setTitle(@Nullable Object title);

    @NonNull
    public static ViewCmfbTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The deprecated overload takes one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCmfbTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the library creates for R.layout.view_cmfb_title, typed as this
        // class.
        return ViewDataBinding.<ViewCmfbTitleBinding>inflateInternal(inflater, R.layout.view_cmfb_title, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCmfbTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCmfbTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewCmfbTitleBinding>inflateInternal(inflater, R.layout.view_cmfb_title, null, false, component);
    }
}
