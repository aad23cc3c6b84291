package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/view_center_title_with_subtitle: a title bar's centre item, a title over a
 * subtitle.
 */
public abstract class ViewCenterTitleWithSubtitleBinding extends ViewDataBinding {

    /**
     * Written by setTitle. It is null until then and is shown in the first text view.
     */
    @Bindable
    protected String mTitle;

    /**
     * Written by setSubtitle. It is null until then and is shown in the second text view.
     */
    @Bindable
    protected String mSubtitle;

    protected ViewCenterTitleWithSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * Binds with the default component. Pass attachToRoot as false to add the view to root
     * yourself.
     */
    @NonNull
    public static ViewCenterTitleWithSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewCenterTitleWithSubtitleBinding>inflateInternal(inflater, R.layout.view_center_title_with_subtitle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach it.
     */
    @NonNull
    public static ViewCenterTitleWithSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
