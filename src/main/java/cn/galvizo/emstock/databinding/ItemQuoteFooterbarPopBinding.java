/*
 * Abstract binding for the footer-bar pop layout. It holds a bindable caption string and an
 * expanded flag, declares setters that a subclass must implement, and inflates
 * R.layout.item_quote_footerbar_pop through the default binding component.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuoteFooterbarPopBinding extends ViewDataBinding {
  @Bindable
  protected String caption;

  /**
   * Stored as a primitive boolean, so it starts false and can never be null, unlike caption.
   */
  @Bindable
  protected boolean expanded;

  protected ItemQuoteFooterbarPopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemQuoteFooterbarPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuoteFooterbarPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // layout resource id
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_quote_footerbar_pop, null, false, component);
  }

  public abstract void setCaption(@Nullable String caption);

  public abstract void setExpanded(boolean expanded);
}
