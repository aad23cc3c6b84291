/*
 * Declares the views of a strategy home page: a pull-to-refresh layout, a pullable coordinator
 * layout and two recycler views. It holds no bindable variables, and the constructor only stores
 * the views its subclass supplies.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

public abstract class PageStrategyHomeBinding extends ViewDataBinding {

    @NonNull
    public final PullableCoordinatorLayout coordinatorLayout;
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView topRecyclerView;

    protected PageStrategyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, PullableCoordinatorLayout coordinatorLayout, PullToRefreshLayout refreshLayout, RecyclerView topRecyclerView, RecyclerView bottomRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.refreshLayout = refreshLayout;
        this.topRecyclerView = topRecyclerView;
        this.bottomRecyclerView = bottomRecyclerView;
    }
    /**
     * Declared after the constructor but still final; the constructor is where it is assigned.
     */
    @NonNull
    public final RecyclerView bottomRecyclerView;

}
