/*
 * An abstract binding base that only hands its arguments to ViewDataBinding and exposes no views
 * or variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VSimulatePositionsTitleBinding extends ViewDataBinding {
  protected VSimulatePositionsTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
