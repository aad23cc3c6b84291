/*
 * Declares the views and the FundHotSearchViewModel variable of a fund search default page
 * binding; a subclass supplies the located views and implements setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PageFundSearchDefaultBinding extends ViewDataBinding {
  @NonNull
  public final cn.galvizo.acg.widget.GridViewEx gridView;

  @NonNull
  public final android.widget.RelativeLayout topLayout;

  @NonNull
  public final android.widget.LinearLayout emptyLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView moreText;

  /**
   * Holds the model that a subclass stores from setViewModel; the setter's annotation allows it to
   * be null.
   */
  @Bindable
  protected cn.galvizo.acg.act.fund.search.FundHotSearchViewModel mViewModel;

  /**
   * Stores the six views passed by a subclass as public final fields that callers can reach
   * directly; the local field count goes unchanged to ViewDataBinding.
   */
  protected PageFundSearchDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, cn.galvizo.acg.widget.GridViewEx gridView,
      android.widget.RelativeLayout topLayout, android.widget.LinearLayout emptyLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView titleText,
      android.widget.TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.topLayout = topLayout;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.moreText = moreText;
  }

  public abstract void setViewModel(@Nullable cn.galvizo.acg.act.fund.search.FundHotSearchViewModel viewModel);
}
