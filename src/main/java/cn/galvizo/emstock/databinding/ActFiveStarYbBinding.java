/*
 * Holds eight views for a layout that has two images, a LinearLayout container, a pull-to-refresh
 * layout, two recycler views, a title bar and a text view, with no bound variables. The
 * constructor passes the root and the observed-field count to ViewDataBinding and stores each view
 * in its final field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActFiveStarYbBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView textView;

    /**
     * The types repeat, so two ImageViews and two RecyclerViews given in swapped order would still
     * compile; a caller must keep this parameter order.
     */
    protected ActFiveStarYbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.LinearLayout container
        , com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView secondRecyclerView
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleBar = titleBar;
        this.textView = textView;
    }

}
