/*
 * Declares the two nullable String variables of a two-value item layout; the generated subclass
 * writes each value to its own text view.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuoteKsFhzsBinding extends ViewDataBinding {
  // variables
  @Bindable protected String mFirstValue;
  @Bindable protected String mSecondValue;

  protected ItemQuoteKsFhzsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * The implementation stores the value, marks its own dirty bit and requests a rebind.
   */
  public abstract void setFirstValue(@Nullable String firstValue);

  public abstract void setSecondValue(@Nullable String secondValue);

}
