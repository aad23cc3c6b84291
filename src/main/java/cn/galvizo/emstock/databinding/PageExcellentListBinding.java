package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_excellent_list, with the views its callers read.
 */
public abstract class PageExcellentListBinding extends ViewDataBinding {

    @NonNull
    public final com.jingchen.pulltorefresh.PullableRecyclerView recyclerView;

    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout;

    /**
     * Stored as Object, so any type is accepted.
     */
    @Bindable
    protected Object mViewModel;

    /**
     * Views arrive in slot order: recyclerView from slot 1, refreshLayout from slot 2.
     */
    protected PageExcellentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jingchen.pulltorefresh.PullableRecyclerView recyclerView
        , com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable Object viewModel);
}
