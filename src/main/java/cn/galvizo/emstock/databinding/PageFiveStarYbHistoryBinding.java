/*
 * Base binding for the five-star history page. The constructor receives seven views already found
 * in the layout and stores each in a public final field. A subclass supplies setViewModel for the
 * protected viewModel field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fivestaryb.FiveStarYbMainViewModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

/**
 * Page binding holding the located views and a bindable FiveStarYbMainViewModel.
 */
public abstract class PageFiveStarYbHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final PullableCoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected FiveStarYbMainViewModel viewModel;

  /**
   * The ViewDataBinding constructor runs first with the component, root and local field count;
   * only after it are the seven views assigned, each exactly once.
   */
  protected PageFiveStarYbHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewFirst, ImageView imageViewSecond,
      PullableCoordinatorLayout coordinatorLayout, LinearLayout linearLayout,
      PullToRefreshLayout refreshLayout, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.coordinatorLayout = coordinatorLayout;
    this.linearLayout = linearLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  /**
   * Accepts null, as the annotation states; storing and binding the model is left to the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable FiveStarYbMainViewModel viewModel);
}
