/*
 * Holds typed references to the daily history screen's refresh layout, recycler list and title
 * bar. The constructor fills them once for the implementing class, and callers use these public
 * final fields instead of looking the views up by id.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActFundHistoryDailyBinding extends ViewDataBinding {


    // bind values
    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout pullToRefreshLayout;
    @NonNull
    public final com.jingchen.pulltorefresh.PullableRecyclerView recyclerView;
    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;


    protected ActFundHistoryDailyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jingchen.pulltorefresh.PullToRefreshLayout pullToRefreshLayout
        , com.jingchen.pulltorefresh.PullableRecyclerView recyclerView
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        ) {
        // Passes the observable slot count to ViewDataBinding before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
