/*
 * Abstract binding base that holds the bindable QuoteKsTagAdapter.TagItem for this row and passes
 * the observed-field count to ViewDataBinding; ItemQuoteKsTagOtherBindingImpl supplies setTagItem.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsTagAdapter;

public abstract class ItemQuoteKsTagOtherBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected QuoteKsTagAdapter.TagItem mTagItem;

  protected ItemQuoteKsTagOtherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
