/*
 * Abstract binding for the divider layout. It holds the single bound view, divider, and inflates
 * R.layout.item_quote_footer_bar_divider through the default binding component.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuoteFooterBarDividerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  protected ItemQuoteFooterBarDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  @NonNull
  public static ItemQuoteFooterBarDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuoteFooterBarDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // layout resource id
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_quote_footer_bar_divider, null, false, component);
  }
}
