/*
 * Base binding type for a list page with a PullToRefreshLayout, a PullableRecyclerView and an
 * empty-state TextView, all held as final fields. It also has a bindable
 * SimulatePositionsViewModel field that implementing classes fill through setHomeModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.em.simulate.home.SimulatePositionsViewModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageSimulateHomeBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableRecyclerView listView;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected SimulatePositionsViewModel mHomeModel;

  protected PageSimulateHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout refreshLayout, PullableRecyclerView listView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.emptyText = emptyText;
  }

  public abstract void setHomeModel(@Nullable SimulatePositionsViewModel homeModel);

  /**
   * Alias that forwards to setHomeModel, so either name sets the same model and triggers the same
   * rebind.
   */
  public void setViewModel(SimulatePositionsViewModel value) {
    setHomeModel(value);
  }
}
