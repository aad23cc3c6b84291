/*
 * Declares the binding contract for a fund list row built on a ConstraintLayout. It holds five
 * view references, set once by the constructor, and five bindable inputs: a FundListItem, a
 * subtitle, a text color, a background resource and a highlight flag. Each input has an abstract
 * setter, so callers change the row only through a subclass that records the value and schedules a
 * rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemFundXjBinding extends ViewDataBinding {
  @NonNull
  public final TextView abbrView;

  @NonNull
  public final DigitalTextView changeView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DigitalTextView valueView;

  @Bindable
  protected int backgroundRes;

  @Bindable
  protected boolean highlight;

  @Bindable
  protected FundListItem fundItem;

  @Bindable
  protected String subtitle;

  @Bindable
  protected int textColor;

  /**
   * The parameter order differs from the field order. A subclass must pass views in exactly this
   * sequence: root layout, value, change, label, abbreviation.
   */
  protected ItemFundXjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DigitalTextView valueView, DigitalTextView changeView,
      TextView labelView, TextView abbrView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abbrView = abbrView;
    this.changeView = changeView;
    this.labelView = labelView;
    this.rootLayout = rootLayout;
    this.valueView = valueView;
  }

  public abstract void setBackgroundRes(int backgroundRes);

  public abstract void setHighlight(boolean highlight);

  public abstract void setFundItem(@Nullable FundListItem fundItem);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTextColor(int textColor);
}
