/*
 * Declares a check-box item's binding: the CheckBox view plus bindable text, text color, a plain
 * checked flag and a checked state held as an ObservableBoolean. Subclasses implement the four
 * setters that store these values and apply them to the CheckBox.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListQzdjPopBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @Bindable
  protected String mText;

  @Bindable
  protected ObservableBoolean mCheckedState;

  @Bindable
  protected boolean mChecked;

  @Bindable
  protected int mTextColor;

  protected ItemListQzdjPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setCheckedState(@Nullable ObservableBoolean checkedState);

  public abstract void setChecked(boolean checked);

  public abstract void setTextColor(int textColor);
}
