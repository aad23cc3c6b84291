/*
 * Declares the four variables of a single character cell (fullNumber, digitIndex, text and mask)
 * with setters the subclass implements. The subclass decides from text whether to show that text
 * or a character taken from fullNumber.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeUnbindPhoneOneNumberBinding extends ViewDataBinding {
  @Bindable
  protected String fullNumber;

  @Bindable
  protected int digitIndex;

  @Bindable
  protected String text;

  @Bindable
  protected String mask;

  protected IncludeUnbindPhoneOneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFullNumber(@Nullable String fullNumber);

  public abstract void setDigitIndex(int digitIndex);

  public abstract void setText(@Nullable String text);

  public abstract void setMask(@Nullable String mask);
}
