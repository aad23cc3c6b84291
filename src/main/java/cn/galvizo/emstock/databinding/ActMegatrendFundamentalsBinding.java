/*
 * Gives the megatrend-fundamentals layout typed handles to its pullable coordinator layout, app
 * bar, percent panel, refresh container, recycler view, title bar and a text view, plus a bindable
 * FundamentalMarketViewModel slot. The constructor passes the binding component, root and
 * observable-slot count to ViewDataBinding, then only copies the seven view references into final
 * fields. Subclasses fill mViewModel through setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.home.megatrends.FundamentalMarketViewModel;
import cn.galvizo.acg.widget.PanelboardPercentView;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.google.android.material.appbar.AppBarLayout;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

public abstract class ActMegatrendFundamentalsBinding extends ViewDataBinding {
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

  /**
   * Starts null and is written only through setViewModel in the subclass.
   */
  @Bindable
  protected FundamentalMarketViewModel mViewModel;

  protected ActMegatrendFundamentalsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullableCoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout,
      PanelboardPercentView percentView, PullToRefreshLayout refreshLayout,
      RecyclerView recyclerView, TitleBar titleBar, TextView firstText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.percentView = percentView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.firstText = firstText;
  }

  /**
   * Typed setter to which the subclass's setVariable routes variable id 284.
   */
  public abstract void setViewModel(@Nullable FundamentalMarketViewModel viewModel);
}
