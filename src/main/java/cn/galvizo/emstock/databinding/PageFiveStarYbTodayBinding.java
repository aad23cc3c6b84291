/*
 * Declares the two views of a today page that callers reach directly: the pull-to-refresh
 * container and its pullable list.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageFiveStarYbTodayBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;

    /**
     * Stores the views the subclass resolves; _localFieldCount tells the base class how many
     * observables it tracks.
     */
    protected PageFiveStarYbTodayBinding(Object _bindingComponent, View _root, int _localFieldCount, PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
