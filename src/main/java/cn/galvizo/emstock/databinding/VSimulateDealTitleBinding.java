/*
 * An abstract binding base that only forwards its arguments to ViewDataBinding and exposes no
 * views of its own.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VSimulateDealTitleBinding extends ViewDataBinding {
  protected VSimulateDealTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
