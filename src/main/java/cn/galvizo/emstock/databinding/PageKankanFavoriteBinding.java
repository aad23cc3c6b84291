/*
 * Declares the refresh layout, the recycler view and the bound FavoriteDataSource for a favourites
 * list page. PageKankanFavoriteBindingImpl passes the views into the constructor and implements
 * setFavorite. The view fields are final and assigned once.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.favorite.FavoriteDataSource;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageKankanFavoriteBinding extends ViewDataBinding {
    // variables
    @Bindable protected FavoriteDataSource mFavorite;
    
    // views
    @NonNull
    
    public final PullToRefreshLayout pullToRefreshLayout;
    @NonNull
    
    public final PullableRecyclerView recyclerView;
    
    protected PageKankanFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullToRefreshLayout pullToRefreshLayout
        , PullableRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recyclerView = recyclerView;
    }
    
    /**
     * The implementation only stores the source and schedules no rebind.
     */
    public abstract void setFavorite(@Nullable FavoriteDataSource favorite);
    
}
