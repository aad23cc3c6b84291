/*
 * Declares the trader row binding, which holds the TraderInfo to show and leaves setTraderInfo to
 * a subclass that updates the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.trade.TraderInfo;

public abstract class ItemTraderListBinding extends ViewDataBinding {
  @Bindable
  protected TraderInfo traderInfo;

  protected ItemTraderListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind.
   */
  public abstract void setTraderInfo(@Nullable TraderInfo TraderInfo);
}
