/*
 * Declares the recycler view and the pull-to-refresh layout around it for a recommendation feed
 * page, plus a bindable view-model slot. The subclass passes both views to the constructor and
 * implements setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.flowrecommend.FlowRecommendViewModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

  public abstract class PageFlowRecommendBinding extends ViewDataBinding {

  /**
   * Holds whatever the subclass's setViewModel receives, including null.
   */
  @Bindable
  protected FlowRecommendViewModel mViewModel;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableRecyclerView recyclerView;

  protected PageFlowRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
      , PullToRefreshLayout refreshLayout
      , PullableRecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable FlowRecommendViewModel _viewModel);
}
