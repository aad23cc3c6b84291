/*
 * Declares the bindable QuoteHeaderViewModel variable mComponent for a quote header binding,
 * passing the local observable field count straight to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

public abstract class IncludeQuoteHeaderShszhgBinding extends ViewDataBinding {
  // variables
  @Bindable protected QuoteHeaderViewModel mComponent;

  protected IncludeQuoteHeaderShszhgBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
