/*
 * Declares a binding whose only state is a bindable learned flag, set through the abstract
 * setLearned that the concrete subclass implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMainMenuLearnBinding extends ViewDataBinding {
  @Bindable
  protected boolean learned;

  protected ItemMainMenuLearnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLearned(boolean learned);
}
