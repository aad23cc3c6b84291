/*
 * Base binding for a strategy list's empty or loading view. It exposes the progress bar and
 * bindable loading and empty state. The inflate helpers build the view from the
 * empty_view_strategy_list layout without a parent. The setters are left to a generated subclass,
 * which stores the values and schedules a rebind.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewStrategyListBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    protected ObservableBoolean loadingState;
    @Bindable
    protected boolean showEmpty;

    protected EmptyViewStrategyListBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.progressBar = progressBar;
    }

    /**
     * Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static EmptyViewStrategyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyViewStrategyListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false returns a detached view tree that the caller
        // must add to a container itself.
        return (EmptyViewStrategyListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_view_strategy_list, null, false, bindingComponent);
    }

    public abstract void setEmptyState(@Nullable ObservableBoolean itemState);

    public abstract void setShowEmpty(boolean isEmpty);

    public abstract void setLoadingState(@Nullable ObservableBoolean loadingState);

}
