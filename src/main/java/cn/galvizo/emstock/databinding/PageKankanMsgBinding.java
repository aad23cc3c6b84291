/*
 * Abstract holder for a page's pull-to-refresh layout, its recycler view and a bindable model. The
 * concrete subclass casts the mapped views and hands them to the constructor, which stores them in
 * final fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.msg.KankanMsgViewModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageKankanMsgBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshLayout pullToRefreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;

    /**
     * Assigned only through setViewModel in the subclass; no binding pass reads it.
     */
    @Bindable
    protected KankanMsgViewModel viewModel;

    protected PageKankanMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullToRefreshLayout pullToRefreshLayout
        , PullableRecyclerView recyclerView
    ) {
        // The subclass passes 1 here, for the theme holder slot.
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.kankan.msg.KankanMsgViewModel viewModel);
}
