/*
 * Base binding for a pull-to-refresh page. It exposes the refresh layout and its recycler view as
 * final fields, and declares a bindable LiveDynamicFragment that a subclass stores.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.focus.LiveDynamicFragment;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageLiveBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableRecyclerView recyclerView;

  /**
   * PageLiveBindingImpl only stores this reference; none of its binding expressions read it.
   */
  @Bindable
  protected LiveDynamicFragment viewModel;

  protected PageLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable LiveDynamicFragment viewModel);
}
