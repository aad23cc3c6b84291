/*
 * Abstract binding with no exposed views and one bindable ObservableBoolean, empty, which the
 * subclass observes and turns into the message it shows.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class OptionNewsEmptyViewBinding extends ViewDataBinding {

  @Bindable
  protected ObservableBoolean empty;

  protected OptionNewsEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
