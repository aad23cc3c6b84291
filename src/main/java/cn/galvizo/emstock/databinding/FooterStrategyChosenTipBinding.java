/*
 * Abstract binding for the footer_strategy_chosen_tip layout. It holds one bindable
 * StrategyChosenViewModel named chosenTip, which a generated subclass turns into view updates. The
 * static inflate methods build the layout with no parent and without attaching it, and return the
 * subclass instance as this type.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel;

public abstract class FooterStrategyChosenTipBinding extends ViewDataBinding {
  /**
   * Bindable so that setting it notifies observers. The concrete subclass reads it during each
   * binding pass.
   */
  @Bindable
  protected StrategyChosenViewModel chosenTip;

  protected FooterStrategyChosenTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setChosenTip(@Nullable StrategyChosenViewModel chosenTip);

  @NonNull
  public static FooterStrategyChosenTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterStrategyChosenTipBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal creates the concrete subclass, so the cast matches the class registered for
    // this layout.
    return ((FooterStrategyChosenTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.footer_strategy_chosen_tip, null, false, component));
  }
}
