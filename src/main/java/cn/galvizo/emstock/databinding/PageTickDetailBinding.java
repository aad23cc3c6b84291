/*
 * Declares what a tick-detail page binding exposes: a pull-to-refresh layout, a pullable
 * RecyclerView, a title bar and a bindable TickDetailViewModel. The concrete subclass supplies the
 * views from its mapped array and implements the setter.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.TickDetailViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageTickDetailBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshLayout refreshLayout;

    @NonNull
    public final PullableRecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Holds the model last passed to setTickDetailViewModel; it is null until then.
     */
    @Bindable
    protected TickDetailViewModel mTickDetailViewModel;

    protected PageTickDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setTickDetailViewModel(@Nullable TickDetailViewModel viewModel);

}
