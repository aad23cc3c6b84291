/*
 * Declares the binding for a footer-bar cell that shows one OptionalStockViewModel. It exposes an
 * icon ImageView, a LinearLayout container, an AutoShrinkTextView for the name and a
 * DigitalTextView for the value. It also holds the item, which the abstract setItem supplies.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.OptionalStockViewModel;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemQuoteFooterBarDiejiaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AutoShrinkTextView nameView;

  @NonNull
  public final DigitalTextView valueView;

  /**
   * The item is null until setItem is called.
   */
  @Bindable
  protected OptionalStockViewModel item;

  protected ItemQuoteFooterBarDiejiaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, LinearLayout container,
      AutoShrinkTextView nameView, DigitalTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.nameView = nameView;
    this.valueView = valueView;
  }

  public abstract void setItem(@Nullable OptionalStockViewModel item);
}
