/*
 * Declares the setting-row binding contract: the public onOffButton switch supplied by the
 * subclass constructor, plus bindable item and opened values that the subclass stores through
 * setItem and setOpened.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.ind.SwitchView;
import cn.galvizo.acg.data.protocol.webapi.push.PushOptions;

public abstract class ItemMessageSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchView onOffButton;

  @Bindable
  protected PushOptions mItem;

  @Bindable
  protected boolean mOpened;

  protected ItemMessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchView onOffButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onOffButton = onOffButton;
  }

  public abstract void setItem(@Nullable PushOptions item);

  public abstract void setOpened(boolean opened);

  /**
   * Forwards to setItem, so it behaves exactly as setItem does.
   */
  public void setPushOptions(PushOptions value) {
    setItem(value);
  }
}
