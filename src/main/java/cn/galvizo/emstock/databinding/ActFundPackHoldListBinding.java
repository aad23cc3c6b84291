/*
 * Declares the typed view fields for a data-bound layout with a pull-to-refresh wrapper, a
 * pullable recycler view and a title bar, which a generated implementation fills. The constructor
 * passes the binding component, the root and the observable slot count to ViewDataBinding, then
 * stores the three views. It declares no bindable variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActFundPackHoldListBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshLayout pullToRefreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;

    protected ActFundPackHoldListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           PullToRefreshLayout pullToRefreshLayout, PullableRecyclerView recyclerView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
