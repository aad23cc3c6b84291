/*
 * Declares the view handles and bindable model for a page where a pull-to-refresh layout wraps a
 * recycler view. A concrete subclass casts both views, passes them to the constructor and
 * implements setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.jinghua.KankanJinghuaViewModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageKankanJinghuaBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshLayout pullToRefreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;

    /**
     * Assigned only through the subclass's setViewModel.
     */
    @Bindable
    protected KankanJinghuaViewModel viewModel;

    protected PageKankanJinghuaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullToRefreshLayout pullToRefreshLayout
        , PullableRecyclerView recyclerView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve; the
        // subclass passes 1 for its theme holder.
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.kankan.jinghua.KankanJinghuaViewModel viewModel);
}
