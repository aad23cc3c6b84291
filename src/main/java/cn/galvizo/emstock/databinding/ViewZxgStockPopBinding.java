/*
 * Abstract data-binding base for a pop-up layout; it exposes the layout's inner FrameLayout as
 * container, which the constructor stores after passing the other arguments to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewZxgStockPopBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected ViewZxgStockPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
