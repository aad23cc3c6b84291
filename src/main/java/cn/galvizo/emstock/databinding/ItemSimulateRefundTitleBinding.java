/*
 * Abstract base for the refund table header binding, adding no views or variables beyond
 * ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSimulateRefundTitleBinding extends ViewDataBinding {

  protected ItemSimulateRefundTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
