/*
 * Declares the single bindable item of a recommended-fund card; the subclass setter stores it,
 * notifies and schedules a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;

public abstract class ItemFundRecommendBinding extends ViewDataBinding {
  @Bindable
  protected FundListItem mItem;

  /**
   * The count passed through is the number of observables the subclass may register.
   */
  protected ItemFundRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable FundListItem item);
}
