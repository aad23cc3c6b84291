/*
 * Abstract data binding for a quote header, exposing the priceText view and a bindable
 * QuoteHeaderData for a concrete subclass to bind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import cn.galvizo.acg.act.quote.component.QuoteHeaderData;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class IncludeQuoteHeaderAshareDatasBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected QuoteHeaderData mHeaderData;

  @NonNull
  public final DigitalTextView priceText;

  /**
   * Subclasses pass in the view found for priceText; _localFieldCount sizes the base class's
   * observable slots.
   */
  protected IncludeQuoteHeaderAshareDatasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DigitalTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
  }
}
