/*
 * Abstract binding for the footer_stock_pool layout, exposing its LinearLayout listContainer.
 * inflate passes the default binding component to inflateWithComponent. inflateWithComponent
 * inflates the layout with no parent and without attaching it, so the caller must add the returned
 * root view itself.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FooterStockPoolBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listContainer;

  protected FooterStockPoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
  }

  @NonNull
  public static FooterStockPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil, if any, so that custom binding adapters
    // apply.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterStockPoolBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the caller places the root view.
    return ((FooterStockPoolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.footer_stock_pool, null, false, component));
  }
}
