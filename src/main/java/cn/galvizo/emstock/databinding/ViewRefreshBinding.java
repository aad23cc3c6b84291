/*
 * Holds the single ImageView of the refresh layout under three names: icon, ivRefresh and
 * refreshView all refer to the same object. inflate creates the view_refresh layout through
 * DataBindingUtil under the given parent.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewRefreshBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    public final ImageView ivRefresh;

    public final ImageView refreshView;
    protected ViewRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        // The aliases are copied from icon after it is set, so they are not null.
        this.ivRefresh = this.icon;
        this.refreshView = this.icon;
    }

    @NonNull
    public static ViewRefreshBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view is added to root;
        // otherwise the caller must add it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, cn.galvizo.emstock.R.layout.view_refresh, root, attachToRoot);
    }
}
