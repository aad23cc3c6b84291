/*
 * Declares a menu binding with three text views and a bindable checked flag, and gives both second
 * names: tvSetTop, tvDelete and tvCancel for the views, setSetTop and getSetTop for the flag.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PopKankanEditMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /** The menu's entries by their jobs: set top, delete, cancel. */
  public final TextView tvSetTop;

  public final TextView tvDelete;

  public final TextView tvCancel;

  @Bindable
  protected boolean mChecked;

  protected PopKankanEditMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFirst, TextView tvSecond, TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    // Each alias holds the very object of its positional field, so tvSetTop and tvFirst always
    // refer to one view.
    this.tvSetTop = tvFirst;
    this.tvDelete = tvSecond;
    this.tvCancel = tvThird;
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  /** The content is on top already: the checked flag. */
  public void setSetTop(boolean setTop) {
    setChecked(setTop);
  }

  /**
   * setSetTop and getSetTop only delegate to setChecked and getChecked, so the two pairs of names
   * are interchangeable.
   */
  public boolean getSetTop() {
    return getChecked();
  }
}
