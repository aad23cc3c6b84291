/*
 * Abstract binding exposing an ImageView, a LinearLayout container and a nested divider binding,
 * with one bindable input, an OptionalStockViewModel, that callers supply through setComponent.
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

public abstract class LayoutQuoteFooterbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout container;

  /**
   * Held as a binding object rather than a View, so the divider's own views are reached through
   * it.
   */
  @NonNull
  public final ItemQuoteFooterBarDividerBinding dividerBinding;

  @Bindable
  protected OptionalStockViewModel mComponent;

  protected LayoutQuoteFooterbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout container, ItemQuoteFooterBarDividerBinding dividerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.dividerBinding = dividerBinding;
  }

  /**
   * This abstract setter is the only way callers supply mComponent, which is protected.
   */
  public abstract void setComponent(@Nullable OptionalStockViewModel component);
}
