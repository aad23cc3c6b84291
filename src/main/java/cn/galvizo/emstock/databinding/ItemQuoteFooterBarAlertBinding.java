/*
 * Declares the binding for an alert-style footer-bar cell. It exposes the container FrameLayout
 * and holds an icon drawable, an observable selected flag and a label text. Setters for selected
 * and text are abstract here, while setDrawable exists only on ItemQuoteFooterBarAlertBindingImpl.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuoteFooterBarAlertBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @Bindable
  protected Drawable drawable;

  @Bindable
  protected ObservableBoolean selected;

  @Bindable
  protected String text;

  protected ItemQuoteFooterBarAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setSelected(@Nullable ObservableBoolean selected);

  public abstract void setText(@Nullable String text);
}
