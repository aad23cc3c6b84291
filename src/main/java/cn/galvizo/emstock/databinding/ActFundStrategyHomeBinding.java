/*
 * Declares the typed views of a data-bound layout with a pullable coordinator layout, a refresh
 * layout, a recycler view and a title bar. It also declares two bindable variables, a
 * FundStrategyHomeViewModel and an ItemListener<Integer> page status. The implementation subclass
 * provides both setters, storing into the protected fields. The constructor passes the component,
 * the root and the observable slot count to ViewDataBinding before it keeps the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

import cn.galvizo.acg.share.ItemListener;

public abstract class ActFundStrategyHomeBinding extends ViewDataBinding {
    @NonNull
    public final PullableCoordinatorLayout coordinatorLayout;
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;

    protected ActFundStrategyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           PullableCoordinatorLayout coordinatorLayout, PullToRefreshLayout refreshLayout, RecyclerView recyclerView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    @Bindable
    protected FundStrategyHomeViewModel viewModel;

    public abstract void setViewModel(@Nullable FundStrategyHomeViewModel viewModel);

    @Bindable
    protected ItemListener<Integer> pageStatus;

    public abstract void setPageStatus(@Nullable ItemListener<Integer> pageStatus);

    /**
     * Returns whatever model the implementation's setter last stored, or null if none has been
     * stored.
     */
    public FundStrategyHomeViewModel getViewModel() {
        return viewModel;
    }
}
