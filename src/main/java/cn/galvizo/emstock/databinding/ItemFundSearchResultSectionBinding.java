/*
 * Declares the views and bindable values for a section header in the fund search results: a title,
 * an action text, top and bottom dividers, and the searchItem and keyword values the implementing
 * class binds from.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.search.FundSearchItem;

public abstract class ItemFundSearchResultSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected FundSearchItem searchItem;

  @Bindable
  protected String keyword;

  /**
   * Keeps the four child views for the implementation. bottomDivider comes before topDivider in
   * the mapped bindings array.
   */
  protected ItemFundSearchResultSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView actionView, View topDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionView = actionView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
