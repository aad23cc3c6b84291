/*
 * Exposes the two views of a pull-to-refresh list page, the refresh layout and the recycler view,
 * to the code that inflates it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PagePtrRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableRecyclerView recyclerView;

  /**
   * Stores the references given by the implementation, which passes the root view as
   * refreshLayout.
   */
  protected PagePtrRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
