/*
 * An abstract binding base that just forwards its arguments to ViewDataBinding and declares no
 * views of its own.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VSimulateTransferFlowTitleBinding extends ViewDataBinding {
  protected VSimulateTransferFlowTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
