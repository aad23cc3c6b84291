package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

/**
 * Binding for layout/page_kankan_column_favorite: the pull-to-refresh root and its list.
 */
public abstract class PageKankanColumnFavoriteBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the views mapped out of the layout, and never reassigned;
     * refreshLayout is the layout's root view.
     */
    @NonNull
    public final PullToRefreshLayout refreshLayout;

    @NonNull
    public final PullableRecyclerView recyclerView;

    /**
     * Receives the views in the order the Impl maps them: slot 0 is the refresh layout, slot 1 the
     * list.
     */
    protected PageKankanColumnFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullToRefreshLayout refreshLayout
        , PullableRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
