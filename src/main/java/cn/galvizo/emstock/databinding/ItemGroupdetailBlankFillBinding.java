/*
 * Base binding for a filler row that has no variables and only a root view.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemGroupdetailBlankFillBinding extends ViewDataBinding {
  protected ItemGroupdetailBlankFillBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
