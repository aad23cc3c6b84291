/*
 * Declares the binding for a footer-bar ad cell. It holds one image URL string, whose setter is
 * supplied by ItemQuoteFooterBarAdBindingImpl, and exposes no views to callers.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuoteFooterBarAdBinding extends ViewDataBinding {
  @Bindable
  protected String imageUrl;

  protected ItemQuoteFooterBarAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageUrl(@Nullable String imageUrl);
}
