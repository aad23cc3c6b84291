/*
 * Base binding for a layout that exposes no views or variables, only the root and the
 * observed-field count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeSpLayoutBinding extends ViewDataBinding {
  protected IncludeSpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
