/*
 * Declares the base binding for a Bk quote-header layout, holding a bindable QuoteHeaderViewModel
 * for subclasses and passing construction straight to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

public abstract class IncludeQuoteHeaderBkBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected QuoteHeaderViewModel mQuoteComponent;

  protected IncludeQuoteHeaderBkBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
