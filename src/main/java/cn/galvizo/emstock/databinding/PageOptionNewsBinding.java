/*
 * Declares the views and the bindable OptionGoodsRequest slot for an option news page. The views
 * are a pull-to-refresh container, a pullable news list and a frame for empty-state content, and
 * the concrete subclass passes in the inflated instances.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.OptionGoodsRequest;
import cn.galvizo.acg.widget.InfoPtrLayout;

import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageOptionNewsBinding extends ViewDataBinding {

    @NonNull
    public final InfoPtrLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView newsList;
    @NonNull
    public final android.widget.FrameLayout emptyContainer;
    /**
     * This holds the request model that the subclass's expressions read; it stays null until the
     * subclass assigns it.
     */
    @Bindable
    protected OptionGoodsRequest mViewModel;

    protected PageOptionNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InfoPtrLayout refreshLayout
        , PullableRecyclerView newsList
        , android.widget.FrameLayout emptyContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.newsList = newsList;
        this.emptyContainer = emptyContainer;
    }
}
