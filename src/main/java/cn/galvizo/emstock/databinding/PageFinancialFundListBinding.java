/*
 * Declares the view handles and the view-model slot for a fund list page. The page is a
 * pull-to-refresh layout wrapping a recycler view, plus a progress bar. The concrete subclass
 * fills the three final view fields through the protected constructor and supplies setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.financial.fund.FundListViewModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

  public abstract class PageFinancialFundListBinding extends ViewDataBinding {

  /**
   * Holds the bindable layout variable. Subclasses write it in setViewModel, and it may be null.
   */
  @Bindable
  protected FundListViewModel mViewModel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableRecyclerView recyclerView;

  protected PageFinancialFundListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ProgressBar progressBar
      , PullToRefreshLayout refreshLayout
      , PullableRecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable FundListViewModel _viewModel);
}
