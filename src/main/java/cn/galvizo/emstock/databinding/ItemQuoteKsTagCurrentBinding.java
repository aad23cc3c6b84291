/*
 * Declares the single bindable TagItem variable, a type nested in QuoteKsTagAdapter, for a tag
 * item layout; this abstract base declares no setter for it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsTagAdapter;

public abstract class ItemQuoteKsTagCurrentBinding extends ViewDataBinding {
  // variables
  @Bindable protected QuoteKsTagAdapter.TagItem mTagItem;

  protected ItemQuoteKsTagCurrentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
