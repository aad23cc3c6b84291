/*
 * Declares the three views and the view model variable for a layout with a pull-to-refresh layout,
 * a recycler view and a title bar. The constructor passes the root and the observed-field count to
 * ViewDataBinding and stores the views it is given. setViewData is left to the subclass, which
 * stores the model and rebinds.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.godeye_look.FengkouViewModel;

public abstract class ActFengkouFullviewBinding extends ViewDataBinding {

    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout pullRefreshLayout;
    @NonNull
    public final com.jingchen.pulltorefresh.PullableRecyclerView recyclerView;
    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;
    // variables.
    @Bindable
    protected FengkouViewModel mViewData;

    protected ActFengkouFullviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jingchen.pulltorefresh.PullToRefreshLayout pullRefreshLayout
        , com.jingchen.pulltorefresh.PullableRecyclerView recyclerView
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullRefreshLayout = pullRefreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    /**
     * An implementation stores the model, marks it dirty and requests a rebind; null is accepted
     * and results in a null adapter being bound.
     */
    public abstract void setViewData(@Nullable FengkouViewModel viewData);

}
