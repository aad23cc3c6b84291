/*
 * Declares the binding for a plain footer-bar cell. It exposes the container FrameLayout and holds
 * a drawable and a label text. Only setText is abstract here; the drawable is set through
 * setDrawable or setVariable on ItemQuoteFooterBarBindingImpl.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuoteFooterBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @Bindable
  protected Drawable drawable;

  @Bindable
  protected String text;

  protected ItemQuoteFooterBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setText(@Nullable String text);
}
