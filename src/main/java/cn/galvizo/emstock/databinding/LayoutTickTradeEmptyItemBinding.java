/*
 * Abstract binding for a row layout that exposes three DigitalTextView cells as final public
 * fields, so callers reach the views without lookups. The subclass below supplies the views and
 * applies their colours.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;

public abstract class LayoutTickTradeEmptyItemBinding extends ViewDataBinding {

  @NonNull
  public final DigitalTextView firstText;

  @NonNull
  public final DigitalTextView secondText;

  @NonNull
  public final DigitalTextView thirdText;

  /**
   * Stores each view exactly as passed; the subclass decides which mapped view fills each
   * parameter.
   */
  protected LayoutTickTradeEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DigitalTextView firstText, DigitalTextView secondText, DigitalTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
