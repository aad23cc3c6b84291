/*
 * Abstract base for a row binding that holds one bindable label string, which the subclass shows
 * between two bars.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSimulateResetSpBinding extends ViewDataBinding {

  @Bindable
  protected String label;

  protected ItemSimulateResetSpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
