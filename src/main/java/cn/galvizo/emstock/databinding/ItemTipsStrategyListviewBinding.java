/*
 * Declares a binding with no exposed views and no bindable variables, holding only superclass
 * state.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTipsStrategyListviewBinding extends ViewDataBinding {
  protected ItemTipsStrategyListviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
