/*
 * Abstract base for the message-list page binding: it exposes the pull-to-refresh container and
 * its recycler view as public final fields. The subclass constructor sets both once from the views
 * it looked up, and no variables are declared.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageMessageListBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;

    protected PageMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
