/*
 * Exposes the three DigitalTextView value views of this item layout to callers and subclasses; it
 * declares no bindable variable.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemSimulateBsMultiLevBinding extends ViewDataBinding {
  @NonNull
  public final DigitalTextView firstValue;

  @NonNull
  public final DigitalTextView secondValue;

  @NonNull
  public final DigitalTextView thirdValue;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, and the three views are stored as given.
   */
  protected ItemSimulateBsMultiLevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DigitalTextView firstValue, DigitalTextView secondValue, DigitalTextView thirdValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
  }
}
