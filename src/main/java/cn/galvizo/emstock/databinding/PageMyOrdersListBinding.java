/*
 * Holds the progress bar, pull-to-refresh layout and pull-able RecyclerView of an orders page,
 * plus the ordersData view model as a bindable variable. The constructor stores the views it is
 * given, and setOrdersData is left to a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.orders.MyOrdersListViewModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageMyOrdersListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerOrders;
    // variables
    @Bindable
    protected MyOrdersListViewModel ordersData;

    /**
     * The implementation shown stores the model, sets its dirty bit, notifies property 284 and
     * requests a rebind.
     */
    public abstract void setOrdersData(@Nullable MyOrdersListViewModel ordersData);

    protected PageMyOrdersListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressLoading
        , PullToRefreshLayout refreshLayout
        , PullableRecyclerView recyclerOrders
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLoading = progressLoading;
        this.refreshLayout = refreshLayout;
        this.recyclerOrders = recyclerOrders;
    }

}
