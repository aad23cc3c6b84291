/*
 * Holds a bindable QuoteHeaderViewModel for the default quote header and requires subclasses to
 * implement setQuoteViewModel, so callers can set the model without knowing which concrete binding
 * they hold.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class IncludeQuoteHeaderDefaultBinding extends androidx.databinding.ViewDataBinding {

  @Bindable
  protected cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel mQuoteViewModel;

  /**
   * This constructor is used by the generated subclass.
   */
  protected IncludeQuoteHeaderDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setQuoteViewModel(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel quoteViewModel);

}
