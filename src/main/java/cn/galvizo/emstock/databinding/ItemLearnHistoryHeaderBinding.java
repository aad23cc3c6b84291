/*
 * Declares the header binding for the learning-history list. It holds a title view and a divider,
 * plus a bindable title text and an expanded flag whose abstract setters the concrete binding
 * implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLearnHistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View divider;

  @Bindable
  protected String title;

  @Bindable
  protected boolean expanded;

  protected ItemLearnHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.divider = divider;
  }

  /**
   * ItemLearnHistoryHeaderBindingImpl passes the negation of this flag to both of its divider
   * views.
   */
  public abstract void setExpanded(boolean expanded);

  public abstract void setTitle(@Nullable String title);
}
