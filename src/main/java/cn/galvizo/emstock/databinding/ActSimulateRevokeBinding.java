/*
 * Declares the revoke screen's binding. It exposes the progress bar, pull-to-refresh layout,
 * pullable list and title bar, and holds the SimulateRevokeViewModel being bound. The constructor
 * stores the views passed in by the implementing class, which also supplies setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.em.simulate.revoke.SimulateRevokeViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActSimulateRevokeBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected SimulateRevokeViewModel viewModel;

    protected ActSimulateRevokeBinding(Object bindingComponent, View root_, int localFieldCount, ProgressBar progressBar, PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView, TitleBar titleBar) {
        super(bindingComponent, root_, localFieldCount);
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable SimulateRevokeViewModel ViewModel);

}
