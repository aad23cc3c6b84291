/*
 * Declares the binding contract for another fund list row. It holds five views as final public
 * fields: value and change DigitalTextViews, a separate yieldView, a label and an abbreviation. It
 * also has two bindable inputs, a highlight flag and a FundListItem, each changed only through its
 * abstract setter.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemFundYjyxBinding extends ViewDataBinding {
  @NonNull
  public final TextView abbrView;

  @NonNull
  public final DigitalTextView changeView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final DigitalTextView valueView;

  @NonNull
  public final DigitalTextView yieldView;

  @Bindable
  protected boolean highlight;

  @Bindable
  protected FundListItem fundItem;

  /**
   * Subclasses must pass views in this order: value, label, change, yield, abbreviation; it
   * differs from the field order.
   */
  protected ItemFundYjyxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DigitalTextView valueView, TextView labelView, DigitalTextView changeView,
      DigitalTextView yieldView, TextView abbrView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abbrView = abbrView;
    this.changeView = changeView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.yieldView = yieldView;
  }

  public abstract void setHighlight(boolean highlight);

  public abstract void setFundItem(@Nullable FundListItem fundItem);
}
