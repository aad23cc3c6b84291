/*
 * Exposes the live-VIP layout's pull-to-refresh container, its recycler view and the title bar,
 * all fixed by the constructor, plus a bindable LiveVipFragment slot in mViewModel. Subclasses
 * must implement setViewModel, the typed way to fill that slot; the base class stores only the
 * three view references passed in.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.focus.LiveVipFragment;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActLiveVipBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Starts null and is written only through setViewModel in the subclass.
   */
  @Bindable
  protected LiveVipFragment mViewModel;

  protected ActLiveVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable LiveVipFragment viewModel);
}
