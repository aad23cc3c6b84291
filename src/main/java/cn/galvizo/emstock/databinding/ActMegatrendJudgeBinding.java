/*
 * Gives the megatrend-judge layout typed handles to eight views and a bindable DaShiJudgeViewModel
 * slot, and exposes four more final fields that point at the same objects under other names. The
 * constructor passes the binding component, root and observable-slot count to ViewDataBinding,
 * stores the eight views, then fills the aliases from them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.home.megatrends.DaShiJudgeViewModel;
import cn.galvizo.acg.widget.PanelboardPercentView;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.google.android.material.appbar.AppBarLayout;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

public abstract class ActMegatrendJudgeBinding extends ViewDataBinding {
  @NonNull
  public final PullableCoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PanelboardPercentView percentView;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Bindable
  protected DaShiJudgeViewModel mViewModel;

  public final PanelboardPercentView panelboardView;
  public final PullToRefreshLayout ptrLayout;
  public final TextView tvTips;
  public final TextView tvTitle;
  protected ActMegatrendJudgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullableCoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout,
      PanelboardPercentView percentView, PullToRefreshLayout refreshLayout,
      RecyclerView recyclerView, TitleBar titleBar, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.percentView = percentView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    // These copies must come after the assignments they read, because Java rejects reading a blank
    // final field through this before it is assigned.
    this.panelboardView = this.percentView;
    this.ptrLayout = refreshLayout;
    this.tvTips = this.firstText;
    this.tvTitle = this.secondText;
  }

  public abstract void setViewModel(@Nullable DaShiJudgeViewModel viewModel);
}
