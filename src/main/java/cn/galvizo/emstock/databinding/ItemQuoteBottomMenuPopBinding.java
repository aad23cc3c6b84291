/*
 * Declares the binding type for a bottom-menu row. It exposes the row's icon and label views to
 * callers and holds a menu item and a click listener. Its abstract setters are implemented by
 * ItemQuoteBottomMenuPopBindingImpl, which applies these values to the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteBottomMenuPop;

public abstract class ItemQuoteBottomMenuPopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  /**
   * Item and listener start null, and the concrete setters accept null, so a row can be built
   * before either is set.
   */
  @Bindable
  protected QuoteBottomMenuPop.MenuItem2 item;

  @Bindable
  protected QuoteBottomMenuPop.ItemClickListener listener;

  protected ItemQuoteBottomMenuPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.textView = textView;
  }

  public abstract void setItem(@Nullable QuoteBottomMenuPop.MenuItem2 item);

  public abstract void setListener(@Nullable QuoteBottomMenuPop.ItemClickListener listener);
}
