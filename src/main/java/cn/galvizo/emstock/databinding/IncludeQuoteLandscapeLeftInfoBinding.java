/*
 * Holds a bindable GoodsComponent for a layout with no typed view fields; the constructor only
 * passes the component, root and local field count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class IncludeQuoteLandscapeLeftInfoBinding extends androidx.databinding.ViewDataBinding {
  protected IncludeQuoteLandscapeLeftInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @Bindable
  protected cn.galvizo.acg.act.quote.component.GoodsComponent quoteComponent;
}
