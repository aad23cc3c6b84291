package cn.galvizo.emstock.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/item_search_recommend_grid, with the views its callers read.
 */
public abstract class ItemSearchRecommendGridBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView digitalText;

    @NonNull
    public final android.widget.TextView titleText;

    protected ItemSearchRecommendGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView digitalText
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.digitalText = digitalText;
        this.titleText = titleText;
    }

    /**
     * Inflates with the default component set through DataBindingUtil.
     */
    @NonNull
    public static ItemSearchRecommendGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchRecommendGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With root null, its
        // layout_* attributes have no parent to resolve against.
        return ViewDataBinding.<ItemSearchRecommendGridBinding>inflateInternal(inflater, R.layout.item_search_recommend_grid, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchRecommendGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchRecommendGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates with no parent and unattached, so the caller adds the view and supplies
        // its layout params.
        return ViewDataBinding.<ItemSearchRecommendGridBinding>inflateInternal(inflater, R.layout.item_search_recommend_grid, null, false, component);
    }
}
