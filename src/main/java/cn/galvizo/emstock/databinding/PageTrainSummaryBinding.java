/*
 * Declares the pull-to-refresh layout and pullable RecyclerView that a train-summary page binding
 * exposes. No bindable variable is declared, and the subclass passes both views in through the
 * constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageTrainSummaryBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshLayout refreshLayout;

    @NonNull
    public final PullableRecyclerView recyclerView;

    protected PageTrainSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
