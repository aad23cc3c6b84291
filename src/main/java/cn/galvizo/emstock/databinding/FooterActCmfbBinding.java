/*
 * Abstract binding base for a layout with no bound views or variables; it only passes its
 * construction arguments to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FooterActCmfbBinding extends ViewDataBinding {

  protected FooterActCmfbBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
