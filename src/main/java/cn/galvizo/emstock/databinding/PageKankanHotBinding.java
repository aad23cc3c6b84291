/*
 * Declares the refresh layout, the recycler view and the bound KankanHotViewModel for a hot list
 * page. A subclass passes the views into the constructor and implements setHot. Each view field is
 * final and assigned once.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.hot.KankanHotViewModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageKankanHotBinding extends ViewDataBinding {
    // variables
    @Bindable protected KankanHotViewModel mHot;
    
    // views
    @NonNull
    
    public final PullToRefreshLayout pullToRefreshLayout;
    @NonNull
    
    public final PullableRecyclerView recyclerView;
    
    protected PageKankanHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullToRefreshLayout pullToRefreshLayout
        , PullableRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recyclerView = recyclerView;
    }
    
    /**
     * Subclasses decide whether setting the model also schedules a rebind.
     */
    public abstract void setHot(@Nullable KankanHotViewModel hot);
    
}
