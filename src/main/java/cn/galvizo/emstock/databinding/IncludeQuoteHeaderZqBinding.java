/*
 * Abstract binding for a quote header that holds a QuoteHeaderViewModel as a bindable field; the
 * Impl subclass assigns it and rebinds the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

public abstract class IncludeQuoteHeaderZqBinding extends ViewDataBinding {

  @Bindable
  protected QuoteHeaderViewModel headerModel;

  protected IncludeQuoteHeaderZqBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
