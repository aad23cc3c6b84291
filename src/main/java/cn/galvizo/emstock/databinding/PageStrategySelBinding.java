package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

/**
 * Binding for layout/page_strategy_sel: the fund picking strategies' pull-to-refresh list (its
 * headers and sections come from the page's adapter).
 */
public abstract class PageStrategySelBinding extends ViewDataBinding {

    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;

    /**
     * The subclass passes the root pull layout (mapped index 0) and its list (index 1); neither
     * can be null.
     */
    protected PageStrategySelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
