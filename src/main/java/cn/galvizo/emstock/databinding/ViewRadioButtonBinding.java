/*
 * Base binding for the radio button layout; it adds no view handles or variables and only passes
 * its arguments to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewRadioButtonBinding extends ViewDataBinding {
  protected ViewRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
