/*
 * Declares the typed handle to the alert list page: a pull-to-refresh container, a list and two
 * text buttons, plus the alert view model variable whose setter the concrete subclass implements.
 * The subclass hands in the views and draws them from the model and the theme.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.alert.AlertViewModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageAlertListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    // variables
    @Bindable
    protected AlertViewModel viewModel;

    /**
     * The subclass looks up the four views and passes them in. The local field count sets how many
     * observables the base class watches.
     */
    protected PageAlertListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullToRefreshLayout refreshLayout
        , PullableRecyclerView recyclerView
        , TextView textFirst
        , TextView textSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
    /**
     * Each implementation must record the model and schedule a rebind, so both button texts follow
     * its selection state.
     */
    public abstract void setViewModel(@Nullable AlertViewModel viewModel);
}
