/*
 * Declares the views of the strategy pick page and its chosenState view-model variable. The views
 * are content, left and right layouts, a pullable coordinator layout, and a recycler list inside a
 * pull-to-refresh layout. A generated subclass fills the fields and updates them from the model
 * and the theme.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

public abstract class PageStrategyChosenBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final PullableCoordinatorLayout coordinatorLayout;
    /**
     * Read by the subclass during each binding pass; change it only through setChosenState so that
     * the change is flagged for rebinding.
     */
    @Bindable
    protected StrategyChosenViewModel chosenState;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Implementations store the model and request a rebind; null is accepted.
     */
    public abstract void setChosenState(@Nullable StrategyChosenViewModel strategyChosenViewModel);

    protected PageStrategyChosenBinding(Object obj, View view, int i, LinearLayout linearLayout, PullableCoordinatorLayout pullableCoordinatorLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, PullToRefreshLayout pullToRefreshLayout, RecyclerView recyclerView) {
        super(obj, view, i);
        this.contentLayout = linearLayout;
        this.coordinatorLayout = pullableCoordinatorLayout;
        this.leftLayout = linearLayout2;
        this.rightLayout = linearLayout3;
        this.refreshLayout = pullToRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
