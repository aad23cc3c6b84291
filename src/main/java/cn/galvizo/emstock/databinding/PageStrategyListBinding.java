/*
 * Base binding for a strategy list page that exposes its pull-to-refresh layout and the pullable
 * RecyclerView inside it as public final fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageStrategyListBinding extends ViewDataBinding {

    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;

    /**
     * Subclasses pass in views they have already resolved, plus the number of observable slots
     * they watch.
     */
    protected PageStrategyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
