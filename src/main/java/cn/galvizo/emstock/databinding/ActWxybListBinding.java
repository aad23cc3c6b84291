/*
 * Keeps a pull-to-refresh layout, a pullable recycler view and a title bar as public final fields.
 * A subclass constructor passes them in with the binding component, root view and observed-field
 * count, and they are fixed from then on.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActWxybListBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshLayout pullToRefreshLayout;
    @NonNull
    public final PullableRecyclerView pullableRecyclerView;
    @NonNull
    public final TitleBar titleBar;

    protected ActWxybListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 PullToRefreshLayout pullToRefreshLayout, PullableRecyclerView pullableRecyclerView,
                                 TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.pullableRecyclerView = pullableRecyclerView;
        this.titleBar = titleBar;
    }
}
