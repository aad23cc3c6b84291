/*
 * Holds three filter TextViews and a RecyclerView from a page layout, together with a
 * FundPackMarketVM slot. Storing a view model through setViewModel is left to a concrete subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.pack.FundPackMarketVM;

public abstract class PageFundPackMarketBinding extends ViewDataBinding {

  /**
   * Stays null until a subclass's setViewModel stores a view model, and only this class and its
   * subclasses can read it.
   */
  @Bindable
  protected FundPackMarketVM mViewModel;

  @NonNull
  public final TextView filterFocus;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView filterSort;

  @NonNull
  public final TextView filterFrom;

  /**
   * filterFrom comes before filterSort here, unlike the field order. Each value is assigned by
   * name, so callers must pass views in parameter order.
   */
  protected PageFundPackMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterFocus, TextView filterFrom, TextView filterSort, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterFocus = filterFocus;
    this.filterSort = filterSort;
    this.filterFrom = filterFrom;
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable FundPackMarketVM viewModel);
}
