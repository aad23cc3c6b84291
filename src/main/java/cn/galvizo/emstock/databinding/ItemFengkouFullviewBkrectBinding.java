/*
 * Base binding for a FengkouStrongItem row, holding the bindable item and exposing the title,
 * value and label text views and a DashView to callers; subclasses must implement setItem.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemFengkouFullviewBkrectBinding extends androidx.databinding.ViewDataBinding {

  // variables
  @Bindable
  protected cn.galvizo.acg.act.godeye_look.FengkouStrongItem item;

  @NonNull
  public final cn.galvizo.acg.widget.DashView dashView;
  @NonNull
  public final android.widget.TextView labelText;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView valueText;

  /**
   * Views arrive in the order title, value, label, dash view, which differs from the order the
   * fields are declared in; localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemFengkouFullviewBkrectBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleText, android.widget.TextView valueText, android.widget.TextView labelText, cn.galvizo.acg.widget.DashView dashView) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.dashView = dashView;
  }
  public abstract void setItem(@Nullable cn.galvizo.acg.act.godeye_look.FengkouStrongItem item);
}
