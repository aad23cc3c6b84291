/*
 * Holds typed references to the three views of the guandian page: a pull-to-refresh container, its
 * recycler view and the title bar. It declares no bindable variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageGuandianBinding extends ViewDataBinding {
  /**
   * Receives the views already cast by the subclass from the bindings array and keeps them as
   * final public fields for callers.
   */
  protected PageGuandianBinding(Object _bindingComponent,
      View _root, int _localFieldCount,
      PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;
}
