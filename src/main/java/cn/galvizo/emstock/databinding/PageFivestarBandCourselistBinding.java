/*
 * Holds the pull-to-refresh layout and the recycler view inside it for a course list page. The
 * layout declares no variables, so the subclass only supplies these two views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

  public abstract class PageFivestarBandCourselistBinding extends ViewDataBinding {

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableRecyclerView recyclerView;

  protected PageFivestarBandCourselistBinding(Object _bindingComponent, View _root, int _localFieldCount
      , PullToRefreshLayout refreshLayout
      , PullableRecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
