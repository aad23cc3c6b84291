/*
 * Declares the group detail screen's binding: a root and a header RelativeLayout, a
 * pull-to-refresh recycler, title and subtitle text, a progress bar and a title bar, all passed in
 * by a subclass's constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.motif.MotifGroupDetailViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActivityGroupdetailBinding extends ViewDataBinding {
  /**
   * The abstract setViewModel is the public way to supply this value; this class itself never
   * reads or writes it.
   */
  @Bindable
  protected MotifGroupDetailViewModel mViewModel;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final PullableRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores each view as given and hands the local field count to ViewDataBinding unchanged.
   */
  protected ActivityGroupdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, RelativeLayout headerLayout,
      PullableRecyclerView recyclerView, TextView titleText, TextView subtitleText,
      ProgressBar progressBar, PullToRefreshLayout refreshLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable MotifGroupDetailViewModel viewModel);
}
