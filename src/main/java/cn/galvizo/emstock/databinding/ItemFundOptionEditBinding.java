/*
 * Declares the icon view and the item variable that a selectable fund-option row exposes, leaving
 * the item setter to a subclass that stores it and refreshes the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.my.edit.FundOptionEditAdapter;

public abstract class ItemFundOptionEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Set through setItem, which also fires the change notification for this property.
   */
  @Bindable
  protected FundOptionEditAdapter.SelectableItem mItem;

  protected ItemFundOptionEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setItem(@Nullable FundOptionEditAdapter.SelectableItem item);
}
