/*
 * Declares the refresh layout, the recycler view and the bound AttentionDataSource for an
 * attention list page. PageKankanAttentionBindingImpl passes the views into the constructor and
 * implements setAttention. Each view field is final and set once.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.attention.AttentionDataSource;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageKankanAttentionBinding extends ViewDataBinding {
    // variables
    @Bindable protected AttentionDataSource attention;
    
    // views
    @NonNull
    
    public final PullToRefreshLayout pullToRefreshLayout;
    @NonNull
    
    public final PullableRecyclerView recyclerView;
    
    protected PageKankanAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullToRefreshLayout pullToRefreshLayout
        , PullableRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recyclerView = recyclerView;
    }
    
    /**
     * The implementation stores the source without scheduling a rebind.
     */
    public abstract void setAttention(@Nullable AttentionDataSource attention);
    
}
