/*
 * Declares a binding with no views or variables of its own; it only passes the component, root and
 * observable count through to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFundSearchByStockAddBinding extends ViewDataBinding {
  protected ItemFundSearchByStockAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
