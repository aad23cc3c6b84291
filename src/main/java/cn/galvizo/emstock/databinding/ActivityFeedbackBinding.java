/*
 * Holds the views of a feedback topic list screen, which are a list view, its pull-to-refresh
 * container and a title bar, together with the presenter bound to them. A subclass implements
 * setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.feedback.FeedbackTopicListPresenter;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableListView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final PullableListView listView;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected FeedbackTopicListPresenter mViewModel;

  /**
   * ptrLayout is assigned from refreshLayout in the constructor, so both fields refer to the same
   * view.
   */
  public final PullToRefreshLayout ptrLayout;
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullableListView listView, PullToRefreshLayout refreshLayout, TitleBar titleBar) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.ptrLayout = this.refreshLayout;
  }

  public abstract void setViewModel(@Nullable FeedbackTopicListPresenter viewModel);
}
