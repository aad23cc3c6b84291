/*
 * Abstract base for an alert list row: it exposes the left and right icon views, keeps the bound
 * AlertItem in the bindable mAlertItem, and leaves setAlertItem to a subclass that stores the item
 * and schedules a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.alert.AlertListAdapter;

public abstract class ItemAlertListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @Bindable
  protected AlertListAdapter.AlertItem mAlertItem;

  protected ItemAlertListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  public abstract void setAlertItem(@Nullable AlertListAdapter.AlertItem alertItem);
}
