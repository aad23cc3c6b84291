/*
 * Declares the typed view references and the bindable view model slot for the lecturer list
 * screen. A concrete subclass supplies the views through the constructor and implements
 * setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.lecturer.KankanLecturerListViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActKankanLecturerListBinding extends ViewDataBinding {
  /**
   * Holds the view model through which the subclass reads values when it binds views.
   */
  @Bindable
  protected KankanLecturerListViewModel mViewModel;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Each view argument is stored once in a final field. _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected ActKankanLecturerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareImage, ImageView backImage, FrameLayout contentLayout,
      PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareImage = shareImage;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable KankanLecturerListViewModel viewModel);
}
