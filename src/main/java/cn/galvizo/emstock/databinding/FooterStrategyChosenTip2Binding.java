/*
 * Abstract binding whose only state is a bindable StrategyChosenViewModel that a concrete subclass
 * stores and reads while binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel;

public abstract class FooterStrategyChosenTip2Binding extends ViewDataBinding {
  /**
   * Java's default null until assigned.
   */
  @Bindable
  protected StrategyChosenViewModel chosenItem;

  protected FooterStrategyChosenTip2Binding(Object _bindingComponent, View _root,
        int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
  }
}
