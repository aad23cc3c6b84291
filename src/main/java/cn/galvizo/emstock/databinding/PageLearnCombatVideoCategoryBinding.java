package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of PageLearnCombatVideoCategoryBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageLearnCombatVideoCategoryBinding extends ViewDataBinding {

    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.jingchen.pulltorefresh.PullableRecyclerView pullableRecyclerView;

    @Bindable
    protected cn.galvizo.acg.act.learn.video.LearnCombatVideoViewModel mViewModel;

    /**
     * recyclerView and pullableRecyclerView are separate views, each kept in its own field.
     */
    protected PageLearnCombatVideoCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.jingchen.pulltorefresh.PullableRecyclerView pullableRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.pullableRecyclerView = pullableRecyclerView;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.learn.video.LearnCombatVideoViewModel ViewModel);

    /**
     * Returns the field as it stands; it is null until a subclass sets it.
     */
    @Nullable
    public cn.galvizo.acg.act.learn.video.LearnCombatVideoViewModel getViewModel() {
        return mViewModel;
    }
}
