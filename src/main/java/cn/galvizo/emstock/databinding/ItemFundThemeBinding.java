/*
 * Declares a binding for an item that is bound from a FundExcellentSubject. Implementations supply
 * setSubject.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundExcellentSubject;

public abstract class ItemFundThemeBinding extends ViewDataBinding {
  @Bindable
  protected FundExcellentSubject subject;

  protected ItemFundThemeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the subject and bind the views from it.
   */
  public abstract void setSubject(@Nullable FundExcellentSubject subject);
}
