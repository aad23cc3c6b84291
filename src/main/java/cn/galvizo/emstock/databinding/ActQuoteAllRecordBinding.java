/*
 * Declares handles for a layout with a title bar above a pull-to-refresh container wrapping a
 * pullable list. There is no bindable variable, and a concrete subclass resolves the three views
 * and applies theming.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActQuoteAllRecordBinding extends ViewDataBinding {

    @NonNull
    public final PullToRefreshLayout refreshLayout;

    @NonNull
    public final PullableRecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The local field count is passed unchanged to ViewDataBinding.
     */
    protected ActQuoteAllRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
