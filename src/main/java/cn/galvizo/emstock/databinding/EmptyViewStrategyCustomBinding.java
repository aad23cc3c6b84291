/*
 * Declares the binding type for the empty_view_strategy_custom layout: it exposes the progress bar
 * and two observable flags, expanded and loading, that subclasses must accept. setIsEmpty and
 * setIsLoading forward to those setters. The inflate methods create the layout through
 * ViewDataBinding.inflateInternal.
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

public abstract class EmptyViewStrategyCustomBinding extends ViewDataBinding {
    @Bindable
    protected ObservableBoolean expanded;

    @Bindable
    protected ObservableBoolean loading;

    @NonNull
    public final ProgressBar progressBar;

    protected EmptyViewStrategyCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    public abstract void setExpanded(@Nullable ObservableBoolean expanded);

    public abstract void setLoading(@Nullable ObservableBoolean loading);

    /** The empty flag (bound as expanded) and the loading flag, under the names StrategyCustomPage sets. */
    public void setIsEmpty(@Nullable ObservableBoolean isEmpty) {
        setExpanded(isEmpty);
    }

    public void setIsLoading(@Nullable ObservableBoolean isLoading) {
        setLoading(isLoading);
    }

    @NonNull
    public static EmptyViewStrategyCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyViewStrategyCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root view to a container itself.
        return (EmptyViewStrategyCustomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_view_strategy_custom, null, false, component);
    }
}
