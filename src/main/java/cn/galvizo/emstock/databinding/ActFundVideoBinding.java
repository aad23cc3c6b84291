/*
 * Holds a layout's pull-to-refresh container, its list and title bar, plus the bound view model; a
 * subclass implements setViewModel and the bind logic.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.video.FundLiveVideoListPage;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActFundVideoBinding extends ViewDataBinding {

    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView listView;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Filled by the subclass's setViewModel and returned as-is by getViewModel, so it may be null.
     */
    @Bindable
    protected FundLiveVideoListPage mViewModel;

    /**
     * Views are passed in the order refresh layout, list, title bar; swapping arguments would
     * store views in the wrong fields.
     */
    protected ActFundVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  PullToRefreshLayout refreshLayout, PullableRecyclerView listView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.titleBar = titleBar;
    }


    public abstract void setViewModel(@Nullable FundLiveVideoListPage viewModel);

    @Nullable
    public FundLiveVideoListPage getViewModel() {
        return mViewModel;
    }

}
