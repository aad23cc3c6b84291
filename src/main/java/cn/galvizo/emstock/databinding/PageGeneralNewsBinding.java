/*
 * Declares the bound views of a news page (a FrameLayout container, an InfoPtrLayout and a
 * PullableRecyclerView) plus a bindable GeneralNewsModel that subclasses store through
 * setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.general.GeneralNewsModel;
import cn.galvizo.acg.widget.InfoPtrLayout;

import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageGeneralNewsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final InfoPtrLayout refreshLayout;

  @NonNull
  public final PullableRecyclerView recyclerView;

  @Bindable
  protected GeneralNewsModel viewModel;

  /**
   * headerView and ptrLayout are aliases of container and refreshLayout. They are assigned after
   * those fields in the constructor, so each pair holds the same object.
   */
  public final FrameLayout headerView;
  public final InfoPtrLayout ptrLayout;
  protected PageGeneralNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoPtrLayout refreshLayout, PullableRecyclerView recyclerView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.headerView = this.container;
    this.ptrLayout = this.refreshLayout;
  }

  public abstract void setViewModel(@Nullable GeneralNewsModel viewModel);
}
