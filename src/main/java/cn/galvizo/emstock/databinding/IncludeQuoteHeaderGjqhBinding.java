/*
 * Declares the bindable QuoteHeaderViewModel slot that IncludeQuoteHeaderGjqhBindingImpl fills
 * through setComponent and reads in executeBindings and onItemClick; the constructor passes its
 * arguments unchanged to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

public abstract class IncludeQuoteHeaderGjqhBinding extends ViewDataBinding {
  @Bindable
  protected QuoteHeaderViewModel mComponent;

  protected IncludeQuoteHeaderGjqhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
