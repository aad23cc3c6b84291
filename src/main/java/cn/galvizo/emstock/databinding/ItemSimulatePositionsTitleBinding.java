/*
 * Abstract binding for a positions title row with no variables or view fields, forwarding its
 * construction arguments to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSimulatePositionsTitleBinding extends ViewDataBinding {
  protected ItemSimulatePositionsTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
