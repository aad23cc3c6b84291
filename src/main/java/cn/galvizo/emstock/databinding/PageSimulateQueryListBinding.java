/*
 * Declares the views and the query-model variable of the simulated query list page binding. A
 * generated subclass fills the fields from the inflated views and binds the model to them. The
 * calendar is an included child binding, and the refresh layout wraps the recycler list.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.em.simulate.query.SimulateQueryModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageSimulateQueryListBinding extends ViewDataBinding {
    @NonNull
    public final VSimulateQueryCalendarBinding calendar;
    @Bindable
    protected SimulateQueryModel queryModel;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setQueryModel(@Nullable SimulateQueryModel simulateQueryModel);

    protected PageSimulateQueryListBinding(Object obj, View view, int i, VSimulateQueryCalendarBinding calendar, ProgressBar progressBar, PullToRefreshLayout pullToRefreshLayout, PullableRecyclerView pullableRecyclerView) {
        super(obj, view, i);
        this.calendar = calendar;
        this.progressBar = progressBar;
        this.refreshLayout = pullToRefreshLayout;
        this.recyclerView = pullableRecyclerView;
    }
}
