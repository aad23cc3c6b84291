/*
 * Declares the views and bindable values for a fund-manager row of the search results: a company
 * name, a manager name, a divider, and the searchItem, keyword and selected values that the
 * implementing class reads when binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.search.FundSearchItem;

public abstract class ItemFundSearchResultFundmanagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyNameView;

  @NonNull
  public final TextView managerNameView;

  @NonNull
  public final View divider;

  @Bindable
  protected FundSearchItem searchItem;

  @Bindable
  protected String keyword;

  @Bindable
  protected boolean selected;

  /**
   * Stores the child views in the fields the implementation writes to. The local field count is
   * forwarded unchanged to ViewDataBinding.
   */
  protected ItemFundSearchResultFundmanagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView companyNameView, TextView managerNameView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyNameView = companyNameView;
    this.managerNameView = managerNameView;
    this.divider = divider;
  }
}
