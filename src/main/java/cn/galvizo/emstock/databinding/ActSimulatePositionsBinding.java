/*
 * Holds the views and the bindable view model for a list screen bound to
 * SimulatePositionsViewModel: a PullToRefreshLayout, a PullableRecyclerView and a TitleBar.
 * ActSimulatePositionsBindingImpl passes them in through the constructor and implements
 * setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActSimulatePositionsBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected SimulatePositionsViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots that the subclass registers.
     */
    protected ActSimulatePositionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView,
                                          TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable SimulatePositionsViewModel viewModel);

}
