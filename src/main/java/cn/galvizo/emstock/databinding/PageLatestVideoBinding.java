package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_latest_video, with the views its callers read.
 */
public abstract class PageLatestVideoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout;

    /**
     * Set through setViewModel. The Impl only reads its adapter field.
     */
    @Bindable
    protected cn.galvizo.acg.act.learn.video.DailyCourseModel mViewModel;

    /**
     * Receives slot 1 (the list) and slot 2 (the refresh layout); the root LinearLayout stays in
     * the Impl.
     */
    protected PageLatestVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.learn.video.DailyCourseModel viewModel);
}
