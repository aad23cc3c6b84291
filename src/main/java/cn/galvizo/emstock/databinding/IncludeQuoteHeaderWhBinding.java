/*
 * Declares a binding with one bindable view model field and no view fields of its own.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

public abstract class IncludeQuoteHeaderWhBinding extends ViewDataBinding {
  /**
   * Bindable view model for the layout; this class only declares it and offers no setter.
   */
  @Bindable
  protected QuoteHeaderViewModel mViewModel;

  protected IncludeQuoteHeaderWhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
