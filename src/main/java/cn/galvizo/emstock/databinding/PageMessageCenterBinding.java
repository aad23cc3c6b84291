/*
 * Base binding for a pull-to-refresh page: it stores the PullToRefreshLayout and
 * PullableRecyclerView passed in by a subclass as public fields and declares no view-model setter,
 * so callers reach both views directly.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableRecyclerView pullableList;

  protected PageMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout refreshLayout, PullableRecyclerView pullableList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.pullableList = pullableList;
  }
}
