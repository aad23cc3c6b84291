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
 * Binding for layout/empty_view_simple, with the views its callers read.
 */
public abstract class EmptyViewSimpleBinding extends ViewDataBinding {

    /**
     * Only mLoading is typed; the other variables are held as plain Object and read, if at all, by
     * the implementation.
     */
    @Bindable
    protected Object mEmptyInfo;

    @Bindable
    protected Object mEmptyModel;

    @Bindable
    protected Object mEmptyText;

    @Bindable
    protected androidx.databinding.ObservableBoolean mLoading;

    @Bindable
    protected Object mTip;

    @Bindable
    protected Object mEmptyViewModel;

    @Bindable
    protected Object mViewModel;

    @Bindable
    protected Object mEmptyState;

    /**
     * localFieldCount is the number of observable slots the implementation registers.
     */
    protected EmptyViewSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEmptyInfo(@Nullable Object emptyInfo);

    @Nullable
    public Object getEmptyInfo() {
        return mEmptyInfo;
    }

    public abstract void setEmptyModel(@Nullable Object emptyModel);

    @Nullable
    public Object getEmptyModel() {
        return mEmptyModel;
    }

    public abstract void setEmptyText(@Nullable Object emptyText);

    @Nullable
    public Object getEmptyText() {
        return mEmptyText;
    }

    public abstract void setLoading(@Nullable androidx.databinding.ObservableBoolean loading);

    @Nullable
    public androidx.databinding.ObservableBoolean getLoading() {
        return mLoading;
    }

    public abstract void setTip(@Nullable Object tip);

    @Nullable
    public Object getTip() {
        return mTip;
    }

    public abstract void setEmptyViewModel(@Nullable Object emptyViewModel);

    @Nullable
    public Object getEmptyViewModel() {
        return mEmptyViewModel;
    }

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    public abstract void setEmptyState(@Nullable Object emptyState);

    @Nullable
    public Object getEmptyState() {
        return mEmptyState;
    }

    /**
     * Inflates with the default DataBindingComponent; with attachToRoot false, root is not made
     * the parent of the inflated view.
     */
    @NonNull
    public static EmptyViewSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyViewSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component overloads are for callers that pass their own component; the others pass
        // the default.
        return ViewDataBinding.<EmptyViewSimpleBinding>inflateInternal(inflater, R.layout.empty_view_simple, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyViewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyViewSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EmptyViewSimpleBinding>inflateInternal(inflater, R.layout.empty_view_simple, null, false, component);
    }
}
