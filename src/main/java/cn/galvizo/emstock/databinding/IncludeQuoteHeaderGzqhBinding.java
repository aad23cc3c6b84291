/*
 * Declares the bindable QuoteHeaderViewModel slot for this header binding; the constructor passes
 * the binding component, root view and count of observed fields unchanged to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

public abstract class IncludeQuoteHeaderGzqhBinding extends ViewDataBinding {
  @Bindable
  protected QuoteHeaderViewModel mComponent;

  protected IncludeQuoteHeaderGzqhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
