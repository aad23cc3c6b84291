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
 * Binding for layout/view_strategy_detail_title, with the views its callers read.
 */
public abstract class ViewStrategyDetailTitleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivNext;

    @NonNull
    public final android.widget.ImageView ivPrev;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * ivNext, ivPrev and tvTitle arrive in that order. The two ImageViews share a type, so a swap
     * between them is not caught.
     */
    protected ViewStrategyDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivNext
        , android.widget.ImageView ivPrev
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNext = ivNext;
        this.ivPrev = ivPrev;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout params, and the caller must add getRoot() itself.
     */
    @NonNull
    public static ViewStrategyDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component. The other overloads use the default one.
     */
    @NonNull
    @Deprecated
    public static ViewStrategyDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewStrategyDetailTitleBinding>inflateInternal(inflater, R.layout.view_strategy_detail_title, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params apply and the
     * caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static ViewStrategyDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStrategyDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewStrategyDetailTitleBinding>inflateInternal(inflater, R.layout.view_strategy_detail_title, null, false, component);
    }
}
