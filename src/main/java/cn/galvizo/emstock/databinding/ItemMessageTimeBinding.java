/*
 * Declares the time-label binding contract: one bindable time string, set only through the
 * abstract setTime that a subclass implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMessageTimeBinding extends ViewDataBinding {
  @Bindable
  protected String mTime;

  protected ItemMessageTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTime(@Nullable String time);
}
