/*
 * Base type for the ItemMainMenuStock binding; it adds nothing beyond passing its arguments up.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMainMenuStockBinding extends ViewDataBinding {
  protected ItemMainMenuStockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
